// Stand-in for Mobile Ads: the flag table (zzks: set up on a background thread; zzkD: keep no
// overlay token). Flags keep their defaults; there is no flag server here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbdc {
    public static final zzbcu zzks = new zzbcu(false);
    public static final zzbcu zzkD = new zzbcu(false);

    private zzbdc() {
    }

    /** Loads flag overrides for the context; there are none to load. */
    public static void zza(Context context) {
    }
}
