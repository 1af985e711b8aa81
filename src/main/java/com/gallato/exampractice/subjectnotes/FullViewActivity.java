/*
 * Displays a note in a WebView. The toolbar title and the address to load both come from the
 * launching intent's extras. LoadListener is installed before the load, so the page-finished event
 * reaches DelayedContentCallback, which receives the listener and, through it, this activity. The
 * toolbar's up arrow finishes the screen.
 */
package com.gallato.exampractice.subjectnotes;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gallato.exampractice.R;

/**
 * Shows one note's PDF, given by the intent's "url" and "title" extras. The loading view stays
 * until the page has finished and DelayedContentCallback swaps in the content.
 */
public class FullViewActivity extends AppCompatActivity {
    public WebView contentView;
    public ProgressBar loadingView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        setSupportActionBar((Toolbar) findViewById(R.id.pdf_toolbar));
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        contentView = findViewById(R.id.pdf_view);
        loadingView = findViewById(R.id.pdf_loading);
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.setWebViewClient(new LoadListener(this));
        contentView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only closes this screen; the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    public static final class LoadListener extends WebViewClient {
        /**
         * Lets the callback reach the activity's views through this listener.
         */
        public final FullViewActivity outer;

        public LoadListener(FullViewActivity outer) {
            this.outer = outer;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            // A new callback object is created for every page-finished event rather than kept
            // between events.
            new DelayedContentCallback(this).onLoaded();
        }
    }
}
