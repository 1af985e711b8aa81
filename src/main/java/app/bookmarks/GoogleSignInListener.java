package app.bookmarks;

import android.content.Intent;
import android.widget.Toast;

import app.cache.QuizCallback;
import app.cache.QuizStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.gallato.exampractice.LoginActivity;
import com.gallato.exampractice.MainActivity;

import java.util.Objects;

/**
 * Handles the Google sign-in result. When p() is true, a profile is saved before quiz data loads;
 * otherwise loading starts at once.
 */
public final class GoogleSignInListener implements OnCompleteListener<w4.e_2> {
    public final LoginActivity activity;

    public GoogleSignInListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<w4.e_2> task) {

        if (task.isSuccessful()) {
            Toast.makeText(
                    activity, "Google Sign In Success", Toast.LENGTH_SHORT).show();
            w4.l_2 signInClient = activity.googleSignInHelper.f;
            w4.e_2 authResult = task.getResult();
            w4.c_2 credential = authResult.v();
            // requireNonNull throws NullPointerException here if v() returns null.
            boolean isZ = Objects.requireNonNull(credential).p();
            if (isZ) {
                String f = signInClient.x();
                String g = signInClient.w();
                // The save chains into GoogleAuthCallback and then GoogleAuthResultCallback before
                // MainActivity opens.
                QuizStore.saveUserProfile(f, g, new GoogleAuthCallback(this));
            } else {
                // Without the profile step, quiz data loads directly, and the dialog is dismissed
                // on both outcomes.
                QuizStore.loadQuizData(new QuizCallback() {
                    @Override
                    public void onComplete() {

                        activity.progressDialog.dismiss();
                        Intent mainIntent = new Intent(activity, MainActivity.class);
                        activity.startActivity(mainIntent);
                        activity.finish();
                    }

                    @Override
                    public void onError() {

                        Toast.makeText(activity,
                                "Something went wrong! Please try again later",
                                Toast.LENGTH_SHORT).show();
                        activity.progressDialog.dismiss();
                    }
                });
            }

        } else {
            // On failure the user stays on the login screen with the exception message, or the
            // general one when it has none.
            activity.progressDialog.dismiss();
            Toast.makeText(
                    activity,
                    Objects.toString(task.getException().getMessage(), "Something went wrong! Please try again later"),
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
