// Stand-in for User Messaging Platform: ConsentForm. Nothing needs asking here, so a shown form is
// dismissed at once with no error.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    /** The error is null when the form closed normally. */
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
