// Stand-in for Volley: NetworkDispatcher thread, fetches each request, caches it if asked, delivers the result.
package com.android.volley;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.util.concurrent.BlockingQueue;

public class NetworkDispatcher extends Thread {
    private final BlockingQueue<Request> queue;
    private final BasicNetwork network;
    private final DiskBasedCache cache;
    private final ExecutorDelivery delivery;
    public volatile boolean mQuit;

    public NetworkDispatcher(BlockingQueue<Request> queue, BasicNetwork network, DiskBasedCache cache, ExecutorDelivery delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            Request request;
            try {
                request = queue.take();
            } catch (InterruptedException ie) {
                if (mQuit) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            request.addMarker("network-queue-take");
            try {
                // Volley also drops canceled requests here and, on a 304 for an already delivered
                // request, finishes without delivering again; this stub does neither.
                DiskBasedCache.Entry response = network.performRequest(request);
                request.addMarker("network-http-complete");
                if (request.mShouldCache) {
                    cache.put(request.url, response);
                    request.addMarker("network-cache-written");
                }
                delivery.postResponse(request, response.data);
            } catch (Exception ex) {
                delivery.postError(request, ex);
            }
        }
    }
}
