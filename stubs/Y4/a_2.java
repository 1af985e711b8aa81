// Stand-in for in-app messaging display: the controller holding the active message (m) and its callbacks (n).
package Y4;

import android.app.Activity;

public class a_2 {
    public k5.h m;
    public W4.n_2 n;
    /** The activity the active message is shown on. */
    public Activity shownOn;

    /** Shows the active message on the activity. */
    public void c(Activity activity) {
        shownOn = activity;
    }
}
