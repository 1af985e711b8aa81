/*
 * Robolectric tests of the policy screen's WebView. Online it loads the home page and shows a
 * loading view until progress reaches 100. It follows links inside the same WebView and lets back
 * walk the page history before finishing. Offline it shows the no-internet layout instead of the
 * page.
 */
package com.gallato.exampractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    @Test
    public void showsThePageAndBackWalksItsHistory() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertEquals("https://privacy-policy.example/home", shadowOf(policy.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, policy.webView.getVisibility());
        assertEquals(View.GONE, policy.noInternetLayout.getVisibility());
        // The loading view shows its placeholder until the page reports it is done.
        assertEquals(View.VISIBLE, policy.progressAnimation.getVisibility());
        assertNotNull(policy.progressAnimation.getDrawable());
        // Progress 100 is the signal that hides the loading view.
        shadowOf(policy.webView).getWebChromeClient().onProgressChanged(policy.webView, 100);
        assertEquals(View.GONE, policy.progressAnimation.getVisibility());
        shadowOf(policy.webView).pushEntryToHistory("https://privacy-policy.example/home");
        // The client loads a followed link in this same WebView, so it becomes the last loaded
        // URL.
        shadowOf(policy.webView).getWebViewClient().shouldOverrideUrlLoading(policy.webView, "https://privacy-policy.example/terms");
        assertEquals("https://privacy-policy.example/terms", shadowOf(policy.webView).getLastLoadedUrl());
        // The host WebView records each page it loads.
        shadowOf(policy.webView).pushEntryToHistory("https://privacy-policy.example/terms");
        // With two history entries, back calls goBack once and keeps the screen; after that no
        // earlier page remains, so the next back finishes.
        policy.onBackPressed();
        assertEquals(1, shadowOf(policy.webView).getGoBackInvocations());
        assertFalse(policy.isFinishing());
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
        PolicyActivity other = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        // The toolbar home button finishes the screen as well.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }

    @Test
    public void offlineShowsTheNoInternetLayout() {
        ActivityController<PolicyActivity> controller = Robolectric.buildActivity(PolicyActivity.class);
        // The network is removed before setup because the connectivity check runs while the screen
        // is created; controller.get() gives the not-yet-created activity so its service can be
        // reached.
        shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PolicyActivity policy = controller.setup().get();
        assertEquals(View.GONE, policy.webView.getVisibility());
        assertEquals(View.VISIBLE, policy.noInternetLayout.getVisibility());
    }
}
