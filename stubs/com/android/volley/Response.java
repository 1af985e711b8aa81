// Stand-in for Volley: Response's listeners, given a successful response body or a failure on the main thread.
package com.android.volley;

public class Response {
    public interface Listener {
        void onResponse(String response);
    }

    public interface ErrorListener {
        default void onErrorResponse(Exception error) {
        }
    }
}
