// Stand-in for AndroidX ViewCompat's registry of view animators.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public class ViewRegistry {
    public static final WeakHashMap<View, ViewAnimator> animators = new WeakHashMap<>();
}
