/*
 * One click listener class shared by several dialogs. The constructor stores a target object and
 * an int kind, and onClick closes that target in the way kind selects.
 */
package app.bookmarks;

import android.app.AlertDialog;
import android.view.View;

import com.gallato.exampractice.MainActivity;
import com.gallato.exampractice.result.ScoreActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    
    public final int kind;
    /**
     * Cast in onClick according to kind; a target of the wrong type throws ClassCastException only
     * when the click happens.
     */
    public final Object target;
    
    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    // kind selects what the shared listener does with its target
    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0 expects an AndroidX AlertDialog, kind 1 a framework AlertDialog, and any other value a BottomSheetDialog.
            case 0 -> {
                boolean debug = MainActivity.debugMode;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) target;
                dialog.dismiss();
            }
            case 1 -> {
                int defaultValue = ScoreActivity.DEFAULT_VALUE;
                AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();
            }
            default -> {
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) target;
                // cancel() rather than dismiss(), so any cancel listener on the bottom sheet also
                // runs before it closes.
                dialog.cancel();
            }
        }
    }
}
