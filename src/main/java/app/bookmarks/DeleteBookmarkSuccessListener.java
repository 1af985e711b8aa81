/*
 * Runs after the bookmark document has been rewritten. It confirms the delete, drops the item at
 * the parent's position from QuizStore.reviewItems, refreshes the adapter and closes the loading
 * dialog.
 */
package app.bookmarks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import app.cache.QuizStore;

/** This class implements a success listener for rewriting the bookmark list after a deletion. */
public final class DeleteBookmarkSuccessListener implements OnSuccessListener<Void> {
    public final SaveBookmarksListener parent;

    public DeleteBookmarkSuccessListener(final SaveBookmarksListener parent) { this.parent = parent; }

    @Override
    public final void onSuccess(final Void      aVoid) {
        Toast.makeText(parent.context, "Question Deleted Successfully", Toast.LENGTH_SHORT).show();
        // Removal must follow the rewrite, because SaveBookmarksListener builds the new ids from
        // the list while it still holds this item.
        QuizStore.reviewItems.remove(parent.position);
        parent.adapter.notifyDataSetChanged();
        parent.holder.dialog.dismiss();
    }
}
