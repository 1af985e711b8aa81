/*
 * Click handler that closes the dialog it was given; SubmitDialogListener attaches it to the
 * dismiss button.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
