// Stand-in for AndroidX WindowInsetsCompat: wraps the framework window insets.
package androidx.core.view;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    final WindowInsets insets;

    /**
     * The library keeps this constructor private; code there uses toWindowInsetsCompat.
     */
    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsCompat && java.util.Objects.equals(insets, ((WindowInsetsCompat) other).insets);
    }

    @Override
    public int hashCode() {
        return insets == null ? 0 : insets.hashCode();
    }
}
