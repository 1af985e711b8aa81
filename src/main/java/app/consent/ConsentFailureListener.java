package app.consent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Failed consent update for MainActivity's ads set-up: only logged; ads stay off unless consent
 * already allows them.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object owner;
    public final int kind;

    public ConsentFailureListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("gdprCheck", formError.getErrorCode() + ": " + formError.getMessage());
    }
}
