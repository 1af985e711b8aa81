// Stand-in for Volley: ExecutorDelivery, posts results to the request on the main thread.
package i1;

import android.os.Handler;

public class e_2 {
    private final Handler handler;

    public e_2(Handler handler) {
        this.handler = handler;
    }

    /** Posts a response. */
    public void a(final k_2 request, final byte[] data) {
        request.a("post-response");
        handler.post(() -> {
            request.deliverResponse(data);
            request.finish("done");
        });
    }

    /** Posts an error. */
    public void b(final k_2 request, final Exception error) {
        request.a("post-error");
        handler.post(() -> {
            request.deliverError(error);
            request.finish("done");
        });
    }
}
