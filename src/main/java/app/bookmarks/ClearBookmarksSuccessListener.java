package app.bookmarks;

import com.google.android.gms.tasks.OnSuccessListener;

/** This class implements a success listener for updating the bookmark count. */
public final class ClearBookmarksSuccessListener implements OnSuccessListener<Void> {
    public final SaveBookmarksListener parent;

    public ClearBookmarksSuccessListener(final SaveBookmarksListener parent) { this.parent = parent; }

    /**
     * Leaves reviewItems alone. The removal happens only in DeleteBookmarkSuccessListener.
     */
    @Override
    public final void onSuccess(final Void      aVoid) {
        parent.adapter.notifyDataSetChanged();
        parent.holder.dialog.dismiss();
    }
}
