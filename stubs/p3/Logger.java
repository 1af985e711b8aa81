// Stand-in for the measurement service: its logger with verbose and error levels.
package p3;

import android.util.Log;

public class Logger {
    public final Level verbose = new Level(Log.VERBOSE);
    public final Level error = new Level(Log.ERROR);

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void logArg(Object arg, String message) {
            Log.println(priority, "FA", message + ": " + arg);
        }

        public void logArgs(Object first, String message, Object second) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }
}
