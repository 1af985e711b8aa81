// Stand-in for the measurement service: its config (no setting is read here).
package measurement;

public class Config {
}
