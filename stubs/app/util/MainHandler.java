// Stand-in for Mobile Ads: its handler on the main looper.
package app.util;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
