// Stand-in for AndroidX OnApplyWindowInsetsListener.
package P;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
