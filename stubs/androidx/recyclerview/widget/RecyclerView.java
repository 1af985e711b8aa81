// Stand-in for AndroidX RecyclerView: one bound holder per item, laid out in a line, scrolled by drag or by position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;

    Adapter adapter;
    LayoutManager layout;
    PagerSnapHelper snap;
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    final int touchSlop;
    float lastTouch;
    boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recycler = this;
            update();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.recycler = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    // Scrolls so the item at position starts the visible area, then reports the scroll as settled.
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        View child = getChildAt(position);
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        scrollAlong(horizontal() ? child.getLeft() - params.leftMargin - getPaddingLeft() : child.getTop() - params.topMargin - getPaddingTop());
        // Reports state 0 even when the list was already idle. The library's scrollToPosition
        // stops any scroll and only reports a change of state.
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, 0);
        }
    }

    // Creates holders up to the adapter's count, drops the extra ones and binds them all.
    void update() {
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            removeViewAt(holders.size() - 1);
            holders.remove(holders.size() - 1);
        }
        while (holders.size() < count) {
            // Every item gets its own holder of view type 0. The library asks getItemViewType,
            // creates holders only for items on screen and reuses them as the list scrolls.
            ViewHolder holder = adapter.createViewHolder(this, 0);
            holders.add(holder);
            addView(holder.itemView);
        }
        for (int i = 0; i < count; i++) {
            adapter.bindViewHolder(holders.get(i), i);
        }
        requestLayout();
    }

    boolean horizontal() {
        return layout != null && layout.canScrollHorizontally();
    }

    // Scrolls to offset along the list, kept between the start and the end of the items.
    void scrollAlong(int offset) {
        int end = 0;
        if (getChildCount() > 0) {
            View last = getChildAt(getChildCount() - 1);
            MarginLayoutParams params = (MarginLayoutParams) last.getLayoutParams();
            end = horizontal() ? last.getRight() + params.rightMargin + getPaddingRight() - getWidth()
                    : last.getBottom() + params.bottomMargin + getPaddingBottom() - getHeight();
        }
        offset = Math.max(0, Math.min(offset, end));
        int dx = horizontal() ? offset - getScrollX() : 0;
        int dy = horizontal() ? 0 : offset - getScrollY();
        // Moves the view's own scroll offset. The library's RecyclerView ignores scrollTo and
        // shifts its children instead, so there getScrollX and getScrollY stay 0.
        scrollTo(horizontal() ? offset : 0, horizontal() ? 0 : offset);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    // Measure spec along the list: a fixed size, the list's own size for match_parent, else unbounded.
    static int along(int size, int available, int parentSpec) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        if (size == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(parentSpec) != MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, available), MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int paddingX = getPaddingLeft() + getPaddingRight();
        int paddingY = getPaddingTop() + getPaddingBottom();
        int length = 0;
        int breadth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int marginX = params.leftMargin + params.rightMargin;
            int marginY = params.topMargin + params.bottomMargin;
            if (horizontal()) {
                child.measure(along(params.width, MeasureSpec.getSize(widthSpec) - paddingX - marginX, widthSpec),
                        getChildMeasureSpec(heightSpec, paddingY + marginY, params.height));
                length += child.getMeasuredWidth() + marginX;
                breadth = Math.max(breadth, child.getMeasuredHeight() + marginY);
            } else {
                child.measure(getChildMeasureSpec(widthSpec, paddingX + marginX, params.width),
                        along(params.height, MeasureSpec.getSize(heightSpec) - paddingY - marginY, heightSpec));
                length += child.getMeasuredHeight() + marginY;
                breadth = Math.max(breadth, child.getMeasuredWidth() + marginX);
            }
        }
        setMeasuredDimension(resolveSize((horizontal() ? length : breadth) + paddingX, widthSpec),
                resolveSize((horizontal() ? breadth : length) + paddingY, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) {
            return;
        }
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int left = x + params.leftMargin;
            int top = y + params.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            if (horizontal()) {
                x = left + child.getMeasuredWidth() + params.rightMargin;
            } else {
                y = top + child.getMeasuredHeight() + params.bottomMargin;
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    // Follows a drag along the list; on release a snap helper pages to the centred item.
    boolean track(MotionEvent event) {
        float position = horizontal() ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = position;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(position - lastTouch) > touchSlop) {
                    // The library reports SCROLL_STATE_DRAGGING to scroll listeners at this point;
                    // here only state 0 is ever reported.
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    scrollAlong((int) ((horizontal() ? getScrollX() : getScrollY()) + lastTouch - position));
                    lastTouch = position;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (snap != null && layout != null) {
                        // Jumps at once so that the centred item starts the visible area. The
                        // library flings with the release velocity, and its PagerSnapHelper
                        // smooth-scrolls until that item's centre meets the list's centre.
                        scrollToPosition(indexOfChild(PagerSnapHelper.findCenterView(layout, horizontal() ? HORIZONTAL : LinearLayoutManager.VERTICAL)));
                    } else {
                        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                            listener.onScrollStateChanged(this, 0);
                        }
                    }
                    return true;
                }
                break;
        }
        return dragging;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recycler;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        public final void bindViewHolder(VH holder, int position) {
            onBindViewHolder(holder, position);
        }

        public final void notifyDataSetChanged() {
            if (recycler != null) {
                recycler.update();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recycler;

        // Whether the list scrolls horizontally.
        public abstract boolean canScrollHorizontally();

        // Whether the list scrolls vertically.
        public abstract boolean canScrollVertically();

        public int getPosition(View view) {
            return recycler.indexOfChild(view);
        }
    }
}
