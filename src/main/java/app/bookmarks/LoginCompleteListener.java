/*
 * Handles the result of a Firebase sign-in Task started from LoginActivity. On success it shows a
 * toast and loads quiz data through QuizStore, and it opens MainActivity and finishes
 * LoginActivity only once that load completes. A failed load or sign-in dismisses the progress
 * dialog and shows a toast, leaving the user on the login screen. Unlike GoogleSignInListener, it
 * saves no profile.
 */
package app.bookmarks;

import android.content.Intent;
import android.widget.Toast;

import app.cache.QuizCallback;
import app.cache.QuizStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.gallato.exampractice.LoginActivity;
import com.gallato.exampractice.MainActivity;

import java.util.Objects;

public final class LoginCompleteListener implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;

    public LoginCompleteListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // This toast fires as soon as sign-in succeeds, before the data load, so the user can
            // see it followed by the error toast if loading fails.
            Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show();
            QuizStore.loadQuizData(new QuizCallback() {
                @Override
                public void onComplete() {
                    // The order is dismiss the dialog, start MainActivity, then finish
                    // LoginActivity so it leaves the back stack.
                    activity.progressDialog.dismiss();
                    Intent mainIntent = new Intent(activity, MainActivity.class);
                    activity.startActivity(mainIntent);
                    activity.finish();
                }

                @Override
                public void onError() {
                    Toast.makeText(
                            activity,
                            "Something went wrong! Please try again later",
                            Toast.LENGTH_SHORT).show();
                    // After a load error the user is already signed in but stays on the login
                    // screen.
                    activity.progressDialog.dismiss();
                }
            });
        } else {
            // On failure the user stays on the login screen and sees the task's exception message,
            // or the general one when it has none.
            activity.progressDialog.dismiss();
            Toast.makeText(
                    activity,
                    Objects.toString(task.getException().getMessage(), "Something went wrong! Please try again later"),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
