/*
 * Click handler that closes the activity's drawer on the end edge. It checks first that the drawer
 * is open, so a click on a closed drawer does nothing.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;

import com.gallato.exampractice.question.QuestionsActivity;

public final class DrawerCloseListener implements View.OnClickListener {
    public final QuestionsActivity activity;

    public DrawerCloseListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int targetGravity = Gravity.END;
        if (this.activity.drawerLayout.isDrawerOpen(targetGravity)) {
            this.activity.drawerLayout.closeDrawer(targetGravity);
        }
    }
}
