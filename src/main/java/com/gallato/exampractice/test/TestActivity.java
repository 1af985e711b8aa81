/*
 * Lists the tests of the chosen category using two chained Firestore reads. onCreate shows the
 * loading dialog, empties QuizStore.levelStats and reads the category's document from "QUIZ". On
 * success, TestListCallback reads the user's "MY_SCORES" document, and when that succeeds
 * ScoreCallback turns levelStats into numbered text rows and sets the list's click handler. A
 * failure at either step goes to the same toast-and-dismiss path, which leaves the list without an
 * adapter. The scores are read only after the tests, because they are set on entries that the
 * first read put in levelStats.
 */
package com.gallato.exampractice.test;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import J5.QuizInfo;

import app.cache.QuizCallback;
import app.cache.QuizStore;
import app.callback.CallbackDispatcher;
import app.callback.TaggedDispatcher;

import com.gallato.exampractice.R;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

import questions.QuestionItem;

/**
 * Lists the tests of the current category with the user's best score in each; a pick opens
 * StartTestActivity for that test.
 */
public class TestActivity extends AppCompatActivity {
    public ListView testList;
    public Dialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // QuizStore.currentRank must be a valid index into rankings, and that entry must be a
        // QuizInfo, or this line throws.
        QuizInfo category = (QuizInfo) QuizStore.rankings.get(QuizStore.currentRank);
        setSupportActionBar((Toolbar) findViewById(R.id.test_toolbar));
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setTitle(category.name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        testList = findViewById(R.id.test_list);

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) loadingDialog.findViewById(R.id.loading_tv)).setText("Loading...");
        // Closed only by ScoreCallback.onComplete or by onError, so it stays up across both reads.
        loadingDialog.show();

        // Kind 12 appends one entry per test, so a previous category's tests are dropped first.
        QuizStore.levelStats.clear();
        TestListCallback callback = new TestListCallback();
        // category.id names the document that holds this category's tests.
        QuizStore.firestore.collection("QUIZ").document(category.id).get()
                .addOnSuccessListener(new TaggedDispatcher(callback, 12))
                .addOnFailureListener(new CallbackDispatcher(callback, 11));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    // Target of CallbackDispatcher type 11: a load of this screen failed.
    public interface TestFailure extends QuizCallback {
    }

    // Target of TaggedDispatcher kind 12: the tests are in levelStats, their best scores come next.
    public final class TestListCallback implements TestFailure {
        @Override
        public void onComplete() {
            // The score document lives under the signed-in user's uid, so each user sees their own
            // best scores.
            ScoreCallback scoreCallback = new ScoreCallback();
            // The default kind sets each test's score from the field named by its test id.
            QuizStore.firestore.collection("USERS").document(FirebaseAuth.getInstance().getUid())
                    .collection("USER_DATA").document("MY_SCORES").get()
                    .addOnSuccessListener(new TaggedDispatcher(scoreCallback, 14))
                    .addOnFailureListener(new CallbackDispatcher(scoreCallback, 11));
        }

        @Override
        public void onError() {
            Toast.makeText(TestActivity.this, "Something went wrong! Please try again later", Toast.LENGTH_SHORT).show();
            loadingDialog.dismiss();
        }

        // Target of TaggedDispatcher's default kind: the scores are in, so the list is shown.
        public final class ScoreCallback implements TestFailure {
            @Override
            public void onComplete() {
                ArrayList<String> rows = new ArrayList<>();
                // Rows follow levelStats order and are numbered from 1. For example, index 0 with
                // chapter Algebra, score 4 and 10 questions gives "Test 1: Algebra" and "Best
                // score: 4 / 10" on two lines.
                for (int index = 0; index < QuizStore.levelStats.size(); index++) {
                    QuestionItem test = QuizStore.levelStats.get(index);
                    rows.add("Test " + (index + 1) + ": " + test.chapter + "\nBest score: " + test.score + " / " + test.questionCount);
                }
                testList.setAdapter(new ArrayAdapter<>(TestActivity.this, android.R.layout.simple_list_item_1, rows));
                testList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The list position equals the levelStats index because the rows were
                        // built in that order; the chosen test's index is left in
                        // QuizStore.currentLevel.
                        QuizStore.currentLevel = position;
                        // This screen is not finished, so back from the test returns to the list.
                        startActivity(new Intent(TestActivity.this, StartTestActivity.class));
                    }
                });
                loadingDialog.dismiss();
            }

            @Override
            public void onError() {
                // Delegates, so a failed score read ends exactly like a failed test read.
                TestListCallback.this.onError();
            }
        }
    }
}
