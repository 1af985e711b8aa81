/*
 * Handles the end of a consent form flow. It logs any form error under the gdprCheck tag and
 * starts ad initialization only when the stored consent information allows ads.
 */
package app.bookmarks;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zzl;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** This class implements a listener for ad consent checks. */
public final class ConsentCheckListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AdsInitializer adsInitializer;
    public final zzl        consentInformation;

    public ConsentCheckListener(final AdsInitializer adsInitializer, final zzl consentInformation) {
        this.adsInitializer      = adsInitializer;
        this.consentInformation  = consentInformation;
    }

    @Override
    public final void onConsentFormDismissed(final FormError formError) {
        // A null error is the normal dismiss. It is also what CompositeCallback passes when no
        // form was needed.
        if (formError != null) {
            Log.w("gdprCheck", formError.getErrorCode() + ": " + formError.getMessage());
        }
        if (consentInformation.canRequestAds()) {
            adsInitializer.initialize();
        }
    }
}
