// Stand-in for Firebase Messaging: the runnable that fetches the registration token into a
// TaskCompletionSource (kind 16).
package H0;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class j_2 implements Runnable {
    public final int kind;
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource<String> source;

    public j_2(int kind, FirebaseMessaging messaging, TaskCompletionSource<String> source) {
        this.kind = kind;
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        source.setResult(messaging.blockingGetToken());
    }
}
