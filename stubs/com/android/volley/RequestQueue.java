// Stand-in for Volley: RequestQueue holding the cache and network queues and their dispatchers.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    public final AtomicInteger mSequenceGenerator = new AtomicInteger();
    /** Requests in flight; guarded by itself. */
    public final Set<Request> mCurrentRequests = new HashSet<>();
    public final PriorityBlockingQueue<Request> mCacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request> mNetworkQueue = new PriorityBlockingQueue<>();
    public final DiskBasedCache mCache;
    public final BasicNetwork mNetwork;
    /** Delivers results on the main thread. */
    public final ExecutorDelivery mDelivery;
    public final NetworkDispatcher[] mDispatchers = new NetworkDispatcher[4];
    public CacheDispatcher mCacheDispatcher;

    public RequestQueue(DiskBasedCache cache, BasicNetwork network) {
        mCache = cache;
        mNetwork = network;
        mDelivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    }

    /** Records a request event (0 queued ... 5 finished); a finished request leaves the in-flight set. */
    public void sendRequestEvent(Request request, int event) {
        request.addMarker("event-" + event);
        if (event == 5) {
            synchronized (mCurrentRequests) {
                mCurrentRequests.remove(request);
            }
        }
    }
}
