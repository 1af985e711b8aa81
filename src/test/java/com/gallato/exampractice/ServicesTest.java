/*
 * Exercises two services: the messaging service, which posts a notification only for a message
 * carrying notification keys, and the ads timer service, whose countdown ScoreActivity shows while
 * the answers gate waits. The timer test builds ScoreActivity from hand-made QuizStore entries
 * instead of the selection path, then opens the gate and starts BroadcastService. It then advances
 * the main looper's clock to move the screen from the waiting layout to the unlock layout, and
 * finally to the stopped state.
 */
package com.gallato.exampractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.cache.QuizStore;
import app.ui.AnswerItem;
import com.gallato.exampractice.result.ScoreActivity;
import com.gallato.exampractice.utils.BroadcastService;
import com.gallato.exampractice.utils.MyFirebaseMessagingService;
import messaging.PushMessage;
import questions.QuestionItem;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void pushWithANotificationPartIsPosted() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        Bundle data = new Bundle();
        // A message with data only: no notification may be posted.
        data.putString("topic", "news");
        service.onMessageReceived(new PushMessage(data));
        assertEquals(0, shadowOf(manager).size());
        // With the gcm.n title and body keys added, the same bundle must produce a posted
        // notification carrying them.
        data.putString("gcm.n.title", "New test");
        data.putString("gcm.n.body", "Algebra is up");
        service.onMessageReceived(new PushMessage(data));
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("New test", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Algebra is up", posted.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification opens MainActivity.
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void adsTimerSwitchesTheScoreDialogFromWaitToUnlock() {
        TestData.reset();
        TestData.seedUser(0, 0);
        MainActivity.userToken = "5";
        MainActivity.userRole = "10";
        // These static values feed the gate and the countdown; the expected text reads the
        // remaining time as 0 h and 1 m.
        MainActivity.userEmail = "65000";
        QuestionItem test = new QuestionItem();
        test.testId = "t1";
        // One test entry and one answered question are enough for ScoreActivity to build without
        // the quiz load.
        QuizStore.levelStats.add(test);
        QuizStore.history.add(new AnswerItem("q1", "2 + 2 = ?", "3", "4", "5", "6", 2, 2, 2, false));
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        TestData.idle();
        // Opens the answers gate, whose layouts the timer updates.
        score.answersButton.performClick();

        // startCommand runs onStartCommand, and the inputExtra text becomes the body of the
        // foreground notification.
        ServiceController<BroadcastService> timer = Robolectric.buildService(BroadcastService.class,
                new Intent().putExtra("inputExtra", "Next ad soon")).create().startCommand(0, 1);
        Notification foreground = shadowOf(timer.get()).getLastForegroundNotification();
        assertEquals("The ads timer is running", foreground.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Next ad soon", foreground.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(foreground.contentIntent).getSavedIntent().getComponent().getClassName());
        // Lets the timer's first update reach the activity, which switches it to the waiting
        // layout.
        TestData.idle();
        assertEquals(View.VISIBLE, score.waitLayout.getVisibility());
        assertEquals(View.GONE, score.unlockLayout.getVisibility());
        assertTrue(score.countdownText.getText().toString().startsWith("0 : 1 : "));
        assertEquals("Ads will come after 0 h & 1 m", score.countdownMessage.getText().toString());
        // Advancing the clock by 65 s runs the countdown to its end: the unlock layout replaces
        // the waiting one and the service stops itself.
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, score.unlockLayout.getVisibility());
        assertEquals(View.GONE, score.waitLayout.getVisibility());
        assertTrue(shadowOf(timer.get()).isStoppedBySelf());
        // Once the service is destroyed, the activity shows the not-running message.
        timer.destroy();
        TestData.idle();
        assertEquals("CountdownTimerNotRunning", score.countdownMessage.getText().toString());
    }
}
