// Stand-in for the measurement service: the host holding its scheduler, logger and worker component.
package measurement;

public class MeasurementHost {
    public Scheduler scheduler;
    public MeasurementLogger logger;
    public WorkerComponent worker;

    public static void verify(Scheduler component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(MeasurementLogger component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Calls must come from the scheduler's worker thread. */
    public void ensureReady() {
        verify(scheduler);
        scheduler.check();
    }
}
