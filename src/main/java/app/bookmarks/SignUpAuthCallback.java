/*
 * Handles the profile-save result after sign-up. On success it loads quiz data with a
 * SignUpAuthResultCallback, which reaches the activity back through this object. On error it shows
 * a toast and dismisses the sign-up progress dialog.
 */
package app.bookmarks;

import android.widget.Toast;

import app.cache.QuizCallback;
import app.cache.QuizStore;

public final class SignUpAuthCallback implements QuizCallback {

    public final SignUpCompleteListener listener;

    public SignUpAuthCallback(SignUpCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onComplete() {
        QuizStore.loadQuizData(new SignUpAuthResultCallback(this));
    }

    @Override
    public final void onError() {
        Toast.makeText(
                        listener.activity,
                        "Something went wrong! Please try again later.",
                        Toast.LENGTH_SHORT)
                .show();
        listener.activity.progressDialog.dismiss();
    }
}
