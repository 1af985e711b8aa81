// Stand-in for AndroidX LinearLayoutManager: lays the list out in one row or one column.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;
    int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public void W0(int orientation) {
        this.orientation = orientation;
        if (recycler != null) {
            recycler.requestLayout();
        }
    }

    @Override
    public boolean e() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean d() {
        return orientation == VERTICAL;
    }
}
