package app.insets;

import adformats.InterstitialAd;

import ads.AdLoader;
import ads.AdShowCallback;
import ads.FullScreenAdCallback;

import adstate.AdManager;

import android.app.Activity;
import android.view.View;

import app.tasks.AdLoadTask;

import com.gallato.exampractice.result.ScoreActivity;

import utils.DismissCallback;

/**
 * The static forms let a screen draw behind the system bars and pad a view by the bars' insets.
 * An instance runs its callback after the loaded interstitial (if any) has been shown.
 */
public final class WindowInsetsHelper {
    public final DismissCallback callback;

    public WindowInsetsHelper(DismissCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the loaded interstitial and runs the callback once it is dismissed; with no ad loaded
     * the callback runs at once.
     */
    public void resetInsets(Activity activity) {
        InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null) {
            callback.onDismiss();
            return;
        }
        interstitialAd.show(activity, new AdShowCallback());
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(callback, 2));
    }

    /**
     * Loads the interstitial that the answers gate and the restart show.
     */
    public static void applyInsets(ScoreActivity activity) {
        new AdLoader(new AdLoadTask(activity, 8));
    }

    public static void apply(View view, Activity activity) {
        setUp(activity);
        pad(view, true);
    }

    public static void applyInsets(View view, Activity activity) {
        apply(view, activity);
    }

    public static void attach(View view, Activity activity) {
        apply(view, activity);
    }

    public static void applyTopInset(View view, Activity activity) {
        setUp(activity);
        pad(view, false);
    }

    public static void setupStatusBar(Activity activity) {
        setUp(activity);
    }

    public static void setupNavigationBar(Activity activity) {
        update(activity);
    }

    /**
     * Lets the content draw behind the status and navigation bars.
     */
    public static void setUp(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * Pads the content view by the system bars so nothing sits under them.
     */
    public static void update(Activity activity) {
        pad(activity.findViewById(android.R.id.content), true);
    }

    /**
     * Adds the bars' insets to the view's own padding (the bottom one only when asked).
     */
    public static void pad(View view, boolean bottom) {
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int end = view.getPaddingBottom();
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            v.setPadding(left + insets.getSystemWindowInsetLeft(), top + insets.getSystemWindowInsetTop(),
                    right + insets.getSystemWindowInsetRight(), end + (bottom ? insets.getSystemWindowInsetBottom() : 0));
            return insets;
        });
    }
}
