// Stand-in for Firebase Auth: RecaptchaActivity, the screen that runs a reCAPTCHA check in a browser.
package com.google.firebase.auth.internal;

import android.app.Activity;
import android.util.Log;

import auth.AuthLogger;

public class RecaptchaActivity extends Activity {
    public static final AuthLogger E = new AuthLogger("RecaptchaActivity");

    /** Reports the check for this event as failed and closes the screen. */
    public void zze(String eventId, Exception error) {
        Log.e(E.tag, "Verification failed for " + eventId + (error == null ? "" : ": " + error.getMessage()));
        setResult(RESULT_CANCELED);
        finish();
    }
}
