// Stand-in for AndroidX Fragment: a piece of screen whose view lives in its activity's container.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    // Set by onDestroyView(); subclasses that override it set it themselves.
    public boolean mCalled;
    FragmentActivity host;
    int containerId;
    View view;

    // Creates the fragment's view; null means the fragment shows nothing.
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // Called when the fragment's view is taken out of its container.
    public void onDestroyView() {
        mCalled = true;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }
}
