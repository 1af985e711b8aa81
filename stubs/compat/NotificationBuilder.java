// Stand-in for AndroidX NotificationCompat.Builder: collects title, text, intent and options, builds a framework Notification.
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationBuilder {
    final Context context;
    final String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    // Template whose icon, sound and flags go into the built notification.
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    // Keeps at most 5120 characters, as the library does.
    public static CharSequence prepareText(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /**
     * Returns nothing here, while the library's setAutoCancel returns the builder.
     */
    public void setAutoCancel(boolean autoCancel) {
        if (autoCancel) {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
    }

    /**
     * Only title, text, intent, icon, time, flags and sound reach the result; the library copies
     * many more options.
     */
    public Notification build() {
        Notification built = new Notification.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .build();
        built.flags |= notification.flags;
        built.sound = notification.sound;
        built.audioStreamType = notification.audioStreamType;
        built.audioAttributes = notification.audioAttributes;
        return built;
    }
}
