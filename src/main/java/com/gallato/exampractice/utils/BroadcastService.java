/*
 * Runs the timer from onCreate and makes the service foreground in onStartCommand with a
 * notification that opens MainActivity. Each tick, the finish and onDestroy send one shared intent
 * whose extras carry the remaining time and running and finished flags. The duration is parsed
 * from MainActivity.userEmail when the service object is created, so that value must be a decimal
 * string of milliseconds, or parseInt throws NumberFormatException.
 */
package com.gallato.exampractice.utils;

import channels.ForegroundChannelFactory;

import compat.NotificationBuilder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import com.gallato.exampractice.MainActivity;
import com.gallato.exampractice.R;

/**
 * Foreground service that counts down and broadcasts the remaining time about once per second on
 * the "com.gallato.exampractice" action.
 */
public class BroadcastService extends Service {

    /**
     * A single intent is reused, so its extras carry over between broadcasts: the finished
     * broadcast still holds the last countdown value and running set to true.
     */
    public final Intent broadcastIntent = new Intent("com.gallato.exampractice");
    public CountDownTimer countDownTimer = null;

    public final int timerDurationMillis = Integer.parseInt(MainActivity.userEmail);

    @androidx.annotation.Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.i("BroadcastService", "Starting timer...");

        // The tick interval is 1000 ms, and the log truncates to whole seconds, so 4999 ms
        // remaining is logged as 4.
        countDownTimer = new CountDownTimer(timerDurationMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                Log.i("BroadcastService", "Countdown seconds remaining: " + millisUntilFinished / 1000);
                broadcastIntent.putExtra("countdown", millisUntilFinished);
                broadcastIntent.putExtra("countdownTimerRunning", true);
                broadcastIntent.putExtra("countdownTimerFinished", false);
                sendBroadcast(broadcastIntent);
            }

            @Override
            public void onFinish() {
                Log.i("BroadcastService", "Timer finished");
                broadcastIntent.putExtra("countdownTimerFinished", true);
                sendBroadcast(broadcastIntent);
                // Removes the notification and stops the service; stopSelf then leads to
                // onDestroy, which sends one more broadcast with running set to false.
                stopForeground(true);
                stopSelf();
            }
        };

        countDownTimer.start();
    }

    @Override
    public final void onDestroy() {
        // The timer is always created in onCreate, so it is not null here; cancel stops any ticks
        // still pending when the service is stopped early.
        countDownTimer.cancel();
        Log.i("BroadcastService", "Timer cancelled");
        broadcastIntent.putExtra("countdownTimerRunning", false);
        sendBroadcast(broadcastIntent);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(final Intent intent, int flags, int startId) {
        // The extra becomes the notification's body text.
        String input = intent.getStringExtra("inputExtra");

        // Notification channels exist only from API 26, so the channel is created only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel defaultChannel = ForegroundChannelFactory.create();

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(defaultChannel);
        }

        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Request code 0 with FLAG_MUTABLE; tapping the notification opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_MUTABLE
        );

        NotificationBuilder notificationBuilder = new NotificationBuilder(this, "ForegroundServiceChannel");
        notificationBuilder.contentTitle = NotificationBuilder.prepareText("The ads timer is running");
        notificationBuilder.contentText = NotificationBuilder.prepareText(input);
        notificationBuilder.notification.icon = R.drawable.ic_baseline_android_24;
        notificationBuilder.contentIntent = pendingIntent;

        // START_NOT_STICKY means the system does not recreate the service after killing it, so the
        // countdown ends with the process.
        startForeground(1, notificationBuilder.build());
        return START_NOT_STICKY;
    }
}
