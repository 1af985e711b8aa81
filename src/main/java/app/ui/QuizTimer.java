/*
 * Quiz countdown that ticks once a second, writing the remaining milliseconds into the activity
 * and showing them as minutes and seconds. At zero it opens the score screen with the time taken
 * and finishes the quiz activity.
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import app.cache.QuizStore;

import com.gallato.exampractice.question.QuestionsActivity;
import com.gallato.exampractice.result.ScoreActivity;

import java.util.concurrent.TimeUnit;

public final class QuizTimer extends CountDownTimer {
    public final QuestionsActivity activity;

    public QuizTimer(QuestionsActivity activity, long maxMillis) {
        // The 1000 ms interval makes onTick fire about once a second.
        super(maxMillis, 1000L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {

        Intent intent = new Intent(this.activity, ScoreActivity.class);
        // Time taken is the level's limit in minutes times 60000, minus the last remaining value
        // seen by onTick. Example: a 10-minute limit with 1000 ms left gives 600000 − 1000 =
        // 599000.
        intent.putExtra("TIME_TAKEN", QuizStore.levelStats.get(QuizStore.currentLevel).timeLimit * 60000 - this.activity.elapsedMillis);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinish) {
        this.activity.elapsedMillis = millisUntilFinish;
        // Example: 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as "02:05 min".
        String hms = String.format("%02d:%02d min", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinish), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinish)
                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinish)));
        this.activity.timerText.setText(hms);
    }
}
