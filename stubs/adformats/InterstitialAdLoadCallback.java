// Stand-in for Mobile Ads: InterstitialAdLoadCallback.
package adformats;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(String error) {
    }
}
