// Stand-in for AndroidX ViewCompat: its view-animator registry and the fits-system-windows query.
package P;

import android.view.View;

import java.util.WeakHashMap;

import viewcompat.ViewAnimator;
import viewcompat.ViewRegistry;

public class ViewCompat {
    // The same registry as ViewRegistry.animators.
    public static final WeakHashMap<View, ViewAnimator> a = ViewRegistry.animators;

    public static class d_2 {
        public static boolean b(View view) {
            return view.getFitsSystemWindows();
        }
    }
}
