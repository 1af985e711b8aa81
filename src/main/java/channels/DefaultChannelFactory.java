package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The channel push notifications are posted on (API 26 and later).
 */
public final class DefaultChannelFactory {
    public static NotificationChannel create() {
        return new NotificationChannel("fcm_default_channel", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
