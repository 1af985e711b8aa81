// Stand-in for the measurement service: the event interceptor each logged event passes through.
package measurement;

import android.os.Bundle;

public interface EventHook {
    void logEvent(String origin, String name, Bundle bundle, long timestamp);
}
