/*
 * Handles the OK button of the delete-account dialog. It requires a name and an email, then
 * dismisses the dialog and opens an email app through a SENDTO mailto link. The recipient and
 * subject come from string resources, and the body holds the request text, the name and the email.
 */
package app.account;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.util.TextUtil;

public final class ContactSupportClickListener
        implements View.OnClickListener {
    public final EditText nameEditText;
    public final EditText emailEditText;
    public final AlertDialog dialog;
    public final EditText optionEditText;
    public final FragmentActivity activity;

    public ContactSupportClickListener(
            EditText nameEditText,
            EditText emailEditText,
            AlertDialog dialog,
            EditText optionEditText,
            FragmentActivity activity) {
        this.nameEditText = nameEditText;
        this.emailEditText = emailEditText;
        this.dialog = dialog;
        this.optionEditText = optionEditText;
        this.activity = activity;
    }

    @Override
    public final void onClick(
            View v) {
        // An empty name or email shows a toast and returns with the dialog still open, so the user
        // can correct the fields.
        if (TextUtils.isEmpty(this.nameEditText.getText().toString()) || TextUtils.isEmpty(this.emailEditText.getText().toString())) {
            Toast.makeText(this.activity, "" + this.activity.getString(2131886148), 0).show();
            return;
        }
        this.dialog.dismiss();
        // An empty option field falls back to a fixed account-deletion request text.
        String message = TextUtils.isEmpty(this.optionEditText.getText().toString()) ? "Please delete my account with all data." : this.optionEditText.getText().toString();
        // The body is the message, then the name, then the email, separated by blank lines.
        String body = TextUtil.builder(message, "\n\n").append(this.nameEditText.getText().toString()).append("\n\n").append(this.emailEditText.getText().toString()).toString();
        // Subject and body are URI-encoded so spaces and line breaks survive in the mailto link;
        // the recipient string is inserted as it is.
        String uri = "mailto:" + this.activity.getString(2131886158) + "?cc=&subject=" + Uri.encode(this.activity.getString(2131886305)) + "&body=" + Uri.encode(body);
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse(uri));
        // If no app handles SENDTO, the exception is swallowed. The dialog is already dismissed
        // and nothing else is shown.
        try {
            this.activity.startActivity(intent);
            return;
        }
        catch (ActivityNotFoundException activityNotFoundException) {
            return;
        }
    }
}
