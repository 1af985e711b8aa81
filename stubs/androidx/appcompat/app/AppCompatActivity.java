// Stand-in for AndroidX AppCompatActivity: a Toolbar as action bar, a fragment host and result launchers.
package androidx.appcompat.app;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

public class AppCompatActivity extends FragmentActivity {
    public static final AtomicInteger mNextLocalRequestCode = new AtomicInteger();
    public final ActivityResultRegistry mActivityResultRegistry = new ActivityResultRegistry();

    // The action bar set with setSupportActionBar(toolbar), or null before that.
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    // Needs a theme without a window action bar, as the library does.
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mActivityResultRegistry.dispatch(requestCode, grantResults);
    }
}
