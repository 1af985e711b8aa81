// Stand-in for in-app messaging: Logging; o(text) is a debug log line.
package h3;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void o(String text) {
        Log.d("FIAM.Headless", text);
    }
}
