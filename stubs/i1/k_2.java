// Stand-in for Volley: Request, ordered by sequence number, with its event log.
package i1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class k_2 implements Comparable<k_2> {
    public final String url;
    /** Sequence number given by the queue. */
    public int e;
    /** The queue this request was added to. */
    public l_2 i;
    /** Should the response be cached (and the cache looked up first). */
    public boolean j = true;
    public final List<String> markers = Collections.synchronizedList(new ArrayList<>());

    public k_2(String url) {
        this.url = url;
    }

    /** Adds a marker to the event log. */
    public void a(String marker) {
        markers.add(marker);
    }

    protected abstract void deliverResponse(byte[] data);

    protected abstract void deliverError(Exception error);

    /** Marks the request done and tells the queue (event 5, finished). */
    public void finish(String marker) {
        a(marker);
        if (i != null) {
            i.a(this, 5);
        }
    }

    @Override
    public int compareTo(k_2 other) {
        return Integer.compare(e, other.e);
    }
}
