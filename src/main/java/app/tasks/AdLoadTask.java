package app.tasks;

import adformats.InterstitialAd;
import adformats.InterstitialAdLoadCallback;

import adstate.AdManager;

import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cache.QuizCallback;

import com.gallato.exampractice.profile.MyProfileActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shared task object whose role is picked by kind: the splash screen's binding (titleView), 7 the
 * profile save of MyProfileActivity, 8 the interstitial load, and 10, 11 and 12 failure listeners
 * that report to their QuizCallback target as CallbackDispatcher.onFailure does.
 */
public final class AdLoadTask extends InterstitialAdLoadCallback implements OnFailureListener, QuizCallback {
    public final int kind;
    public final Object target;
    public final TextView titleView;

    public AdLoadTask(ConstraintLayout root, TextView titleView) {
        this.kind = 0;
        this.target = root;
        this.titleView = titleView;
    }

    public AdLoadTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.titleView = null;
    }

    @Override
    public void onFailure(Exception e) {
        ((QuizCallback) target).onError();
    }

    /**
     * Kind 7: the profile was saved; the form is reset from the updated cache and locked again.
     */
    @Override
    public void onComplete() {
        MyProfileActivity activity = (MyProfileActivity) target;
        activity.progressDialog.dismiss();
        activity.loadProfile();
    }

    @Override
    public void onError() {
        MyProfileActivity activity = (MyProfileActivity) target;
        Toast.makeText(activity, "Something went wrong! Please try again later", Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
    }

    /**
     * Kind 8: keeps the loaded interstitial for the next show.
     */
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AdManager.interstitialAd = interstitialAd;
    }
}
