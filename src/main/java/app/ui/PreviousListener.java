/*
 * Click handler that scrolls the question list one item back. It does nothing on the first
 * question, so the target never drops below 0.
 */
package app.ui;

import android.view.View;

import com.gallato.exampractice.question.QuestionsActivity;

public final class PreviousListener implements View.OnClickListener {
    public final QuestionsActivity activity;

    public PreviousListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.currentPosition > 0) {
            this.activity.questionList.scrollToPosition(this.activity.currentPosition - 1);
        }
    }
}
