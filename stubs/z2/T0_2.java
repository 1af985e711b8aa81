// Stand-in for Mobile Ads: MobileAdsSettingManager. a guards c (set-up started), d (set up) and the
// queued listeners b; e guards the set-up; f is the settings client; g the request configuration.
package z2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class T0_2 {
    private static final T0_2 INSTANCE = new T0_2();

    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public SettingsClient f;
    public final Object g = new Object();

    public static T0_2 c() {
        return INSTANCE;
    }

    /** Creates the settings client for the context once. */
    public void a(Context context) {
        if (f == null) {
            f = new SettingsClient(context.getApplicationContext());
        }
    }

    /** Tells the queued listeners, on the main looper, that set-up is complete, and empties the queue. */
    public void b() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            listeners = new ArrayList<>(b);
            b.clear();
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (OnInitializationCompleteListener listener : listeners) {
            main.post(listener::onInitializationComplete);
        }
    }

    /** Runs the set-up. */
    public void e(Context context) {
        f.initialize();
    }
}
