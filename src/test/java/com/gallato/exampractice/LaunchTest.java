/*
 * Runs SplashActivity through its connectivity check and its routing to the next screen. The
 * no-internet dialog shows at start, and a connectivity broadcast with or without an active
 * network decides whether it stays. After a real wait, the next started activity is read:
 * MainActivity with loaded data for a seeded user, LoginActivity without one, and none when
 * offline or when loading fails.
 */
package com.gallato.exampractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.cache.QuizStore;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        TestData.reset();
        TestData.seedQuiz();
    }

    /**
     * Sets or clears the active network and broadcasts the change; returns null if no activity was
     * started.
     */
    private Intent launch(boolean connected) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.noInternetDialog.isShowing());
        ConnectivityManager connectivity = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestData.idle();
        assertEquals(!connected, splash.noInternetDialog.isShowing());
        // A wall-clock sleep followed by another idle gives any delayed start time to run.
        Thread.sleep(2300);
        TestData.idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void signedInUserGetsDataAndMainScreen() throws Exception {
        TestData.seedUser(12, 30);
        Intent next = launch(true);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A seeded user's launch fills the rankings, the placeholder user's name and the current
        // score.
        assertEquals("Mathematics", QuizStore.rankings.get(0).name);
        assertEquals(TestData.NAME, QuizStore.placeholderUser.name);
        assertEquals(12, QuizStore.currentUser.score);
    }

    @Test
    public void newUserGoesToLogin() throws Exception {
        Intent next = launch(true);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineKeepsTheDialog() throws Exception {
        // Offline, the dialog stays and nothing starts.
        assertNull(launch(false));
    }

    @Test
    public void failedLoadShowsToastAndStays() throws Exception {
        TestData.seedUser(0, 0);
        // The network is turned off after seeding, so loading the user's data fails.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().disableNetwork();
        assertNull(launch(true));
        assertEquals("Something went wrong! Please try again later", ShadowToast.getTextOfLatestToast());
    }
}
