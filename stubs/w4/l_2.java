// Stand-in for Firebase Auth: FirebaseUser; x() is the email, w() the display name (null if none).
package w4;

public final class l_2 {
    private final String uid;
    private final String email;
    private final String displayName;

    public l_2(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUserId() {
        return uid;
    }

    public String x() {
        return email;
    }

    public String w() {
        return displayName;
    }
}
