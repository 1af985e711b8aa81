// Stand-in for Mobile Ads: its background executors (each task on a daemon thread).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzcbc {
    public static final Executor zza = command -> start(command, "AdWorker(bg)");
    public static final Executor zzb = command -> start(command, "AdWorker(init)");

    private zzcbc() {
    }

    private static void start(Runnable command, String name) {
        Thread thread = new Thread(command, name);
        thread.setDaemon(true);
        thread.start();
    }
}
