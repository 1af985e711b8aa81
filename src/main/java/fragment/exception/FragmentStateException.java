package fragment.exception;

import androidx.fragment.app.h;

/**
 * Unchecked error about a fragment. The message is passed through unchanged.
 */
public final class FragmentStateException extends FragmentException {
    public FragmentStateException(h fragment, String message) { super(fragment, message); }
}
