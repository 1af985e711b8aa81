// Stand-in for a library value callback: onValue receives a value; getExecutor is where it runs.
package providers;

public interface ValueProvider {
    void onValue(Object value);

    Object getExecutor();
}
