package app.bookmarks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/** This class implements a failure listener for rewriting the bookmark list after a deletion. */
public final class DeleteBookmarkFailureListener implements OnFailureListener {
    public final SaveBookmarksListener parent;

    public DeleteBookmarkFailureListener(final SaveBookmarksListener parent) { this.parent = parent; }

    /**
     * If rewriting the bookmark ids fails, QuizStore.reviewItems keeps the item, so the list still
     * shows it.
     */
    @Override
    public final void onFailure(final Exception e) {
        Toast.makeText(parent.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        parent.holder.dialog.dismiss();
    }
}
