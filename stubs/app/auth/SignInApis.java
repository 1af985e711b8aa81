// Stand-in for Google sign-in: the Auth API keys (Auth.GOOGLE_SIGN_IN_API).
package app.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.a_2;

public final class SignInApis {
    public static final a_2<GoogleSignInOptions> googleSignIn = new a_2<>("Auth.GOOGLE_SIGN_IN_API");

    private SignInApis() {
    }
}
