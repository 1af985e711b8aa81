// Stand-in for the measurement service: the callback of a finished network request.
package measurement;

import java.io.IOException;
import java.util.Map;

public interface NetworkListener {
    void onNetworkResult(String appId, int responseCode, IOException error, byte[] response, Map headers);
}
