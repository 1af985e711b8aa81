// Stand-in for AndroidX ActivityResultLauncher: asks Android for a permission on behalf of its owner.
package androidx.activity.result;

import android.app.Activity;

public class c_2 {
    final Activity owner;
    final int requestCode;
    final e.c_2 contract;
    final ActivityResultCallback<Boolean> callback;

    c_2(Activity owner, int requestCode, e.c_2 contract, ActivityResultCallback<Boolean> callback) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void O(String permission) {
        owner.requestPermissions(new String[] {permission}, requestCode);
    }
}
