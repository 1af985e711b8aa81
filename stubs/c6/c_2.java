// Stand-in for Firebase (Preconditions and in-app messaging logging): i checks a value is not null, v logs.
package c6;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static <T> T i(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void v(String message) {
        Log.i("FIAM.Headless", message);
    }
}
