// Stand-in for AndroidX ContextCompat's permission check: asks the framework Context.
package app.checks;

import android.content.Context;

public class PermissionChecker {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
