/*
 * Runs the Mobile Ads SDK setup at most once per AdsInitializer, with MainActivity as the context.
 * initialize() lets only the first call through to initializeMobileAdsSdk(). That method queues an
 * InitCallback on the object from T0_2.c() under its lock, unless that object's state ends the
 * call early. It then runs the setup calls under a second lock and runs the final step on one of
 * two executors or on the calling thread, as two flag checks decide.
 */
package app.bookmarks;

import A2.j_2;
import B2.g0_2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbn;
import com.gallato.exampractice.MainActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import z2.S0_2;
import z2.T0_2;

public final class AdsInitializer {
    
    public final MainActivity activity;
    /**
     * getAndSet(true) returns the old value, so only the first caller sees false, even among
     * concurrent threads; the flag is never reset.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    
    public AdsInitializer(MainActivity activity) {
        this.activity = activity;
    }
    
    public final void initialize() {
        if (!initStarted.getAndSet(true)) {
            initializeMobileAdsSdk();
        }
    }
    
    private void initializeMobileAdsSdk() {
        InitCallback initListener = new InitCallback();
        T0_2 settingsManager = T0_2.c();
        
        // If c is already true, the callback is only added to b. If d is true, b() runs and
        // nothing is added. Otherwise c is set and the callback is added before setup continues.
        synchronized (settingsManager.a) {
            if (settingsManager.c) {
                settingsManager.b.add(initListener);
                return;
            }
            
            if (settingsManager.d) {
                settingsManager.b();
                return;
            }
            
            settingsManager.c = true;
            settingsManager.b.add(initListener);
        }
        
        if (activity == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        
        synchronized (settingsManager.e) {
            try {
                settingsManager.a(activity);
                settingsManager.f.zzs(new S0_2(settingsManager));
                settingsManager.f.zzo(new zzbpo());
                settingsManager.g.getClass();
                settingsManager.g.getClass();
            } catch (RemoteException e) {
                zzcbn.zzk("MobileAdsSettingManager initialization failed", e);
            }
            
            zzbdc.zza(activity);
            
            // Both branches also need the zzks value to be true. The first flag picks the zza
            // executor and the second the zzb executor. If neither holds, e(activity) runs on this
            // thread while the lock on e is still held.
            if (((Boolean) zzbet.zza.zze()).booleanValue()
                    && ((Boolean) z2.u_2.d.c.zza(zzbdc.zzks)).booleanValue()) {
                zzcbn.zze("Initializing on bg thread");
                zzcbc.zza.execute(new g0_2(15, settingsManager, activity));
            } else if (((Boolean) zzbet.zzb.zze()).booleanValue()
                    && ((Boolean) z2.u_2.d.c.zza(zzbdc.zzks)).booleanValue()) {
                zzcbc.zzb.execute(new j_2(18, settingsManager, activity));
            } else {
                zzcbn.zze("Initializing on calling thread");
                settingsManager.e(activity);
            }
        }
    }
}
