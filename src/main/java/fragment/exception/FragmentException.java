/*
 * Base of the unchecked fragment errors below: a RuntimeException that keeps the fragment involved
 * alongside its message.
 */
package fragment.exception;

import androidx.fragment.app.Fragment;

public abstract class FragmentException extends RuntimeException {

    public final Fragment fragment;

    public FragmentException(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
