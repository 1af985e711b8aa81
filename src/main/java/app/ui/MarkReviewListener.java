/*
 * Click handler that toggles the review mark of the current question, using the help icon's
 * visibility as the toggle state.
 */
package app.ui;

import android.view.View;

import app.cache.QuizStore;

import com.gallato.exampractice.question.QuestionsActivity;

public final class MarkReviewListener implements View.OnClickListener {
    public final QuestionsActivity activity;

    public MarkReviewListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Anything but VISIBLE, including INVISIBLE, counts as unmarked. Marking sets status 3.
        // Unmarking restores 2 when an option is stored, or 1 when selectedOption is -1.
        if (this.activity.helpIcon.getVisibility() != View.VISIBLE) {
            this.activity.helpIcon.setVisibility(View.VISIBLE);
            QuizStore.history.get(this.activity.currentPosition).status = 3;
        } else {
            this.activity.helpIcon.setVisibility(View.GONE);
            if (QuizStore.history.get(this.activity.currentPosition).selectedOption != -1) {
                QuizStore.history.get(this.activity.currentPosition).status = 2;
            } else {
                QuizStore.history.get(this.activity.currentPosition).status = 1;
            }

        }
    }
}
