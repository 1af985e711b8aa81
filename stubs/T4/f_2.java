// Stand-in for Firebase Firestore: Executors; b runs a task on the calling thread.
package T4;

import java.util.concurrent.Executor;

public final class f_2 {
    public static final Executor b = Runnable::run;

    private f_2() {
    }
}
