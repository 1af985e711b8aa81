// Stand-in for AndroidX ActivityResultContracts.RequestPermission: a request is granted when every answer is.
package e;

import android.content.pm.PackageManager;

public class c_2 {
    public Boolean a(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
