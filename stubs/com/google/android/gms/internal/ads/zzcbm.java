// Stand-in for Mobile Ads: device state; zzi() refreshes it after a broadcast (nothing is cached here).
package com.google.android.gms.internal.ads;

public final class zzcbm {
    private zzcbm() {
    }

    public static void zzi() {
    }
}
