// Stand-in for Volley: RequestQueue holding the cache and network queues and their dispatchers.
package i1;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class l_2 {
    /** Sequence counter. */
    public final AtomicInteger a = new AtomicInteger();
    /** Requests in flight; guarded by itself. */
    public final Set<k_2> b = new HashSet<>();
    /** Cache queue. */
    public final PriorityBlockingQueue<k_2> c = new PriorityBlockingQueue<>();
    /** Network queue. */
    public final PriorityBlockingQueue<k_2> d = new PriorityBlockingQueue<>();
    public final j1.c_2 e;
    public final j1.a_2 f;
    /** Delivers results on the main thread. */
    public final e_2 g;
    public final g_2[] h = new g_2[4];
    public c_2 i;

    public l_2(j1.c_2 cache, j1.a_2 network) {
        e = cache;
        f = network;
        g = new e_2(new Handler(Looper.getMainLooper()));
    }

    /** Records a request event (0 queued ... 5 finished); a finished request leaves the in-flight set. */
    public void a(k_2 request, int event) {
        request.a("event-" + event);
        if (event == 5) {
            synchronized (b) {
                b.remove(request);
            }
        }
    }
}
