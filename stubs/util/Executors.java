// Stand-in for Firebase Firestore: Executors; DIRECT_EXECUTOR runs a task on the calling thread.
package util;

import java.util.concurrent.Executor;

public final class Executors {
    public static final Executor DIRECT_EXECUTOR = Runnable::run;

    private Executors() {
    }
}
