// Stand-in for Firebase Auth: FirebaseAuth. Accounts live in memory, shared by the whole process;
// f is the signed-in user. Results are delivered through Tasks (listeners on the main looper).
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import w4.e_2;
import w4.l_2;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String NO_USER =
            "There is no user record corresponding to this identifier. The user may have been deleted.";

    /** Accounts by lower-case email; a null password marks an account made through Google. */
    private static final Map<String, l_2> users = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();

    /** The signed-in user, or null. */
    public volatile l_2 f;
    /** Tenant id and reCAPTCHA action handed to account creation; none are used here. */
    public String i;
    public String m;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Forgets every account and signs out (for tests). */
    public static void reset() {
        synchronized (users) {
            users.clear();
            passwords.clear();
        }
        INSTANCE.f = null;
    }

    /** The signed-in user's uid, or null. */
    public String b() {
        l_2 user = f;
        return user == null ? null : user.getUserId();
    }

    /** Signs out. */
    public void f() {
        f = null;
    }

    public Task<e_2> createUserWithEmailAndPassword(String email, String password) {
        String key = email.toLowerCase(Locale.ROOT);
        l_2 user;
        synchronized (users) {
            if (users.containsKey(key)) {
                return Tasks.forException(new Exception("The email address is already in use by another account."));
            }
            user = add(key, password, null);
        }
        f = user;
        return Tasks.forResult(new e_2(true));
    }

    public Task<e_2> signInWithEmailAndPassword(String email, String password) {
        String key = email.toLowerCase(Locale.ROOT);
        l_2 user;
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
        f = user;
        return Tasks.forResult(new e_2(false));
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
    public Task<e_2> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignInAccount.forIdToken(credential.idToken);
        if (account == null) {
            return Tasks.forException(new Exception("The supplied auth credential is malformed or has expired."));
        }
        String key = account.getEmail().toLowerCase(Locale.ROOT);
        l_2 user;
        boolean isNew;
        synchronized (users) {
            user = users.get(key);
            isNew = user == null;
            if (isNew) {
                user = add(key, null, account.getDisplayName());
            }
        }
        f = user;
        return Tasks.forResult(new e_2(isNew));
    }

    private static l_2 add(String email, String password, String displayName) {
        String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        l_2 user = new l_2(uid, email, displayName);
        users.put(email, user);
        passwords.put(email, password);
        return user;
    }
}
