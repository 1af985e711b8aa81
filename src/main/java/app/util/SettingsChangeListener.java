/*
 * Preference listener that, after any preference change, rereads the value for the key given at
 * construction through PrefsReader and stores it in the owner's cachedValue. Because the
 * callback's own key argument is not used, a change to any preference triggers the reread.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final AdUtil owner;
    public final Context context;
    public final String key;

    public SettingsChangeListener(AdUtil owner, Context context, String key) {
        this.owner = owner;
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                                String key) {
        owner.cachedValue.set(PrefsReader.read(context, this.key));
    }
}
