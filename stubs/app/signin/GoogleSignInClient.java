// Stand-in for Google sign-in: GoogleSignInClient. No account picker here: sign-in hands back the
// account registered with registerAccount, and fails when none is.
package app.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private static volatile GoogleSignInAccount registered;

    public GoogleSignInClient(Context context, Api<GoogleSignInOptions> api, GoogleSignInOptions options,
                              GoogleApi.Settings settings) {
    }

    /** The account this device signs in with (null: none). */
    public static void registerAccount(GoogleSignInAccount account) {
        registered = account;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = registered;
        if (account == null) {
            return Tasks.forException(new Exception("Sign in required: no Google account on this device."));
        }
        return Tasks.forResult(account);
    }

    /** The registered account stays, so a later sign-in can pick it again. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
