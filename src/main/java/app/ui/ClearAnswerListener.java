/*
 * Click handler that wipes the current question's stored answer, sets its status to 1, hides the
 * help icon and refreshes the list adapter.
 */
package app.ui;

import android.view.View;

import app.cache.QuizStore;

import com.gallato.exampractice.question.QuestionsActivity;

public final class ClearAnswerListener implements View.OnClickListener {
    public final QuestionsActivity activity;

    public ClearAnswerListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 is the no-selection value that MarkReviewListener and selectOption also use.
        QuizStore.history.get(this.activity.currentPosition).selectedOption = -1;
        // Status 1 also replaces a review mark (3), which is why the help icon is hidden in the
        // same click.
        QuizStore.history.get(this.activity.currentPosition).status = 1;
        this.activity.helpIcon.setVisibility(View.GONE);
        this.activity.listAdapter.notifyDataSetChanged();
    }
}
