// Stand-in for Firebase Auth: the create-account flow (email, password); b(..) creates and signs in.
package w4;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class V_2 {
    private final FirebaseAuth auth;
    private final String email;
    private final String password;

    public V_2(FirebaseAuth auth, String email, String password) {
        this.auth = auth;
        this.email = email;
        this.password = password;
    }

    /** Tenant id and reCAPTCHA action are accepted and not used here. */
    public Task<com.google.firebase.auth.AuthResult> b(FirebaseAuth target, String tenantId, String recaptchaAction) {
        return auth.createUserWithEmailAndPassword(email, password);
    }
}
