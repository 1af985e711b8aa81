// Stand-in for Mobile Ads: the overlay result listener.
package com.google.android.gms.internal.ads;

public interface zzfsg {
    void zza(zzfsf result);
}
