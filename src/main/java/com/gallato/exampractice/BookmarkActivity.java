/*
 * Builds a vertical list of bookmarked questions from Firestore. onCreate resets the shared
 * QuizStore review state. With no bookmarks it shows the empty message at once; otherwise it shows
 * a non-cancellable loading dialog and requests one document from the "Questions" collection per
 * bookmark id. Every request reports to the same BookmarkLoadCallback, success through
 * TaggedDispatcher and failure through CallbackDispatcher, so the answers gathered in
 * QuizStore.reviewItems end up in one adapter. Both callback methods dismiss the dialog, but only
 * onComplete sets an adapter.
 */
package com.gallato.exampractice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.QuestionAdapter;
import app.cache.QuizCallback;
import app.cache.QuizStore;
import app.callback.CallbackDispatcher;
import app.callback.TaggedDispatcher;

/**
 * Loads every bookmarked question into QuizStore.reviewItems and lists them; tapping one offers
 * to delete it (QuestionAdapter).
 */
public class BookmarkActivity extends AppCompatActivity {
    public RecyclerView bookmarkList;
    public TextView emptyText;
    /**
     * Shown before the queries start and closed by either callback method, so the user cannot act
     * on the screen while the bookmarks load.
     */
    public Dialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        setSupportActionBar((Toolbar) findViewById(R.id.bookmark_toolbar));
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setTitle("Bookmarks");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bookmarkList = findViewById(R.id.bookmark_list);
        emptyText = findViewById(R.id.bookmark_empty);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bookmarkList.setLayoutManager(layoutManager);

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setCancelable(false);
        // WRAP_CONTENT on both axes sizes the dialog to its loading layout instead of the window's
        // default width.
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) loadingDialog.findViewById(R.id.loading_tv)).setText("Loading...");

        // Kind 7 adds each found question and counts every answer in pendingCount, so both start
        // empty.
        QuizStore.reviewItems.clear();
        QuizStore.pendingCount = 0;
        // With no bookmarks no request is sent, so the dialog never appears and no adapter is ever
        // set on the list.
        if (QuizStore.bookmarks.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        loadingDialog.show();
        BookmarkLoadCallback callback = new BookmarkLoadCallback();
        // Each bookmark entry is cast to String and used as a document id, and a non-String entry
        // throws ClassCastException here. The gets run asynchronously, so their answers can arrive
        // in any order.
        for (Object id : QuizStore.bookmarks) {
            QuizStore.firestore.collection("Questions").document((String) id).get()
                    .addOnSuccessListener(new TaggedDispatcher(callback, 7))
                    .addOnFailureListener(new CallbackDispatcher(callback, 8));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    // Target of CallbackDispatcher type 8: a bookmark could not be loaded.
    public interface BookmarkFailure extends QuizCallback {
    }

    // Target of TaggedDispatcher kind 7, completed once every bookmark has answered.
    public final class BookmarkLoadCallback implements BookmarkFailure {
        @Override
        public void onComplete() {
            QuestionAdapter adapter = new QuestionAdapter();
            // The adapter gets the same list object, not a copy, so it shows exactly what the load
            // collected.
            adapter.questions = QuizStore.reviewItems;
            bookmarkList.setAdapter(adapter);
            // Bookmarks existed, but the loaded list can still be empty, so the empty message is
            // checked again here.
            if (QuizStore.reviewItems.isEmpty()) emptyText.setVisibility(View.VISIBLE);
            loadingDialog.dismiss();
        }

        @Override
        public void onError() {
            Toast.makeText(BookmarkActivity.this, "Something went wrong! Please try again later", Toast.LENGTH_SHORT).show();
            loadingDialog.dismiss();
        }
    }
}
