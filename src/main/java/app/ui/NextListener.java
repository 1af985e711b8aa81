/*
 * Click handler that moves the question list one item forward. On the last question it shows a
 * toast instead of scrolling past the end.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.cache.QuizStore;

import com.gallato.exampractice.question.QuestionsActivity;

public final class NextListener implements View.OnClickListener {
    public final QuestionsActivity activity;

    public NextListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Example: with 10 questions the last index is 9, so from position 9 the toast shows. This
        // handler never writes currentPosition itself.
        if (this.activity.currentPosition < QuizStore.history.size() - 1) {
            this.activity.questionList.scrollToPosition(this.activity.currentPosition + 1);
        } else {
            Toast.makeText(this.activity, "No more questions. Please Submit! ", 0).show();
        }
    }
}
