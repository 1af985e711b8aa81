// Stand-in for Mobile Ads: its executors; zze runs tasks on the main looper.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class zzcca {
    public static final Executor zze = command -> new Handler(Looper.getMainLooper()).post(command);

    private zzcca() {
    }
}
