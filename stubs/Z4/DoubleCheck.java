// Stand-in for Dagger: DoubleCheck, a provider that asks its delegate once and then keeps the value.
package Z4;

import java.util.function.Supplier;

public final class DoubleCheck implements Supplier<Object> {
    private static final Object UNSET = new Object();
    private Supplier<?> delegate;
    private volatile Object instance = UNSET;

    private DoubleCheck(Supplier<?> delegate) {
        this.delegate = delegate;
    }

    public static Supplier<Object> provider(Supplier<?> delegate) {
        return delegate instanceof DoubleCheck ? (DoubleCheck) delegate : new DoubleCheck(delegate);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = delegate.get();
                    // Stored without Dagger's reentrancy check, which throws when a recursive
                    // get() has already stored a different value.
                    instance = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
