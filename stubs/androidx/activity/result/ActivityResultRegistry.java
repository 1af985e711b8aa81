// Stand-in for AndroidX ActivityResultRegistry: registers permission launchers and hands them Android's answers.
package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;

public class ActivityResultRegistry {
    final HashMap<Integer, ActivityResultLauncher> launchers = new HashMap<>();

    public ActivityResultLauncher register(String key, Activity owner, ActivityResultContracts.RequestPermission contract, ActivityResultCallback<Boolean> callback) {
        ActivityResultLauncher launcher = new ActivityResultLauncher(owner, key.hashCode() & 0xffff, contract, callback);
        launchers.put(launcher.requestCode, launcher);
        return launcher;
    }

    // Called by the activity with Android's answer to a launcher's request.
    public void dispatch(int requestCode, int[] grantResults) {
        ActivityResultLauncher launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.callback.onActivityResult(launcher.contract.parseResult(grantResults));
        }
    }
}
