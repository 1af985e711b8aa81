// Stand-in for the measurement service: the config fetcher; a 200 without error keeps the body per app id.
package measurement;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NetworkClient {
    public final Map<String, byte[]> configs = new HashMap<>();

    public void handleNetworkResult(String appId, int responseCode, IOException error, byte[] response, Map headers) {
        if (responseCode == 200 && error == null && response != null) {
            synchronized (configs) {
                configs.put(appId, response);
            }
            return;
        }
        Log.w("FA", "Fetching config failed. appId, code, error: " + appId + ", " + responseCode + ", " + error);
    }
}
