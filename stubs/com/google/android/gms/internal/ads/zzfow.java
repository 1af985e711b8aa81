// Stand-in for Mobile Ads: a network response listener.
package com.google.android.gms.internal.ads;

public interface zzfow {
    void zza(zzanj response);
}
