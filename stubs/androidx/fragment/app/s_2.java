// Stand-in for AndroidX FragmentManager's logging switch.
package androidx.fragment.app;

import android.util.Log;

public class s_2 {
    public static boolean G(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
