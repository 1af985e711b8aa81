// Stand-in for Firebase Auth: FirebaseUser; the display name is null if none.
package com.google.firebase.auth;

public final class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;

    public FirebaseUser(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
