/*
 * Handles the profile-save result for a new Google user. On success it starts the quiz data load,
 * handing itself to GoogleAuthResultCallback. On error it shows a toast and dismisses the login
 * progress dialog.
 */
package app.bookmarks;

import android.widget.Toast;

import app.cache.QuizCallback;
import app.cache.QuizStore;

public final class GoogleAuthCallback implements QuizCallback {
    public final GoogleSignInListener listener;

    public GoogleAuthCallback(GoogleSignInListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onComplete() {
        QuizStore.loadQuizData(new GoogleAuthResultCallback(this));
    }

    @Override
    public final void onError() {
        Toast.makeText(
                listener.activity,
                "Something went wrong! Please try again later",
                Toast.LENGTH_SHORT).show();
        listener.activity.progressDialog.dismiss();
    }
}
