// Stand-in for AndroidX FragmentActivity: an activity that hosts fragments through its fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.removeAll();
    }
}
