// Stand-in for Volley: Request, ordered by sequence number, with its event log.
package com.android.volley;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Request implements Comparable<Request> {
    public final String url;
    public int mSequence;
    public RequestQueue mRequestQueue;
    /** Should the response be cached (and the cache looked up first). */
    public boolean mShouldCache = true;
    public final List<String> markers = Collections.synchronizedList(new ArrayList<>());

    public Request(String url) {
        this.url = url;
    }

    /** Adds a marker to the event log. */
    public void addMarker(String marker) {
        markers.add(marker);
    }

    protected abstract void deliverResponse(byte[] data);

    protected abstract void deliverError(Exception error);

    /** Marks the request done and tells the queue (event 5, finished). */
    public void finish(String marker) {
        addMarker(marker);
        if (mRequestQueue != null) {
            mRequestQueue.sendRequestEvent(this, 5);
        }
    }

    @Override
    public int compareTo(Request other) {
        return Integer.compare(mSequence, other.mSequence);
    }
}
