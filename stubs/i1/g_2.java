// Stand-in for Volley: NetworkDispatcher thread, fetches each request, caches it if asked, delivers the result.
package i1;

import java.util.concurrent.BlockingQueue;

public class g_2 extends Thread {
    private final BlockingQueue<k_2> queue;
    private final j1.a_2 network;
    private final j1.c_2 cache;
    private final e_2 delivery;
    /** Quit flag. */
    public volatile boolean e;

    public g_2(BlockingQueue<k_2> queue, j1.a_2 network, j1.c_2 cache, e_2 delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            k_2 request;
            try {
                request = queue.take();
            } catch (InterruptedException ie) {
                if (e) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            request.a("network-queue-take");
            try {
                j1.c_2.a_2 response = network.a(request);
                request.a("network-http-complete");
                if (request.j) {
                    cache.b(request.url, response);
                    request.a("network-cache-written");
                }
                delivery.a(request, response.data);
            } catch (Exception ex) {
                delivery.b(request, ex);
            }
        }
    }
}
