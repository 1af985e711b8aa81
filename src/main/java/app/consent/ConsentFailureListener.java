package app.consent;

import android.util.Log;

/**
 * Failed consent update for MainActivity's ads set-up: only logged; ads stay off unless consent
 * already allows them.
 */
public final class ConsentFailureListener implements e4.c_2.a_2 {
    public final Object owner;
    public final int kind;

    public ConsentFailureListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(e4.e_2 formError) {
        Log.w("gdprCheck", formError.a + ": " + formError.b);
    }
}
