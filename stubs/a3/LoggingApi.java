// Stand-in for Play services telemetry logging: the client telemetry API key.
package a3;

import com.google.android.gms.common.api.a_2;

public final class LoggingApi {
    public static final a_2<Void> API = new a_2<>("ClientTelemetry.API");

    private LoggingApi() {
    }
}
