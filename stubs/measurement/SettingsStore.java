// Stand-in for the measurement service: per-app settings (app id -> key -> value).
package measurement;

import java.util.HashMap;
import java.util.Map;

public class SettingsStore {
    public final Map<String, Map<String, String>> appSettings = new HashMap<>();
}
