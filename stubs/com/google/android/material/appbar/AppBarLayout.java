// Stand-in for Material AppBarLayout: a vertical bar that keeps the window insets it was given and paints the status bar area.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.WindowInsetsCompat;

public class AppBarLayout extends LinearLayout {
    // The last insets applied, or null when the bar does not fit system windows.
    public WindowInsetsCompat lastInsets;
    // Painted behind the status bar, if set.
    public Drawable statusBarForeground;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final int getTopInset() {
        return lastInsets != null ? lastInsets.toWindowInsets().getSystemWindowInsetTop() : 0;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (statusBarForeground != null && getTopInset() > 0) {
            statusBarForeground.setBounds(0, 0, getWidth(), getTopInset());
            statusBarForeground.draw(canvas);
        }
    }
}
