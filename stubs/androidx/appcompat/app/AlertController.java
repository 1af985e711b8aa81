// Stand-in for AndroidX AlertController: the builder parameters of an alert dialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class AlertParams {
        public final Context a;
        public int c;
        public CharSequence e;
        public CharSequence g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        public CharSequence j;
        public DialogInterface.OnClickListener k;
        public View o;

        AlertParams(Context context) {
            this.a = context;
        }

        // Puts icon, title, message, buttons and custom view on the dialog.
        void apply(android.app.AlertDialog dialog) {
            if (c != 0) {
                dialog.setIcon(c);
            }
            if (e != null) {
                dialog.setTitle(e);
            }
            if (g != null) {
                dialog.setMessage(g);
            }
            if (h != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, h, i);
            }
            if (j != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, j, k);
            }
            if (o != null) {
                dialog.setView(o);
            }
        }
    }
}
