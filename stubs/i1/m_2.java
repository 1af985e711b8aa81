// Stand-in for Volley: Response.ErrorListener, told of a failed request on the main thread.
package i1;

public interface m_2 {
    default void onErrorResponse(Exception error) {
    }
}
