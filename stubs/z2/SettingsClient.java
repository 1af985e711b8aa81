// Stand-in for Mobile Ads: the settings client (calls may throw RemoteException, as over a binder);
// initialising reports to its listener on the main looper.
package z2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbpo;

public final class SettingsClient {
    public final Context context;
    private S0_2 listener;
    private zzbpo adapterCreator;

    public SettingsClient(Context context) {
        this.context = context;
    }

    public void zzs(S0_2 listener) throws RemoteException {
        this.listener = listener;
    }

    public void zzo(zzbpo adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }

    public void initialize() {
        S0_2 target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(target::a);
        }
    }
}
