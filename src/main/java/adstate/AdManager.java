package adstate;

import adformats.InterstitialAd;

/**
 * Holds the loaded interstitial (null until one loads and again once it is shown).
 */
public final class AdManager {
    public static InterstitialAd interstitialAd;

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
