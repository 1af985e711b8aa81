// Stand-in for Firebase Auth: AuthCredential, the tokens a provider hands to signInWithCredential.
package com.google.firebase.auth;

public class AuthCredential {
    public final String idToken;
    public final String accessToken;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
