// Stand-in for Lottie's logger: debug output is off; each warning text is logged once.
package logging;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class Logger {
    private static final Set<String> warned = new HashSet<>();

    private Logger() {
    }

    public static void debug() {
    }

    public static void warning(String message) {
        warningWithCause(message, null);
    }

    public static void warningWithCause(String message, Throwable cause) {
        synchronized (warned) {
            if (!warned.add(message)) {
                return;
            }
        }
        Log.w("LOTTIE", message, cause);
    }
}
