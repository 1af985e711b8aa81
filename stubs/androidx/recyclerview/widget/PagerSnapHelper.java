// Stand-in for AndroidX PagerSnapHelper: after a drag the list settles on the item nearest its centre.
package androidx.recyclerview.widget;

import android.view.View;

public class PagerSnapHelper {
    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.snap = this;
    }

    // The orientation to look for the centred item in a horizontal list.
    public int getHorizontalHelper(RecyclerView.LayoutManager layout) {
        return RecyclerView.HORIZONTAL;
    }

    // The orientation to look for the centred item in a vertical list.
    public int getVerticalHelper(RecyclerView.LayoutManager layout) {
        return LinearLayoutManager.VERTICAL;
    }

    // The child whose centre is nearest the centre of the visible area, or null without children.
    public static View findCenterView(RecyclerView.LayoutManager layout, int orientation) {
        RecyclerView list = layout.recycler;
        boolean horizontal = orientation == RecyclerView.HORIZONTAL;
        int centre = horizontal ? list.getScrollX() + list.getWidth() / 2 : list.getScrollY() + list.getHeight() / 2;
        View nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int distance = Math.abs((horizontal ? child.getLeft() + child.getRight() : child.getTop() + child.getBottom()) / 2 - centre);
            if (distance < nearestDistance) {
                nearest = child;
                nearestDistance = distance;
            }
        }
        return nearest;
    }
}
