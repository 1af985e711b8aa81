// Stand-in for the measurement service: the remote event handler; zze hands it one event.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzci {
    void zze(String origin, String name, Bundle bundle, long timestamp) throws RemoteException;
}
