// Stand-in for User Messaging Platform: the consent form loader; loads the (empty) form on the main looper.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import e4.b_2;

public final class zzbq {
    public void zzb(zzbg onLoaded, b_2.a_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.zza(new b_2()));
    }
}
