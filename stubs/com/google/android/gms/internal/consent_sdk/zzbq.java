// Stand-in for User Messaging Platform: the consent form loader; loads the (empty) form on the main looper.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;

public final class zzbq {
    public void zzb(zzbg onLoaded, ConsentForm.OnConsentFormDismissedListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.zza(new ConsentForm()));
    }
}
