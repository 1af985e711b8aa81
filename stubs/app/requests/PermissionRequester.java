// Stand-in for AndroidX ActivityCompat's permission request: asks the framework Activity.
package app.requests;

import android.app.Activity;

public class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
