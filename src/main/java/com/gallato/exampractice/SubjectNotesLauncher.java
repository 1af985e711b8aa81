/*
 * A DismissCallback that, on dismiss, opens SubjectNotesActivity from the MainActivity held by the
 * NavigationItemListener it was built with.
 */
package com.gallato.exampractice;

import utils.DismissCallback;

import android.content.Intent;

import com.gallato.exampractice.subjectnotes.SubjectNotesActivity;

public final class SubjectNotesLauncher implements DismissCallback {
    /**
     * Only its mainActivity is used, both as the intent's context and as the activity that starts
     * it.
     */
    public final MainActivity.NavigationItemListener mainActivityHolder;

    public SubjectNotesLauncher(MainActivity.NavigationItemListener mainActivityHolder) {
        this.mainActivityHolder = mainActivityHolder;
    }

    @Override
    public void onDismiss() {
        MainActivity.NavigationItemListener holder = this.mainActivityHolder;
        holder.mainActivity.startActivity(new Intent(holder.mainActivity, SubjectNotesActivity.class));
    }
}
