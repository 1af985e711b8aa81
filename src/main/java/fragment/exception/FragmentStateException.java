/*
 * A further FragmentException with no added fields; only its class identifies the case.
 */
package fragment.exception;

import androidx.fragment.app.Fragment;

public final class FragmentStateException extends FragmentException {
    public FragmentStateException(Fragment fragment, String message) { super(fragment, message); }
}
