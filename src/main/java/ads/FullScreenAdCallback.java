package ads;

import adformats.FullScreenContentCallback;

import adstate.AdManager;

import android.content.Intent;
import android.os.Build;

import com.gallato.exampractice.result.AnswerActivity;
import com.gallato.exampractice.result.ScoreActivity;
import com.gallato.exampractice.utils.BroadcastService;

import utils.DismissCallback;

/**
 * Follows a shown interstitial; a shown ad is used up. Kind 1 (target ScoreActivity): once
 * dismissed, the answers open and the ads timer service starts. Kind 2 (target DismissCallback):
 * its step runs once the ad is dismissed or could not be shown.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final Object target;
    public final int kind;

    public FullScreenAdCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.interstitialAd = null;
        if (kind != 1) {
            ((DismissCallback) target).onDismiss();
            return;
        }
        ScoreActivity activity = (ScoreActivity) target;
        activity.startActivity(new Intent(activity, AnswerActivity.class));
        Intent service = new Intent(activity, BroadcastService.class).putExtra("inputExtra", "The next ad unlocks when the timer ends");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(service);
        } else {
            activity.startService(service);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(String error) {
        AdManager.interstitialAd = null;
        if (kind != 1) {
            ((DismissCallback) target).onDismiss();
        }
    }
}
