// Stand-in for Firebase Firestore: Util; VOID_ERROR_TRANSFORMER turns a write task into a Void result, passing its failure on.
package util;

import com.google.android.gms.tasks.Continuation;

public final class Util {
    public static final Continuation<Void, Void> VOID_ERROR_TRANSFORMER = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    };

    private Util() {
    }
}
