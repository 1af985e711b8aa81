/*
 * Checks the exception messages: the tag and non-container exceptions build theirs from the
 * fragment's and container's toString, while the state and lifecycle exceptions use the given text
 * as is. The Robolectric runner supplies the application Context that FrameLayout needs.
 */
package fragment.exception;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentExceptionsTest {
    @Test
    public void messagesNameTheFragmentAndContainer() {
        Fragment fragment = new Fragment();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        FragmentTagException tag = new FragmentTagException(fragment, container);
        assertEquals("Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container,
                tag.getMessage());
        NonContainerViewException view = new NonContainerViewException(fragment, container);
        assertEquals("Attempting to add fragment " + fragment + " to container " + container
                + " which is not a FragmentContainerView", view.getMessage());
        // Assigning to FragmentException shows the state exception is one of its subtypes.
        FragmentException state = new FragmentStateException(fragment, "no host");
        assertEquals("no host", state.getMessage());
        assertEquals("too late", new FragmentLifecycleException(fragment, "too late").getMessage());
    }
}
