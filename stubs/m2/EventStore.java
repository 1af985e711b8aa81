// Stand-in for the Datatransport runtime: EventStore, events waiting for upload by backend.
package m2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventStore {
    public final Map<String, List<d2.a_2<?>>> pending = new HashMap<>();

    public synchronized void persist(g2.j_2 context, d2.a_2<?> event) {
        pending.computeIfAbsent(context.backendName, key -> new ArrayList<>()).add(event);
    }

    /** hasPendingEventsFor */
    public synchronized Boolean x(g2.j_2 context) {
        List<d2.a_2<?>> events = pending.get(context.backendName);
        return events != null && !events.isEmpty();
    }
}
