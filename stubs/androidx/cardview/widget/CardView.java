// Stand-in for AndroidX CardView: a frame with a rounded, raised background.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            // The library reads cardCornerRadius, defaulting to 2dp; this uses a fixed 8dp.
            card.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            setBackground(card);
        }
        if (getElevation() == 0) {
            setElevation(2 * getResources().getDisplayMetrics().density);
        }
    }
}
