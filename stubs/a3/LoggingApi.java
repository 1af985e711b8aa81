// Stand-in for Play services telemetry logging: the client telemetry API key.
package a3;

import com.google.android.gms.common.api.Api;

public final class LoggingApi {
    public static final Api<Void> API = new Api<>("ClientTelemetry.API");

    private LoggingApi() {
    }
}
