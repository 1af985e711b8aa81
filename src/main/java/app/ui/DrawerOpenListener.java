/*
 * Click handler that opens the end-edge drawer only when it is closed. It refreshes the grid
 * adapter first, so the cells are redrawn from current data before the drawer appears.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;

import com.gallato.exampractice.question.QuestionsActivity;

public final class DrawerOpenListener implements View.OnClickListener {
    public final QuestionsActivity activity;

    public DrawerOpenListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int targetGravity = Gravity.END;
        if (!this.activity.drawerLayout.isDrawerOpen(targetGravity)) {
            this.activity.gridAdapter.notifyDataSetChanged();
            this.activity.drawerLayout.openDrawer(targetGravity);
        }
    }
}
