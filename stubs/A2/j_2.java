// Stand-in for Mobile Ads: runs the settings manager's set-up for a context (kind 18).
package A2;

import android.content.Context;

import z2.T0_2;

public class j_2 implements Runnable {
    public final int kind;
    private final T0_2 manager;
    private final Context context;

    public j_2(int kind, T0_2 manager, Context context) {
        this.kind = kind;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
