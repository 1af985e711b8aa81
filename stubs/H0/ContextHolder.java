// Stand-in for Lottie: the network cache's context holder.
package H0;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
