package ads;

import adformats.InterstitialAd;

import android.content.Context;

import app.tasks.AdLoadTask;

/**
 * Starts loading an interstitial; the load callback (an AdLoadTask of kind 8, whose target is the
 * activity) receives it.
 */
public final class AdLoader {
    // The interstitial test unit published in the ads SDK's documentation.
    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    public AdLoader(AdLoadTask callback) {
        InterstitialAd.load((Context) callback.target, AD_UNIT_ID, callback);
    }
}
