// Stand-in for Mobile Ads: InterstitialAd. Every load gives a test ad; a shown ad reports shown,
// then dismissed, all on the main looper (nothing is drawn).
package adformats;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private volatile FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The callback is read when each step runs, so one set right after show() is told too. */
    public void show(Activity activity, OnShowListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            listener.onShown();
            FullScreenContentCallback shown = callback;
            if (shown != null) {
                shown.onAdShowedFullScreenContent();
            }
        });
        main.post(() -> {
            FullScreenContentCallback dismissed = callback;
            if (dismissed != null) {
                dismissed.onAdDismissedFullScreenContent();
            }
        });
    }
}
