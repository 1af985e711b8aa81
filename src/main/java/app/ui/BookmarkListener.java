/*
 * Click handler that flips the bookmark flag of the current question in the shared quiz history.
 * It then swaps the bookmark icon to match, so the icon follows the stored flag.
 */
package app.ui;

import android.view.View;

import app.cache.QuizStore;

import com.gallato.exampractice.R;
import com.gallato.exampractice.question.QuestionsActivity;

public final class BookmarkListener implements View.OnClickListener {
    public final QuestionsActivity activity;

    public BookmarkListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean soundOn = QuestionsActivity.soundEnabled;
        // The flag is read before it is written, and currentPosition must be a valid index into
        // the history list.
        if (QuizStore.history.get(this.activity.currentPosition).bookmarked) {
            QuizStore.history.get(this.activity.currentPosition).bookmarked = false;
            this.activity.bookmarkIcon.setImageResource(R.drawable.bookmark);
        } else {
            QuizStore.history.get(this.activity.currentPosition).bookmarked = true;
            this.activity.bookmarkIcon.setImageResource(R.drawable.bookmarked);
        }
    }
}
