// Stand-in for User Messaging Platform: ConsentInformation. No consent is required here, so ads may
// be requested; an update reports success on the main looper.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import e4.c_2;
import e4.d_2;

public final class zzl implements c_2 {
    @Override
    public void requestConsentInfoUpdate(Activity activity, d_2 parameters, b_2 onSuccess, a_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    @Override
    public boolean canRequestAds() {
        return true;
    }
}
