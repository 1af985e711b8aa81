// Stand-in for AndroidX ViewCompat: the fits-system-windows query.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
