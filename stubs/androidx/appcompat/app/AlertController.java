// Stand-in for AndroidX AlertController: the builder parameters of an alert dialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    /**
     * Unlike AndroidX, whose AlertParams also applies neutral buttons, list items, icon drawables
     * and custom title views, this stub carries only these fields and puts them straight on a
     * framework AlertDialog.
     */
    public static class AlertParams {
        public final Context mContext;
        public int mIconId;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public View mView;

        AlertParams(Context context) {
            this.mContext = context;
        }

        // Puts icon, title, message, buttons and custom view on the dialog.
        void apply(android.app.AlertDialog dialog) {
            if (mIconId != 0) {
                dialog.setIcon(mIconId);
            }
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            if (mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            }
            if (mNegativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener);
            }
            if (mView != null) {
                dialog.setView(mView);
            }
        }
    }
}
