// Stand-in for Mobile Ads: its utilities. handler posts to the main looper; cachedValue holds a
// preference value (SettingsChangeListener refreshes it). No ad server here: URLs are only logged.
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class AdUtil {
    public static final MainHandler handler = new MainHandler(Looper.getMainLooper());

    public final AtomicReference<Object> cachedValue = new AtomicReference<>();

    /** Handles an ad URL for the given user agent; pings are not sent here, only logged. */
    public static void handleUrl(Context context, String userAgent, String url) {
        Log.i("Ads", "Ping (not sent) " + url + " as " + userAgent);
    }

    /** The URI's query parameters by name (null for no URI). */
    public static HashMap<String, String> loadUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            if (!TextUtils.isEmpty(name)) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }
}
