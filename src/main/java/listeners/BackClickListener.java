/*
 * Finishes the StartTestActivity passed to its constructor on any click, ignoring which view was
 * clicked.
 */
package listeners;

import android.view.View;

import com.gallato.exampractice.test.StartTestActivity;

/**
 * Back arrow of StartTestActivity: closes the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final StartTestActivity activity;

    public BackClickListener(StartTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
