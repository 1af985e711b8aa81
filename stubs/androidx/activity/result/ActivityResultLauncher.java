// Stand-in for AndroidX ActivityResultLauncher: asks Android for a permission on behalf of its owner.
package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContracts;

public class ActivityResultLauncher {
    final Activity owner;
    final int requestCode;
    final ActivityResultContracts.RequestPermission contract;
    final ActivityResultCallback<Boolean> callback;

    ActivityResultLauncher(Activity owner, int requestCode, ActivityResultContracts.RequestPermission contract, ActivityResultCallback<Boolean> callback) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(String permission) {
        // Calls Activity.requestPermissions directly, while AndroidX launches the contract's
        // intent through the registry.
        owner.requestPermissions(new String[] {permission}, requestCode);
    }
}
