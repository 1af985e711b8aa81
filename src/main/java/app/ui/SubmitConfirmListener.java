/*
 * Confirm handler of the submit dialog. It cancels the countdown, closes the dialog, opens the
 * score screen with the time taken and finishes the question activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.cache.QuizStore;

import androidx.appcompat.app.AlertDialog;

import com.gallato.exampractice.question.QuestionsActivity;
import com.gallato.exampractice.result.ScoreActivity;

public final class SubmitConfirmListener implements View.OnClickListener {
    public final QuestionsActivity activity;
    public final AlertDialog dialog;
    public SubmitConfirmListener(QuestionsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Cancelling first stops the timer from reaching QuizTimer.onFinish and launching a second
        // score screen later.
        this.activity.countDownTimer.cancel();
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, ScoreActivity.class);
        // Same formula as QuizTimer.onFinish: the limit in minutes times 60000, minus the
        // remaining milliseconds last recorded by onTick.
        intent.putExtra("TIME_TAKEN", QuizStore.levelStats.get(QuizStore.currentLevel).timeLimit * 60000 - this.activity.elapsedMillis);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
