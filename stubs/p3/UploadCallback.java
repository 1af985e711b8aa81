// Stand-in for the measurement service: the callback of a finished upload.
package p3;

import java.io.IOException;
import java.util.Map;

public interface UploadCallback {
    void onUploadResult(String appId, int responseCode, IOException error, byte[] response, Map headers);
}
