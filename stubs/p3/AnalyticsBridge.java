// Stand-in for the measurement service: the event logger; each logged event is kept in events.
package p3;

import android.os.Bundle;

import java.util.ArrayList;

public class AnalyticsBridge {
    /** Logged events: params plus "_o" origin, "_n" name and "_ts" timestamp. */
    public final ArrayList<Bundle> events = new ArrayList<>();

    public synchronized void logEvent(String origin, String name, Bundle params, boolean fromClient, boolean interceptable, long timestamp) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("_o", origin);
        event.putString("_n", name);
        event.putLong("_ts", timestamp);
        events.add(event);
    }
}
