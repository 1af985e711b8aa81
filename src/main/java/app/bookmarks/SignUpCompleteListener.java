package app.bookmarks;

import android.widget.Toast;

import app.cache.QuizStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.gallato.exampractice.SignUpActivity;

import java.util.Objects;

/**
 * Handles account creation. Success saves a profile from the activity's email and name, then
 * SignUpAuthCallback loads quiz data.
 */
public final class SignUpCompleteListener implements OnCompleteListener<w4.e_2> {
    public final SignUpActivity activity;

    public SignUpCompleteListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<w4.e_2> task) {
        if (task.isSuccessful()) {

            Toast.makeText(activity, "Signup Successfully.", Toast.LENGTH_SHORT).show();
            QuizStore.saveUserProfile(activity.email, activity.name, new SignUpAuthCallback(this));
        } else {
            // On failure the sign-up screen stays open and shows the exception message, or the
            // general one when it has none.
            activity.progressDialog.dismiss();
            Toast.makeText(activity, Objects.toString(task.getException().getMessage(), "Something went wrong! Please try again later"), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
