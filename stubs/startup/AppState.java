// Stand-in for Mobile Ads device state: refresh(context) re-reads whether the device is interactive.
package startup;

import android.content.Context;
import android.os.PowerManager;

public final class AppState {
    public static volatile boolean interactive;

    private AppState() {
    }

    public static void refresh(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        interactive = powerManager != null && powerManager.isInteractive();
    }
}
