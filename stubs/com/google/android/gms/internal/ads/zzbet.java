// Stand-in for Mobile Ads: the initialisation thread flags (zza: background, zzb: other executor).
package com.google.android.gms.internal.ads;

public final class zzbet {
    public static final zzbcu zza = new zzbcu(false);
    public static final zzbcu zzb = new zzbcu(false);

    private zzbet() {
    }
}
