// Stand-in for Firebase Auth: AuthResult, with the additional user info.
package com.google.firebase.auth;

public final class AuthResult {
    private final AdditionalUserInfo info;

    public AuthResult(boolean isNewUser) {
        this.info = new AdditionalUserInfo(isNewUser);
    }

    public AdditionalUserInfo getAdditionalUserInfo() {
        return info;
    }
}
