// Stand-in for Material BottomSheetDialog: a dialog that u() cancels.
package a4;

import android.app.Dialog;
import android.content.Context;

public class i_2 extends Dialog {
    public i_2(Context context) {
        super(context);
    }

    public void u() {
        cancel();
    }
}
