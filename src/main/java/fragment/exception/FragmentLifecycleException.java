/*
 * A FragmentException with no state of its own; only its class sets it apart.
 */
package fragment.exception;

import androidx.fragment.app.Fragment;

public final class FragmentLifecycleException extends FragmentException {
    public FragmentLifecycleException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
