package fragment.exception;

import androidx.fragment.app.h;

/**
 * Same shape as FragmentStateException. Only the type tells handlers apart.
 */
public final class FragmentLifecycleException extends FragmentException {
    public FragmentLifecycleException(h fragment, String message) {
        super(fragment, message);
    }
}
