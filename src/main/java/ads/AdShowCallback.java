package ads;

import adformats.OnShowListener;

import android.util.Log;

/**
 * Told when an interstitial is put on screen; only logged.
 */
public final class AdShowCallback implements OnShowListener {
    @Override
    public void onShown() {
        Log.d("AdShowCallback", "Interstitial shown");
    }
}
