// Stand-in for Firebase Messaging: RemoteMessage over the message's data bundle; the notification
// part is the gcm.n.* (or gcm.notification.*) keys.
package messaging;

import android.os.Bundle;

public class PushMessage {
    public static final class Notification {
        public final String title;
        public final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    private final Bundle data;

    public PushMessage(Bundle data) {
        this.data = new Bundle(data);
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        String title = get("title");
        String body = get("body");
        if (!"1".equals(get("e")) && title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    private String get(String key) {
        String value = data.getString("gcm.n." + key);
        return value != null ? value : data.getString("gcm.notification." + key);
    }
}
