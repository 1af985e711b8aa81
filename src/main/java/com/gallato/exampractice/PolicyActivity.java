/*
 * Shows the privacy policy page in a WebView that is created in code and placed inside a layout
 * container. A toolbar with an up button sits above it, and a Lottie animation follows the page's
 * load progress. When there is no active network, the WebView is hidden and a no-internet layout
 * is shown instead. Back steps through the WebView's history before leaving. PolicyChromeClient
 * shows full-screen custom views on the decor view and restores the saved UI flags and orientation
 * when they are hidden.
 */
package com.gallato.exampractice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

import app.insets.WindowInsetsHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class PolicyActivity extends AppCompatActivity {

    public WebView webView;
    public LinearLayout noInternetLayout;
    public LottieAnimationView progressAnimation;
    public LinearLayout webViewContainer;
    public Animation fadeAnimation;
    /**
     * Assigned in the constructor and applied to the WebView in onCreate.
     */
    public final String userAgent;

    public PolicyActivity() {
        this.userAgent = "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19";
    }

    @Override
    public final void onBackPressed() {
        // Back goes through page history first; it only leaves the activity when the WebView has
        // nowhere to go back to.
        if (!this.webView.canGoBack()) {
            super.onBackPressed();
            return;
        }
        this.webView.goBack();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.policy_a);

        // Attaches the insets handling to the layout root, before the toolbar is set up.
        WindowInsetsHelper.attach(findViewById(R.id.rel_p), this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_policy));
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowCustomEnabled(false);
        getSupportActionBar().setTitle("Privacy Policy");
        // The up button this enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.progressAnimation = findViewById(R.id.progress_bar);
        this.webViewContainer = findViewById(R.id.rel_2);
        this.noInternetLayout = findViewById(R.id.no_internet_rel);

        this.fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);
        // Built in code rather than taken from the layout, sized to fill its container, and added
        // to the container view.
        this.webView = new WebView(this);
        this.webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.webView.setFitsSystemWindows(false);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setPadding(15, 15, 15, 15);
        this.webViewContainer.addView(this.webView);
        this.webView.getSettings().setUserAgentString(this.userAgent);
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setWebViewClient(new PolicyWebViewClient());
        this.webView.setWebChromeClient(new PolicyChromeClient());
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setBlockNetworkLoads(false);
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        this.webView.getSettings().setDomStorageEnabled(true);
        // A cached copy is used whenever one exists, even if it is stale; the network is only used
        // otherwise.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // This replaces the agent set earlier from userAgent, so the value from the string
        // resource is the one the page receives.
        this.webView.getSettings().setUserAgentString(getString(2131886111));
        // Loading starts before the connectivity check, and only visibility depends on the result.
        this.webView.loadUrl("https://privacy-policy.example/home");

        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        // Any non-null active network counts, whether or not it is connected; only a null one
        // shows the no-internet layout.
        if (networkInfo != null) {
            this.webView.setVisibility(View.VISIBLE);
            this.noInternetLayout.setVisibility(View.GONE);
            return;
        }
        this.webView.setVisibility(View.GONE);
        this.noInternetLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // This one item id finishes the activity. Every item then still falls through to super.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final class PolicyWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }
    }

    /**
     * The fields hold the custom view and its callback, along with the UI flags and orientation
     * saved when it was shown, so they can be restored later.
     */
    public final class PolicyChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;
        public int originalSystemUiVisibility;
        public int originalOrientation;

        public PolicyChromeClient() {
        }

        @Override
        public final Bitmap getDefaultVideoPoster() {
            // A poster bitmap is returned only while a custom view is showing.
            if (this.customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(PolicyActivity.this.getApplicationContext().getResources(), 2130837573);
        }

        @Override
        public final void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public final void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Progress runs from 0 to 100. The animation's visibility switches once the load
            // reaches 100.
            if (i >= 100) {
                PolicyActivity.this.progressAnimation.setVisibility(8);
            } else {
                PolicyActivity.this.progressAnimation.setVisibility(0);
            }
        }

        @Override
        public final void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            View view2 = this.customView;
            // When a custom view is already showing, it is hidden and the new one is not shown.
            if (view2 != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // The current flags and orientation are saved before the custom view changes them, so
            // onHideCustomView can put them back.
            this.originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = getRequestedOrientation();
            this.customViewCallback = customViewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(-1, -1));
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }
}
