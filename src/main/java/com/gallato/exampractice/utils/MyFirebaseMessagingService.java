/*
 * Shows a system notification for each incoming push message that has a notification payload;
 * messages without one are ignored. Title and body come from the payload, a tap opens
 * MainActivity, and the default notification sound is used. On API 26 and above the channel is
 * created before the notification is posted.
 */
package com.gallato.exampractice.utils;

import channels.DefaultChannelFactory;

import compat.NotificationBuilder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.gallato.exampractice.MainActivity;
import com.gallato.exampractice.R;

import messaging.PushMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(PushMessage remoteMessage) {

        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().title;
            String body = remoteMessage.getNotification().body;

            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP closes any activities above an existing MainActivity instead of stacking a
            // new copy on top of them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
            );

            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // From API 26, the notification is shown only if a channel with this id exists by the
            // time notify runs.
            String channelId = "fcm_default_channel";
            NotificationBuilder notificationBuilder = new NotificationBuilder(
                    this,
                    channelId
            );
            notificationBuilder.notification.icon = R.drawable.pro_icon;
            notificationBuilder.contentTitle = NotificationBuilder.prepareText(title);
            notificationBuilder.contentText = NotificationBuilder.prepareText(body);
            // Auto-cancel removes the notification once the user taps it.
            notificationBuilder.setAutoCancel(true);

            notificationBuilder.notification.sound = notificationSound;
            notificationBuilder.notification.audioStreamType = -1;

            // These attributes apply before API 26; from API 26 the channel's own sound settings
            // decide playback.
            notificationBuilder.notification.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();


            notificationBuilder.contentIntent = pendingIntent;

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel defaultChannel = DefaultChannelFactory.create();
                notificationManager.createNotificationChannel(defaultChannel);
            }

            // The id is always 0, so a new message replaces a notification from an earlier one
            // that is still showing.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
