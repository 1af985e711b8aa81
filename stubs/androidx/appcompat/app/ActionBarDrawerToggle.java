// Stand-in for AndroidX ActionBarDrawerToggle: the Toolbar's navigation icon opens and closes the start drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final ToolbarDelegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    public final Icon mSlider;
    // Descriptions of the icon while the drawer is closed and open; 0 means none.
    public int mOpenDrawerContentDescRes;
    public int mCloseDrawerContentDescRes;
    // Set once the "icon not visible" warning was logged.
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        mActivityImpl = new ToolbarDelegate(toolbar);
        mDrawerLayout = drawerLayout;
        mSlider = new Icon(toolbar.getContext().getResources().getDisplayMetrics().density);
        TypedArray colors = toolbar.getContext().obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
        mSlider.paint.setColor(colors.getColor(0, Color.BLACK));
        colors.recycle();
        // Opens or closes on every tap. The library's toggle also honours the drawer's lock mode,
        // and when the drawer indicator is off it calls the toolbar navigation listener instead.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                } else {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
            }
        });
    }

    // Moves the icon between the menu bars (0) and the turned icon of an open drawer (1).
    public void setPosition(float position) {
        mSlider.position = position;
        mSlider.invalidateSelf();
    }

    @Override
    public void onDrawerSlide(View drawer, float offset) {
        setPosition(offset);
        // Sets the icon and its description on every slide report. The library only moves the icon
        // while sliding and changes the description once the drawer has fully opened or closed.
        mActivityImpl.setActionBarUpIndicator(mSlider, offset == 1f ? mCloseDrawerContentDescRes : mOpenDrawerContentDescRes);
    }

    public static class ToolbarDelegate {
        final Toolbar toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        // A Toolbar always shows its navigation icon.
        public boolean isNavigationVisible() {
            return true;
        }

        public void setActionBarUpIndicator(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }

    // Three bars that turn half a circle as the drawer opens.
    public static class Icon extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final int size;
        float position;

        Icon(float density) {
            size = (int) (24 * density);
            paint.setStrokeWidth(2 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float inset = bounds.width() / 6f;
            canvas.save();
            // The library's icon, DrawerArrowDrawable, morphs the bars into an arrow rather than
            // rotating them.
            canvas.rotate(180 * position, bounds.exactCenterX(), bounds.exactCenterY());
            for (int bar = -1; bar <= 1; bar++) {
                float y = bounds.exactCenterY() + bar * bounds.height() / 4f;
                canvas.drawLine(bounds.left + inset, y, bounds.right - inset, y, paint);
            }
            canvas.restore();
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
