// Stand-in for the measurement service: a component bound to the thread that creates it.
package measurement;

public class WorkerComponent {
    public final Thread worker = Thread.currentThread();

    public void verify() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
