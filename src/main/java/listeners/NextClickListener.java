package listeners;

import android.content.Intent;
import android.view.View;

import com.gallato.exampractice.question.QuestionsActivity;
import com.gallato.exampractice.test.StartTestActivity;

/**
 * Start button of StartTestActivity: opens the quiz over the loaded questions and closes this
 * screen.
 */
public final class NextClickListener implements View.OnClickListener {
    public final StartTestActivity activity;

    public NextClickListener(StartTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, QuestionsActivity.class));
        activity.finish();
    }
}
