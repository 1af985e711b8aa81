/*
 * Click listener that dismisses the given dialog and then finishes the SignUpActivity it was built
 * with, so one tap closes both the dialog and that screen.
 */
package app.bookmarks;

import android.app.Dialog;
import android.view.View;

import com.gallato.exampractice.SignUpActivity;

public final class DismissAndFinishSignUpListener implements View.OnClickListener {
    public final SignUpActivity activity;
    public final Dialog dialog;
    
    public DismissAndFinishSignUpListener(SignUpActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
