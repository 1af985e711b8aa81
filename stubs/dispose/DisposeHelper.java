// Stand-in for RxJava: DisposableHelper; attach replaces a field's handle, or disposes the new one if the field is disposed.
package dispose;

import disposable.Handle;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposeHelper implements Handle {
    DISPOSED;

    @Override
    public void dispose() {
    }

    public static boolean attach(AtomicReference<Handle> field, Handle handle) {
        while (true) {
            Handle current = field.get();
            if (current == DISPOSED) {
                if (handle != null) {
                    handle.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, handle)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    /**
     * Unlike RxJava's DisposableHelper.dispose, which returns whether this call did the disposing,
     * this returns nothing.
     */
    public static void dispose(AtomicReference<Handle> field) {
        Handle current = field.getAndSet(DISPOSED);
        if (current != null && current != DISPOSED) {
            current.dispose();
        }
    }
}
