// Stand-in for AndroidX BackStackRecord (fragment transaction): collects add/replace operations and runs them on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    final w_2 manager;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public a_2(w_2 manager) {
        this.manager = manager;
    }

    // op 1 adds the fragment to the container, op 2 replaces what the container holds.
    public void e(int containerId, h fragment, String tag, int op) {
        ops.add(new Object[] {containerId, fragment, op});
    }

    public void d(boolean allowStateLoss) {
        for (Object[] op : ops) {
            if ((Integer) op[2] == 2) {
                manager.replace((Integer) op[0], (h) op[1]);
            } else {
                manager.add((Integer) op[0], (h) op[1]);
            }
        }
        ops.clear();
    }
}
