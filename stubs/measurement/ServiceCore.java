// Stand-in for the measurement service: its core; requireInitialized fails for a component not created.
package measurement;

public final class ServiceCore {
    private ServiceCore() {
    }

    public static void requireInitialized(WorkerComponent component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }
}
