// Stand-in for Volley: CacheDispatcher thread, answers fresh cache hits and passes misses to the network queue.
package com.android.volley;

import com.android.volley.toolbox.DiskBasedCache;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher extends Thread {
    private final BlockingQueue<Request> cacheQueue;
    private final BlockingQueue<Request> networkQueue;
    private final DiskBasedCache cache;
    private final ExecutorDelivery delivery;
    public volatile boolean mQuit;

    public CacheDispatcher(BlockingQueue<Request> cacheQueue, BlockingQueue<Request> networkQueue, DiskBasedCache cache, ExecutorDelivery delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        cache.initialize();
        while (true) {
            Request request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException ie) {
                if (mQuit) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            request.addMarker("cache-queue-take");
            DiskBasedCache.Entry entry = cache.get(request.url);
            // Only hard expiry is checked: Volley also drops canceled requests, merges duplicate
            // waiting requests and refreshes soft-expired hits.
            if (entry == null || entry.expires < System.currentTimeMillis()) {
                request.addMarker(entry == null ? "cache-miss" : "cache-hit-expired");
                networkQueue.add(request);
            } else {
                request.addMarker("cache-hit");
                // Raw cached bytes are delivered without Volley's response parsing.
                delivery.postResponse(request, entry.data);
            }
        }
    }
}
