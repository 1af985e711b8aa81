// Stand-in for Volley: CacheDispatcher thread, answers fresh cache hits and passes misses to the network queue.
package i1;

import java.util.concurrent.BlockingQueue;

public class c_2 extends Thread {
    private final BlockingQueue<k_2> cacheQueue;
    private final BlockingQueue<k_2> networkQueue;
    private final j1.c_2 cache;
    private final e_2 delivery;
    /** Quit flag. */
    public volatile boolean e;

    public c_2(BlockingQueue<k_2> cacheQueue, BlockingQueue<k_2> networkQueue, j1.c_2 cache, e_2 delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        cache.initialize();
        while (true) {
            k_2 request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException ie) {
                if (e) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            request.a("cache-queue-take");
            j1.c_2.a_2 entry = cache.a(request.url);
            if (entry == null || entry.expires < System.currentTimeMillis()) {
                request.a(entry == null ? "cache-miss" : "cache-hit-expired");
                networkQueue.add(request);
            } else {
                request.a("cache-hit");
                delivery.a(request, entry.data);
            }
        }
    }
}
