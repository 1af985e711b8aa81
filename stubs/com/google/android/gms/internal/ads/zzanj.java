// Stand-in for Mobile Ads: a network response (status code and body).
package com.google.android.gms.internal.ads;

public final class zzanj {
    public final int zza;
    public final byte[] zzb;

    public zzanj(int statusCode, byte[] data) {
        this.zza = statusCode;
        this.zzb = data;
    }
}
