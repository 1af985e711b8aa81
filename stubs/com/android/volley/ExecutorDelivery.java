// Stand-in for Volley: ExecutorDelivery, posts results to the request on the main thread.
package com.android.volley;

import android.os.Handler;

public class ExecutorDelivery {
    private final Handler handler;

    public ExecutorDelivery(Handler handler) {
        this.handler = handler;
    }

    public void postResponse(final Request request, final byte[] data) {
        request.addMarker("post-response");
        // Unlike Volley, a canceled request is not skipped before delivery.
        handler.post(() -> {
            request.deliverResponse(data);
            request.finish("done");
        });
    }

    public void postError(final Request request, final Exception error) {
        request.addMarker("post-error");
        handler.post(() -> {
            request.deliverError(error);
            request.finish("done");
        });
    }
}
