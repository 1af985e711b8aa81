// Stand-in for the measurement service: the host of its components; the thread that creates it is the worker.
package p3;

public class AppServices {
    public Logger logger = new Logger();
    public final Thread worker = Thread.currentThread();

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
