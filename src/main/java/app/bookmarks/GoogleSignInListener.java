/*
 * Receives the Firebase Google sign-in Task for LoginActivity and routes the user on. On success
 * it checks whether the account is new, saves a profile through QuizStore only for new accounts,
 * and then loads quiz data before opening MainActivity. On failure it dismisses the progress
 * dialog and shows the error.
 */
package app.bookmarks;

import android.content.Intent;
import android.widget.Toast;

import app.cache.QuizCallback;
import app.cache.QuizStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AdditionalUserInfo;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.gallato.exampractice.LoginActivity;
import com.gallato.exampractice.MainActivity;

import java.util.Objects;

/**
 * Handles the Google sign-in result. For a new user, a profile is saved before quiz data loads;
 * otherwise loading starts at once.
 */
public final class GoogleSignInListener implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;

    public GoogleSignInListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {

        // The success toast shows before any profile save or data load, so the user can see it
        // followed by the error toast if a later step fails.
        if (task.isSuccessful()) {
            Toast.makeText(
                    activity, "Google Sign In Success", Toast.LENGTH_SHORT).show();
            // The user comes from the activity's auth object rather than from the AuthResult; its
            // email and display name feed the profile save below.
            FirebaseUser user = activity.auth.getCurrentUser();
            AuthResult authResult = task.getResult();
            AdditionalUserInfo userInfo = authResult.getAdditionalUserInfo();
            // requireNonNull throws NullPointerException here if getAdditionalUserInfo() returns null.
            boolean isNewUser = Objects.requireNonNull(userInfo).isNewUser();
            if (isNewUser) {
                String email = user.getEmail();
                String name = user.getDisplayName();
                // New users go through saveUserProfile first. GoogleAuthCallback then loads quiz
                // data and GoogleAuthResultCallback opens MainActivity, so both branches end the
                // same way.
                QuizStore.saveUserProfile(email, name, new GoogleAuthCallback(this));
            } else {
                // Returning users skip the profile save; this inline callback repeats what
                // GoogleAuthResultCallback does.
                QuizStore.loadQuizData(new QuizCallback() {
                    @Override
                    public void onComplete() {

                        // The dialog is dismissed before MainActivity starts, and LoginActivity is
                        // then finished so Back does not return to login.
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
