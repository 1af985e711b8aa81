// Stand-in for Firebase Auth: AdditionalUserInfo; p() says whether the sign-in created the user.
package w4;

public final class c_2 {
    private final boolean isNewUser;

    public c_2(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public boolean p() {
        return isNewUser;
    }
}
