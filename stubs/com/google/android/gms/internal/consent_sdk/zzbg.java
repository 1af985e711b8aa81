// Stand-in for User Messaging Platform: on form load, shows the form on the activity.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public final class zzbg {
    private final Activity activity;
    private final ConsentForm.OnConsentFormDismissedListener onDismissed;

    public zzbg(Activity activity, ConsentForm.OnConsentFormDismissedListener onDismissed) {
        this.activity = activity;
        this.onDismissed = onDismissed;
    }

    public void zza(ConsentForm form) {
        form.show(activity, onDismissed);
    }
}
