package app.bookmarks;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zzl;

/** This class implements a listener for ad consent checks. */
public final class ConsentCheckListener implements e4.b_2.a_2 {
    public final AdsInitializer adsInitializer;
    public final zzl        consentInformation;

    public ConsentCheckListener(final AdsInitializer adsInitializer, final zzl consentInformation) {
        this.adsInitializer      = adsInitializer;
        this.consentInformation  = consentInformation;
    }

    @Override
    public final void a(final e4.e_2 formError) {
        // A form error is only logged. Initialization still depends solely on canRequestAds, so it
        // can proceed despite the error.
        if (formError != null) {
            Log.w("gdprCheck", formError.a + ": " + formError.b);
        }
        if (consentInformation.canRequestAds()) {
            adsInitializer.initialize();
        }
    }
}
