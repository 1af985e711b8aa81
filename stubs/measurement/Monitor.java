// Stand-in for the measurement service: its monitor (nothing reads it here).
package measurement;

public class Monitor {
}
