package app.ui;

import android.view.View;

import com.gallato.exampractice.question.QuestionsActivity;

public final class DrawerCloseListener implements View.OnClickListener {
    public final QuestionsActivity activity;

    public DrawerCloseListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is the same gravity value used by DrawerOpenListener and QuestionAdapter.
        int targetGravity = 8388613;
        if (this.activity.drawerLayout.o(targetGravity)) {
            this.activity.drawerLayout.c(targetGravity);
        }
    }
}
