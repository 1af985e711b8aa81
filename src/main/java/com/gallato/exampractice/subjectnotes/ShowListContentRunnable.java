package com.gallato.exampractice.subjectnotes;

import android.view.View;

/**
 * Run by DelayedListCallback on the main thread: shows the list content and hides the loading
 * view.
 */
public final class ShowListContentRunnable implements Runnable {

    public final DelayedListCallback owner;

    public ShowListContentRunnable(DelayedListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DelayedListCallback callback = this.owner;
        callback.listener.outer.contentView.setVisibility(View.VISIBLE);
        callback.listener.outer.loadingView.setVisibility(View.GONE);
    }
}
