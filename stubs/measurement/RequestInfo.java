// Stand-in for the measurement service: the app metadata sent with a request (no field is read here).
package measurement;

public class RequestInfo {
}
