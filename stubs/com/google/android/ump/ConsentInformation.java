// Stand-in for User Messaging Platform: ConsentInformation and its update listeners.
package com.google.android.ump;

import android.app.Activity;

/**
 * Unlike the UMP interface, this lacks getConsentStatus and reset.
 */
public interface ConsentInformation {
    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters, OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();
}
