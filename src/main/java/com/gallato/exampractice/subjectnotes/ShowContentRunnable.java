package com.gallato.exampractice.subjectnotes;

import android.view.View;

/**
 * Run by DelayedContentCallback on the main thread: shows the content view and hides the loading
 * view.
 */
public final class ShowContentRunnable implements Runnable {

    public final DelayedContentCallback owner;

    public ShowContentRunnable(DelayedContentCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DelayedContentCallback callback = this.owner;
        callback.listener.outer.contentView.setVisibility(View.VISIBLE);
        callback.listener.outer.loadingView.setVisibility(View.GONE);
    }
}
