// Stand-in for User Messaging Platform: ConsentInformation and its update listeners.
package e4;

import android.app.Activity;

public interface c_2 {
    /** OnConsentInfoUpdateFailureListener. */
    interface a_2 {
        void onConsentInfoUpdateFailure(e_2 formError);
    }

    /** OnConsentInfoUpdateSuccessListener. */
    interface b_2 {
        void onConsentInfoUpdateSuccess();
    }

    void requestConsentInfoUpdate(Activity activity, d_2 parameters, b_2 onSuccess, a_2 onFailure);

    boolean canRequestAds();
}
