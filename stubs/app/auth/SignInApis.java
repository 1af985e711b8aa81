// Stand-in for Google sign-in: the Auth API keys (Auth.GOOGLE_SIGN_IN_API).
package app.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class SignInApis {
    public static final Api<GoogleSignInOptions> googleSignIn = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    private SignInApis() {
    }
}
