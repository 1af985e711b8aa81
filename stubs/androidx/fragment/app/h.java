// Stand-in for AndroidX Fragment: a piece of screen whose view lives in its activity's container.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h {
    // Set by A(); subclasses that override A() set it themselves.
    public boolean F;
    i_2 host;
    int containerId;
    View view;

    // Creates the fragment's view; null means the fragment shows nothing.
    public View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // Called when the fragment's view is taken out of its container.
    public void A() {
        F = true;
    }

    public i_2 k() {
        return host;
    }

    public Context n() {
        return host;
    }

    public Context J() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public void O(Intent intent) {
        J().startActivity(intent);
    }
}
