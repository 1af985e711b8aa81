// Stand-in for AndroidX ActivityResultRegistry: registers permission launchers and hands them Android's answers.
package androidx.activity.result;

import android.app.Activity;

import java.util.HashMap;

public class ActivityResultRegistry {
    final HashMap<Integer, c_2> launchers = new HashMap<>();

    public c_2 c(String key, Activity owner, e.c_2 contract, ActivityResultCallback<Boolean> callback) {
        c_2 launcher = new c_2(owner, key.hashCode() & 0xffff, contract, callback);
        launchers.put(launcher.requestCode, launcher);
        return launcher;
    }

    // Called by the activity with Android's answer to a launcher's request.
    public void dispatch(int requestCode, int[] grantResults) {
        c_2 launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.callback.onActivityResult(launcher.contract.a(grantResults));
        }
    }
}
