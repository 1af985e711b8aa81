/*
 * Keeps the fragment and the target container, and its message names both and says that the
 * container is not a FragmentContainerView.
 */
package fragment.exception;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class NonContainerViewException extends FragmentException {
    public NonContainerViewException(Fragment fragment, ViewGroup container) {
        super(fragment,
                "Attempting to add fragment " + fragment + " to container " + container
                        + " which is not a FragmentContainerView");
        // Assigns the final field declared further down; Java allows a field to be declared after
        // the constructor that sets it.
        this.container = container;
    }

    public final ViewGroup container;
}
