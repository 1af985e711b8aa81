// Stand-in for Mobile Ads: reads a value from the app's default preferences.
package app.util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PrefsReader {
    private PrefsReader() {
    }

    /** The value stored under key, of whatever type it was stored with, or null. */
    public static Object read(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
    }
}
