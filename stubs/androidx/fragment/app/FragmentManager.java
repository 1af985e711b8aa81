// Stand-in for AndroidX FragmentManager: puts fragments' views into their containers and takes them out.
package androidx.fragment.app;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity activity;
    final ArrayList<Fragment> added = new ArrayList<>();

    // The logging switch.
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    void add(int containerId, Fragment fragment) {
        ViewGroup container = activity.findViewById(containerId);
        fragment.host = activity;
        fragment.containerId = containerId;
        added.add(fragment);
        // Only onCreateView runs, with no saved state. The library also drives onAttach, onCreate,
        // onViewCreated and the later lifecycle callbacks.
        fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    void remove(Fragment fragment) {
        added.remove(fragment);
        fragment.onDestroyView();
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.view = null;
        fragment.host = null;
    }

    void replace(int containerId, Fragment fragment) {
        for (Fragment old : new ArrayList<>(added)) {
            if (old.containerId == containerId) {
                remove(old);
            }
        }
        add(containerId, fragment);
    }

    void removeAll() {
        for (Fragment fragment : new ArrayList<>(added)) {
            remove(fragment);
        }
    }
}
