/*
 * Last step of the new-user Google sign-in chain, reaching LoginActivity through
 * callback.listener.activity. When quiz data has loaded, it dismisses the progress dialog, opens
 * MainActivity and finishes LoginActivity so login leaves the back stack. On a load error it shows
 * a toast and dismisses the dialog, keeping the login screen open.
 */
package app.bookmarks;

import android.content.Intent;
import android.widget.Toast;

import app.cache.QuizCallback;

import com.gallato.exampractice.MainActivity;

public final class GoogleAuthResultCallback implements QuizCallback {
    public final GoogleAuthCallback callback;

    public GoogleAuthResultCallback(GoogleAuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        callback.listener.activity.progressDialog.dismiss();
        Intent mainIntent = new Intent(callback.listener.activity, MainActivity.class);
        callback.listener.activity.startActivity(mainIntent);
        callback.listener.activity.finish();
    }

    @Override
    public final void onError() {
        Toast.makeText(
                callback.listener.activity,
                "Something went wrong! Please try again later",
                Toast.LENGTH_SHORT).show();
        callback.listener.activity.progressDialog.dismiss();
    }
}
