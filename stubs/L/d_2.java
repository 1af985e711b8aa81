// Stand-in for AndroidX CancellationSignal: only its cancel-listener type.
package L;

public class d_2 {
    public interface a_2 {
        // Called when the operation is cancelled.
        void d();
    }
}
