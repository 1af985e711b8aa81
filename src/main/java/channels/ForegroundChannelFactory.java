package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The channel of the ads timer's foreground notification (API 26 and later).
 */
public final class ForegroundChannelFactory {
    public static NotificationChannel create() {
        return new NotificationChannel("ForegroundServiceChannel", "Ads timer", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
