// Stand-in for Firebase Auth: FirebaseAuth. Accounts live in memory, shared by the whole process;
// results are delivered through Tasks (listeners on the main looper).
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String NO_USER =
            "There is no user record corresponding to this identifier. The user may have been deleted.";

    /** Accounts by lower-case email; a null password marks an account made through Google. */
    private static final Map<String, FirebaseUser> users = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();

    private volatile FirebaseUser currentUser;
    /** Tenant id and reCAPTCHA action handed to account creation; none are used here. */
    public String tenantId;
    public String recaptchaAction;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Forgets every account and signs out (for tests). */
    public static void reset() {
        synchronized (users) {
            users.clear();
            passwords.clear();
        }
        INSTANCE.currentUser = null;
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The signed-in user's uid, or null. */
    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = email.toLowerCase(Locale.ROOT);
        FirebaseUser user;
        synchronized (users) {
            if (users.containsKey(key)) {
                return Tasks.forException(new Exception("The email address is already in use by another account."));
            }
            user = add(key, password, null);
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(true));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String key = email.toLowerCase(Locale.ROOT);
        FirebaseUser user;
        synchronized (users) {
            user = users.get(key);
            if (user == null) {
                return Tasks.forException(new Exception(NO_USER));
            }
            String stored = passwords.get(key);
            if (stored == null || !stored.equals(password)) {
                return Tasks.forException(new Exception("The password is invalid or the user does not have a password."));
            }
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(false));
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        synchronized (users) {
            if (!users.containsKey(email.toLowerCase(Locale.ROOT))) {
                return Tasks.forException(new Exception(NO_USER));
            }
        }
        return Tasks.forResult(null);
    }

    /** Signs in the user of the Google account the credential's id token belongs to, creating it on first use. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignInAccount.forIdToken(credential.idToken);
        if (account == null) {
            return Tasks.forException(new Exception("The supplied auth credential is malformed or has expired."));
        }
        String key = account.getEmail().toLowerCase(Locale.ROOT);
        FirebaseUser user;
        boolean isNew;
        synchronized (users) {
            user = users.get(key);
            isNew = user == null;
            if (isNew) {
                user = add(key, null, account.getDisplayName());
            }
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(isNew));
    }

    private static FirebaseUser add(String email, String password, String displayName) {
        String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        FirebaseUser user = new FirebaseUser(uid, email, displayName);
        users.put(email, user);
        passwords.put(email, password);
        return user;
    }
}
