// Stand-in for the measurement service: the binder side of the service, bound to its host.
package measurement;

public class ServiceBinder {
    public final MeasurementHost host;

    public ServiceBinder(MeasurementHost host) {
        this.host = host;
    }
}
