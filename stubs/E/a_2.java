// Stand-in for AndroidX ContextCompat: permission check and colours through the framework Context.
package E;

import android.content.Context;

public class a_2 {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
