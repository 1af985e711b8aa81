// Stand-in for RxJava: SingleCreate; its Emitter holds the upstream handle and disposes it when disposed.
package operators;

import disposable.Handle;

import java.util.concurrent.atomic.AtomicReference;

public final class CreateSource {
    private CreateSource() {
    }

    public static final class Emitter extends AtomicReference<Handle> implements Handle {
        @Override
        public void dispose() {
            dispose.DisposeHelper.dispose(this);
        }
    }
}
