// Stand-in for Firebase Firestore: Util; a turns a write task into a Void result, passing its failure on.
package T4;

import com.google.android.gms.tasks.Continuation;

public final class m_2 {
    public static final Continuation<Void, Void> a = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    };

    private m_2() {
    }
}
