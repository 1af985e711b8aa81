// Stand-in for User Messaging Platform: the component holding the consent information and the form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzc {
    private static final zzc INSTANCE = new zzc();

    private final zzl information = new zzl();
    private final zzbq formLoader = new zzbq();

    public static zzc zza(Context context) {
        return INSTANCE;
    }

    public zzl zzb() {
        return information;
    }

    public zzbq zzc() {
        return formLoader;
    }
}
