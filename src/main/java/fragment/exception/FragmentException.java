package fragment.exception;

import androidx.fragment.app.h;

/**
 * Unchecked base type. Every subclass stores the fragment it concerns in field fragment.
 */
public abstract class FragmentException extends RuntimeException {

    public final h fragment;

    public FragmentException(h fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
