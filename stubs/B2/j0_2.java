// Stand-in for Volley set-up: supplies the "volley" cache directory under the app's cache dir.
package B2;

import android.content.Context;

import java.io.File;

public final class j0_2 {
    private final Context context;
    private File dir;

    public j0_2(Context context) {
        this.context = context;
    }

    public synchronized File get() {
        if (dir == null) {
            dir = new File(context.getCacheDir(), "volley");
        }
        return dir;
    }
}
