// Stand-in for Mobile Ads: runs the settings manager's set-up for a context on a worker (kind 15);
// the same step as A2.j_2.
package B2;

import android.content.Context;

import z2.T0_2;

public final class g0_2 extends A2.j_2 {
    public g0_2(int kind, T0_2 manager, Context context) {
        super(kind, manager, context);
    }
}
