// Stand-in for Firebase Auth: a sign-in session handle passed to callbacks.
package auth;

public class AuthSession {
}
