/*
 * Dialog button listener that closes its owning debug menu dialog on every click, whichever button
 * or index was pressed.
 */
package app.util;

import android.content.DialogInterface;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    
    public final DebugMenuDialog owner;
    
    public ActionClickListener(DebugMenuDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        owner.close();
    }
}
