/*
 * Bridges a load-finished callback to the UI: onLoaded posts a ShowContentRunnable to a
 * main-looper Handler with a 1500 ms delay, and that runnable then reveals the content.
 */
package com.gallato.exampractice.subjectnotes;

import android.os.Handler;
import android.os.Looper;

public final class DelayedContentCallback implements callbacks.LoadCallback {

    public final FullViewActivity.LoadListener listener;

    public DelayedContentCallback(FullViewActivity.LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onLoaded() {
        (new Handler(Looper.getMainLooper())).postDelayed(new ShowContentRunnable(this), 1500L);
    }
}
