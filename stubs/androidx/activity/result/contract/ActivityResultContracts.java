// Stand-in for AndroidX ActivityResultContracts.RequestPermission: a request is granted when every answer is.
package androidx.activity.result.contract;

import android.content.pm.PackageManager;

public class ActivityResultContracts {
    public static class RequestPermission {
        public Boolean parseResult(int[] grantResults) {
            if (grantResults == null || grantResults.length == 0) {
                return false;
            }
            // Needs every answer granted, while AndroidX's parseResult returns true when any one
            // is.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }
}
