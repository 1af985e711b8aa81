// Stand-in for RxJava: Completable.fromCallable; nothing runs until call() (a blocking subscribe).
package n6;

import java.util.concurrent.Callable;

public final class d_2 implements Callable<Object> {
    private final Callable<?> source;
    private final Runnable onComplete;

    public d_2(Callable<?> source) {
        this(source, null);
    }

    private d_2(Callable<?> source, Runnable onComplete) {
        this.source = source;
        this.onComplete = onComplete;
    }

    /** doOnComplete: the action runs after this completes. */
    public d_2 d(Runnable action) {
        return new d_2(this, action);
    }

    @Override
    public Object call() throws Exception {
        source.call();
        if (onComplete != null) {
            onComplete.run();
        }
        return null;
    }
}
