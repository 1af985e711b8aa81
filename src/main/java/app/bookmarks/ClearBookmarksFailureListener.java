package app.bookmarks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/** This class implements an OnFailureListener for handling the failure of updating the bookmark count. */
public final class ClearBookmarksFailureListener implements OnFailureListener {
    public final SaveBookmarksListener parent;

    public ClearBookmarksFailureListener(final SaveBookmarksListener parent) { this.parent = parent; }

    /**
     * Failure here affects only the stored bookmark count. The id rewrite runs separately and may
     * still have succeeded.
     */
    @Override
    public final void onFailure(final Exception e) {
        final String failureMessage = e.getMessage();
        Toast.makeText(parent.context, failureMessage, Toast.LENGTH_SHORT).show();
        parent.holder.dialog.dismiss();
    }
}
