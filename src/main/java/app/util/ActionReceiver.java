/*
 * Broadcast receiver that, for any intent it receives, first calls zzcbm.zzi() and then refreshes
 * AppState using the receiving context.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.zzcbm;

public final class ActionReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        zzcbm.zzi();
        startup.AppState.refresh(context);
    }
}
