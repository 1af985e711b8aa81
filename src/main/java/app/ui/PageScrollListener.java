/*
 * Scroll listener that finds the item snapped to the centre on each scroll state change and makes
 * it the activity's current position. It then refreshes the header from that question's stored
 * state. A first visit turns status 0 into 1, review status 3 shows the help icon, the counter
 * shows the one-based position over the total, and the bookmark icon follows the stored flag. The
 * other listeners read the currentPosition it writes.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.cache.QuizStore;

import com.gallato.exampractice.R;
import com.gallato.exampractice.question.QuestionsActivity;

public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final QuestionsActivity activity;
    public final PagerSnapHelper snapHelper;

    public PageScrollListener(QuestionsActivity activity, PagerSnapHelper snapHelper) {
        this.activity = activity;
        this.snapHelper = snapHelper;
    }

    /**
     * Runs on every state change (dragging, settling, idle), not only when scrolling stops.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView = null;
        // The orientation helper matching the layout's scroll axis is used to locate the centred
        // child.
        if (layoutManager.canScrollHorizontally()) {
            snapView = PagerSnapHelper.findCenterView(layoutManager, this.snapHelper.getHorizontalHelper(layoutManager));
        } else if (layoutManager.canScrollVertically()) {
            snapView = PagerSnapHelper.findCenterView(layoutManager, this.snapHelper.getVerticalHelper(layoutManager));
        }
        int position = recyclerView.getLayoutManager().getPosition(snapView);
        this.activity.currentPosition = position;
        // Only the not-visited status 0 is promoted. Answered and review statuses survive
        // revisits.
        if (QuizStore.history.get(position).status == 0) {
            QuizStore.history.get(this.activity.currentPosition).status = 1;
        }

        if (QuizStore.history.get(this.activity.currentPosition).status == 3) {
            this.activity.helpIcon.setVisibility(View.VISIBLE);
        } else {
            this.activity.helpIcon.setVisibility(View.GONE);
        }

        // Example: index 4 of 20 questions shows 5/20.
        this.activity.questionCounter.setText(String.valueOf(this.activity.currentPosition + 1) + "/" + QuizStore.history.size());
        if (QuizStore.history.get(this.activity.currentPosition).bookmarked) {
            this.activity.bookmarkIcon.setImageResource(R.drawable.bookmarked);
        } else {
            this.activity.bookmarkIcon.setImageResource(R.drawable.bookmark);
        }
    }

    /**
     * Pixel-level scrolling is ignored; the screen updates only on state changes.
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
