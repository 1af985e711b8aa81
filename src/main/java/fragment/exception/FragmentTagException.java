/*
 * Keeps both the fragment and the container it was being added to; the message names them through
 * their toString values.
 */
package fragment.exception;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentTagException extends FragmentException {
    public final ViewGroup container;

    /**
     * The message is built before the container field is assigned, so it uses the argument
     * directly.
     */
    public FragmentTagException(Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment "
                        + fragment + " to container " + container);
        this.container = container;
    }
}
