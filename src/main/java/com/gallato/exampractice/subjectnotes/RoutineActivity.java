/*
 * Shows the exam routine in a WebView with a fixed toolbar title and a fixed address, in the same
 * way as the note viewer. LoadListener waits for the page-finished event and then runs
 * DelayedListCallback, which receives the listener and can reach this activity through it.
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
 * Shows the exam routine PDF. The loading view stays until the page has finished and
 * DelayedListCallback swaps in the content.
 */
public class RoutineActivity extends AppCompatActivity {
    public WebView contentView;
    public ProgressBar loadingView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        setSupportActionBar((Toolbar) findViewById(R.id.pdf_toolbar));
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setTitle("Exam Routine");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        contentView = findViewById(R.id.pdf_view);
        loadingView = findViewById(R.id.pdf_loading);
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.setWebViewClient(new LoadListener(this));
        // The address is built in, so unlike the note viewer this screen needs no intent extras.
        contentView.loadUrl("https://papers.example/madhyamikmcq/routine.pdf");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled; every item still reaches the superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    public static final class LoadListener extends WebViewClient {
        public final RoutineActivity outer;

        public LoadListener(RoutineActivity outer) {
            this.outer = outer;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            // Each finished page creates a new callback, and nothing is kept between events.
            new DelayedListCallback(this).onLoaded();
        }
    }
}
