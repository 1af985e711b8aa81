// Stand-in for AndroidX HandlerCompat: an asynchronous Handler on a looper.
package handlers;

import android.os.Handler;
import android.os.Looper;

public class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
