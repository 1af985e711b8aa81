/*
 * Turns a bottom-navigation selection into a freshly created fragment, which it hands to
 * MainActivity.showFragment. Each selection builds a new fragment instance.
 */
package com.gallato.exampractice;

import android.view.MenuItem;

import app.account.AccountFragment;
import app.fragments.HomeFragment;
import app.fragments.LeaderboardFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom navigation of MainActivity: Home, Leaderboard and Account replace the shown fragment.
 */
public final class ActivityBottomNavClickListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public ActivityBottomNavClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.leaderboard) {
            activity.showFragment(new LeaderboardFragment());
        } else if (id == R.id.nav_account) {
            activity.showFragment(new AccountFragment());
        } else {
            activity.showFragment(new HomeFragment());
        }
        // Returning true tells the navigation view to show the tapped item as selected.
        return true;
    }
}
