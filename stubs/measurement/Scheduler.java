// Stand-in for the measurement service: the worker scheduler; the thread that creates it is its worker.
package measurement;

public class Scheduler {
    public final Thread worker = Thread.currentThread();

    public void check() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
