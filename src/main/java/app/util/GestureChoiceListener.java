/*
 * Dialog button listener that applies the pending gesture choice and then closes the owning debug
 * menu. It compares the index in selected with initialValue, sends nothing if they are equal, and
 * otherwise maps the index to a zzdwj value passed to gestureHandler.zzl.
 */
package app.util;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.zzdwj;

import java.util.concurrent.atomic.AtomicInteger;

public final class GestureChoiceListener implements DialogInterface.OnClickListener {

    public final DebugMenuDialog owner;
    public final AtomicInteger selected;
    public final int initialValue;
    public final int shakeValue;
    public final int flickValue;

    public GestureChoiceListener(DebugMenuDialog owner, AtomicInteger selected,
                                 int initialValue, int shakeValue, int flickValue) {
        this.owner = owner;
        this.selected = selected;
        this.initialValue = initialValue;
        this.shakeValue = shakeValue;
        this.flickValue = flickValue;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Example: with initial 0, shake 1 and flick 2, selecting 2 sends FLICK, 0 sends nothing
        // and 3 sends NONE. The owner is closed in every case.
        if (selected.get() != initialValue) {
            if (selected.get() == shakeValue) {
                owner.gestureHandler.zzl(zzdwj.SHAKE);
            } else if (selected.get() == flickValue) {
                owner.gestureHandler.zzl(zzdwj.FLICK);
            } else {
                owner.gestureHandler.zzl(zzdwj.NONE);
            }
        }
        owner.close();
    }
}
