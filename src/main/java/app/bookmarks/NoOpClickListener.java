/*
 * Dialog button listener whose onClick does nothing, ignoring both the dialog and the button
 * index.
 */
package app.bookmarks;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
