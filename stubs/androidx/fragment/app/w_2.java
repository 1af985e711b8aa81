// Stand-in for AndroidX FragmentManager: puts fragments' views into their containers and takes them out.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

public class w_2 {
    final i_2 activity;
    final ArrayList<h> added = new ArrayList<>();

    w_2(i_2 activity) {
        this.activity = activity;
    }

    void add(int containerId, h fragment) {
        ViewGroup container = activity.findViewById(containerId);
        fragment.host = activity;
        fragment.containerId = containerId;
        added.add(fragment);
        fragment.view = fragment.y(LayoutInflater.from(activity), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    void remove(h fragment) {
        added.remove(fragment);
        fragment.A();
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.view = null;
        fragment.host = null;
    }

    void replace(int containerId, h fragment) {
        for (h old : new ArrayList<>(added)) {
            if (old.containerId == containerId) {
                remove(old);
            }
        }
        add(containerId, fragment);
    }

    void removeAll() {
        for (h fragment : new ArrayList<>(added)) {
            remove(fragment);
        }
    }
}
