/*
 * Send-button handler for MainActivity's feedback dialog. With non-empty input, it closes the
 * dialog and opens an email app through an ACTION_SENDTO mailto intent. The intent is addressed to
 * the app_email string, uses feedback_subject as its subject and carries the typed text as its
 * body. With empty input, it shows text_empty and leaves the dialog open.
 */
package app.bookmarks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.gallato.exampractice.MainActivity;
import com.gallato.exampractice.R;

public final class SendFeedbackListener implements View.OnClickListener {
    public final EditText feedbackInput;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final MainActivity activity;

    public SendFeedbackListener(EditText feedbackInput, androidx.appcompat.app.AlertDialog dialog, MainActivity activity) {
        this.feedbackInput = feedbackInput;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean debug = MainActivity.debugMode;

        // TextUtils.isEmpty is true only for zero length, so input of just spaces counts as
        // non-empty and is sent.
        if (TextUtils.isEmpty(
                feedbackInput.getText().toString())) {
            Toast.makeText(
                            activity,
                            activity.getString(R.string.text_empty),
                            Toast.LENGTH_SHORT)
                    .show();
        } else {
            // The dialog closes before the email app is launched, so it is already gone if no app
            // can handle the intent.
            dialog.dismiss();

            String contact = activity.getString(R.string.app_email);
            String subject = activity.getString(R.string.feedback_subject);
            String message = feedbackInput.getText().toString();

            // Create the email URI
            String mailtoUri = "mailto:"
                    + contact
                    + "?cc="
                    + ""
                    + "&subject="
                    + Uri.encode(subject)
                    + "&body="
                    + Uri.encode(message);

            // Create the email intent
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // Subject and body go through Uri.encode, so a subject such as "My feedback" becomes
            // My%20feedback and characters like & in the body cannot break the query; the cc value
            // is empty.
            emailIntent.setData(Uri.parse(mailtoUri));

            // If no app handles mailto, the ActivityNotFoundException is swallowed and the user
            // sees no message.
            try {
                activity.startActivity(emailIntent);
            } catch (ActivityNotFoundException ignored) {

            }
        }
    }
}
