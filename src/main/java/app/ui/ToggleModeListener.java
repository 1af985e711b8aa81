/*
 * Click handler that flips the static sound flag on QuestionsActivity and swaps the sound icon.
 * selectOption reads the same flag, so the change applies to later answer clicks.
 */
package app.ui;

import android.view.View;

import com.gallato.exampractice.R;
import com.gallato.exampractice.question.QuestionsActivity;

public final class ToggleModeListener implements View.OnClickListener {
    public final QuestionsActivity activity;

    public ToggleModeListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (QuestionsActivity.soundEnabled) {
            QuestionsActivity.soundEnabled = false;
        } else {
            QuestionsActivity.soundEnabled = true;
        }

        // The icon is chosen from the flag after the flip, so icon and flag stay in step.
        if (QuestionsActivity.soundEnabled) {
            this.activity.soundIcon.setImageResource(R.drawable.ic_sound_enabled);
        } else {
            this.activity.soundIcon.setImageResource(R.drawable.ic_sound_disabled);
        }
    }
}
