// Stand-in for AndroidX AlertDialog: a framework alert dialog built from AlertParams.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams a;

        public Builder(Context context) {
            a = new AlertController.AlertParams(context);
        }

        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(a.a);
            a.apply(dialog);
            return dialog;
        }
    }
}
