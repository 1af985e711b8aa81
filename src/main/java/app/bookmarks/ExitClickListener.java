/*
 * Exit handler that finishes MainActivity and then calls System.exit(0), which stops the whole
 * process; the activity and a dialog are supplied at construction.
 */
package app.bookmarks;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;

import com.gallato.exampractice.MainActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public ExitClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        System.exit(0);
        dialog.dismiss();
        if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
            activity.drawerLayout.closeDrawer(Gravity.START);
        }
        activity.finish();
    }
}
