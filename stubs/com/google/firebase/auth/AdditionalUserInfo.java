// Stand-in for Firebase Auth: AdditionalUserInfo; isNewUser() says whether the sign-in created the user.
package com.google.firebase.auth;

public final class AdditionalUserInfo {
    private final boolean isNewUser;

    public AdditionalUserInfo(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public boolean isNewUser() {
        return isNewUser;
    }
}
