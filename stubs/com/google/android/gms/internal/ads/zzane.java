// Stand-in for Mobile Ads: a request timing listener (elapsed time since a start stamp).
package com.google.android.gms.internal.ads;

public interface zzane {
    void zza(int code, long startMillis);

    void zzb(int code, long startMillis, String reason);
}
