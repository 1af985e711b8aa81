// Stand-in for AndroidX FragmentActivity: an activity that hosts fragments through its fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class i_2 extends Activity {
    final w_2 fragments = new w_2(this);

    public w_2 v() {
        return fragments;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.removeAll();
    }
}
