/*
 * Click handler that closes the AlertDialog given at construction; ScoreButtonListener attaches it
 * to its coin dialog's close button.
 */
package app.model3;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener (final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick (final View view) {
        this.dialog.dismiss();
    }
}
