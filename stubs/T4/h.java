// Stand-in for Firebase Firestore: Logger; a logs a debug message under a component tag.
package T4;

import android.util.Log;

public final class h {
    private h() {
    }

    public static void a(String tag, String message) {
        Log.d("Firestore", tag + ": " + message);
    }
}
