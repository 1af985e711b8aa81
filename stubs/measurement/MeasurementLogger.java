// Stand-in for the measurement service: its logger; warn.log(arg, message) writes a warning line.
package measurement;

import android.util.Log;

public class MeasurementLogger {
    public final Level warn = new Level(Log.WARN);

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(Object arg, String message) {
            Log.println(priority, "FA", message + ": " + arg);
        }
    }
}
