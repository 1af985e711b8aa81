/*
 * Thread for SplashActivity that holds the splash screen for about two seconds and then routes the
 * user. With a signed-in Firebase user it loads quiz data and opens MainActivity only after the
 * load succeeds. Otherwise it opens LoginActivity at once. Both successful routes finish
 * SplashActivity.
 */
package app.bookmarks;

import android.content.Intent;
import android.widget.Toast;

import app.cache.QuizCallback;
import app.cache.QuizStore;

import com.gallato.exampractice.LoginActivity;
import com.gallato.exampractice.MainActivity;
import com.gallato.exampractice.SplashActivity;

public final class SplashDelayThread extends Thread {
    public final SplashActivity activity;

    public SplashDelayThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Wait two seconds
        try {
            sleep(2000);
        } catch (InterruptedException e) {
            // An interrupt only cuts the wait short; the stack trace is printed and the routing
            // below still runs.
            e.printStackTrace();
        }

        // A signed-in user has the data loaded and goes to MainActivity, others go to login
        if (activity.auth.getCurrentUser() != null) {
            QuizStore.loadQuizData(new QuizCallback() {
                @Override
                public void onComplete() {
                    Intent mainIntent = new Intent(activity, MainActivity.class);
                    activity.startActivity(mainIntent);
                    activity.finish();
                }

                @Override
                public void onError() {
                    // On a load error only this toast appears; SplashActivity is not finished, so
                    // the user stays on the splash screen.
                    Toast.makeText(
                            activity,
                            "Something went wrong! Please try again later",
                            Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // No signed-in user means no data load is needed before showing the login screen.
            Intent mainIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(mainIntent);
            activity.finish();
        }


    }
}
