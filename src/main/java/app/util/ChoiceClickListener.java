/*
 * Dialog click listener that stores the clicked item's index in the shared AtomicInteger,
 * overwriting any earlier choice; it does not close the dialog.
 */
package app.util;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {

    public final AtomicInteger selected;

    public ChoiceClickListener(AtomicInteger selected) {
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        selected.set(i);
    }
}
