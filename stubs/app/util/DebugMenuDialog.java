// Stand-in for Mobile Ads: the debug menu dialog; gestureHandler keeps the gesture that opens it.
package app.util;

import android.app.Dialog;

import com.google.android.gms.internal.ads.zzdwj;

public final class DebugMenuDialog {
    public static final class GestureHandler {
        public volatile zzdwj gesture = zzdwj.SHAKE;

        public void zzl(zzdwj gesture) {
            this.gesture = gesture;
        }
    }

    public final GestureHandler gestureHandler = new GestureHandler();
    public final Dialog dialog;

    public DebugMenuDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void close() {
        dialog.dismiss();
    }
}
