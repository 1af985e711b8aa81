// Stand-in for the measurement service: a listener for error events.
package p3;

import android.os.Bundle;

public interface EventListener {
    void onErrorEvent(String origin, Bundle bundle);
}
