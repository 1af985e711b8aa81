// Stand-in for Play services telemetry logging: the client; its service end is in-process and keeps
// the TelemetryData it is sent (no Play services here).
package a3;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.b_2;
import com.google.android.gms.common.internal.r_2;

import java.util.ArrayList;
import java.util.List;

public final class LoggingClient extends b_2 {
    public final List<r_2> logged = new ArrayList<>();

    private final Binder receiver = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code != 1) {
                return false;
            }
            data.enforceInterface(LoggingService.DESCRIPTOR);
            if (data.readInt() != 0) {
                synchronized (logged) {
                    logged.add(r_2.CREATOR.createFromParcel(data));
                }
            }
            return true;
        }
    };

    @Override
    public IInterface getService() {
        return new LoggingService(receiver);
    }
}
