// Stand-in for AndroidX BackStackRecord (fragment transaction): collects add/replace operations and runs them on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    // op 1 adds the fragment to the container, op 2 replaces what the container holds.
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Object[] {containerId, fragment, op});
    }

    public void commitInternal(boolean allowStateLoss) {
        for (Object[] op : ops) {
            if ((Integer) op[2] == 2) {
                manager.replace((Integer) op[0], (Fragment) op[1]);
            } else {
                manager.add((Integer) op[0], (Fragment) op[1]);
            }
        }
        ops.clear();
    }
}
