/*
 * Click listener that first dismisses its dialog and then finishes the LoginActivity it holds, so
 * one tap closes both the dialog and the login screen.
 */
package app.bookmarks;

import android.app.Dialog;
import android.view.View;

import com.gallato.exampractice.LoginActivity;

public final class DismissAndFinishLoginListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final Dialog dialog;
    
    public DismissAndFinishLoginListener(LoginActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
