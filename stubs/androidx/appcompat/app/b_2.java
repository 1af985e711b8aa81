// Stand-in for AndroidX AlertDialog (the obfuscated form the account and feedback dialogs use).
package androidx.appcompat.app;

import android.content.Context;

public class b_2 extends android.app.AlertDialog {
    b_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.AlertParams a;

        public a_2(Context context) {
            a = new AlertController.AlertParams(context);
        }

        public b_2 a() {
            b_2 dialog = new b_2(a.a);
            a.apply(dialog);
            return dialog;
        }
    }
}
