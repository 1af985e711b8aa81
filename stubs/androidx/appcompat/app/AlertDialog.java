// Stand-in for AndroidX AlertDialog: a framework alert dialog built from AlertParams.
package androidx.appcompat.app;

import android.content.Context;

/**
 * The library's AlertDialog extends AppCompatDialog, not the framework dialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext);
            P.apply(dialog);
            return dialog;
        }
    }
}
