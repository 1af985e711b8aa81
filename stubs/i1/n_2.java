// Stand-in for Volley: Response.Listener, given a successful response body on the main thread.
package i1;

public interface n_2 {
    void onResponse(String response);
}
