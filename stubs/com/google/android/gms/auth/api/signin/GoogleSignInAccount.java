// Stand-in for Google sign-in: GoogleSignInAccount. Each account is known by its id token, as the
// token issuer would know it, so a Firebase credential made from the token finds the account.
package com.google.android.gms.auth.api.signin;

import java.util.HashMap;
import java.util.Map;

public class GoogleSignInAccount {
    private static final Map<String, GoogleSignInAccount> byIdToken = new HashMap<>();

    private final String idToken;
    private final String email;
    private final String displayName;

    public GoogleSignInAccount(String idToken, String email, String displayName) {
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        synchronized (byIdToken) {
            byIdToken.put(idToken, this);
        }
    }

    /** The account the id token was issued for, or null. */
    public static GoogleSignInAccount forIdToken(String idToken) {
        synchronized (byIdToken) {
            return byIdToken.get(idToken);
        }
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
