// Stand-in for Firebase Firestore: Logger; debug logs a message under a component tag.
package util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d("Firestore", tag + ": " + message);
    }
}
