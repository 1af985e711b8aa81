/*
 * Handles the sign-up Task from SignUpActivity. On success it shows a toast and saves a profile
 * from the activity's email and name fields through QuizStore. SignUpAuthCallback and
 * SignUpAuthResultCallback then load quiz data and open MainActivity. On failure it dismisses the
 * progress dialog and shows the error.
 */
package app.bookmarks;

import android.widget.Toast;

import app.cache.QuizStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.gallato.exampractice.SignUpActivity;

import java.util.Objects;

public final class SignUpCompleteListener implements OnCompleteListener<AuthResult> {
    public final SignUpActivity activity;

    public SignUpCompleteListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {

            Toast.makeText(activity, "Signup Successfully.", Toast.LENGTH_SHORT).show();
            // The email and name are read from the activity when the Task completes, so they must
            // still hold the sign-up values at that point.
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
