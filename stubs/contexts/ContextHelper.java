// Stand-in for AndroidX core: ContextCompat.startActivity with options.
package contexts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ContextHelper {
    private ContextHelper() {
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
