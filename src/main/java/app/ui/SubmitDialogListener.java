/*
 * Click handler that builds and shows the submit confirmation dialog from a custom layout. Its
 * dismiss button closes the dialog, and its confirm button hands off to SubmitConfirmListener to
 * end the quiz.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.gallato.exampractice.R;
import com.gallato.exampractice.question.QuestionsActivity;

public final class SubmitDialogListener implements View.OnClickListener {
    public final QuestionsActivity activity;

    public SubmitDialogListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean soundOn = QuestionsActivity.soundEnabled;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        AlertController.AlertParams params = builder.P;
        LayoutInflater inflater = this.activity.getLayoutInflater();
        int layoutId = R.layout.submit_dialog;
        // Inflated with no parent; the dialog attaches the view itself.
        View view = inflater.inflate(layoutId, (ViewGroup) null);

        Button dismissButton = view.findViewById(R.id.dismiss_button);
        Button confirmButton = view.findViewById(R.id.confirm_button);

        // Writing mView on the builder's params supplies the custom content view, and it must
        // happen before create().
        params.mView = view;
        AlertDialog dialog = builder.create();

        // Both listeners are made after create() because each needs the dialog instance to close
        // it.
        View.OnClickListener dismiss = new DismissListener(dialog);
        dismissButton.setOnClickListener(dismiss);

        View.OnClickListener confirm = new SubmitConfirmListener(this.activity, dialog);
        confirmButton.setOnClickListener(confirm);

        dialog.show();
    }
}
