/*
 * A dialog button listener that only dismisses its dialog; QuestionsActivity uses it for the exit
 * prompt's No button.
 */
package com.gallato.exampractice.question;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
