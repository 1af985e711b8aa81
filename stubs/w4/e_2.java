// Stand-in for Firebase Auth: AuthResult; v() is the additional user info.
package w4;

public final class e_2 {
    private final c_2 info;

    public e_2(boolean isNewUser) {
        this.info = new c_2(isNewUser);
    }

    public c_2 v() {
        return info;
    }
}
