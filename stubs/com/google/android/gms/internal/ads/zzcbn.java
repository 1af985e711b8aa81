// Stand-in for Mobile Ads: its logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcbn {
    private zzcbn() {
    }

    public static void zze(String message) {
        Log.i("Ads", message);
    }

    public static void zzk(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
