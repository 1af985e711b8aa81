package fragment.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import androidx.fragment.app.h;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentExceptionsTest {
    @Test
    public void messagesNameTheFragmentAndContainer() {
        h fragment = new h();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        FragmentTagException tag = new FragmentTagException(fragment, container);
        assertEquals("Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container,
                tag.getMessage());
        assertSame(container, tag.container);
        NonContainerViewException view = new NonContainerViewException(fragment, container);
        assertEquals("Attempting to add fragment " + fragment + " to container " + container
                + " which is not a FragmentContainerView", view.getMessage());
        assertSame(container, view.container);
        assertSame(fragment, tag.fragment);
        FragmentException state = new FragmentStateException(fragment, "no host");
        assertEquals("no host", state.getMessage());
        assertSame(fragment, state.fragment);
        assertEquals("too late", new FragmentLifecycleException(fragment, "too late").getMessage());
    }
}
