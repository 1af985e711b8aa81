// Stand-in for Play services telemetry logging: the telemetry service proxy (call 1 logs TelemetryData).
package a3;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class LoggingService extends zaa {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public LoggingService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
