// Stand-in for User Messaging Platform: on form load, shows the form on the activity.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import e4.b_2;

public final class zzbg {
    private final Activity activity;
    private final b_2.a_2 onDismissed;

    public zzbg(Activity activity, b_2.a_2 onDismissed) {
        this.activity = activity;
        this.onDismissed = onDismissed;
    }

    public void zza(b_2 form) {
        form.show(activity, onDismissed);
    }
}
