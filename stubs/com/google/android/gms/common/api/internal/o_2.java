// Stand-in for Play services common: RemoteCall, run with a connected client and a TaskCompletionSource.
package com.google.android.gms.common.api.internal;

public interface o_2 {
    void accept(Object client, Object completionSource);
}
