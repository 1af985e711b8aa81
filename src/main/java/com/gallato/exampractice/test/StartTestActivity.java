/*
 * Shows the summary screen for the selected test. It blocks the screen with a loading dialog while
 * the Firestore "Questions" collection is queried for the current rank's category and the current
 * level's test id. On success, the callback fills the title, test number, question count, score
 * and time from the static state in QuizStore; on failure it shows a toast. Both paths close the
 * dialog.
 */
package com.gallato.exampractice.test;

import app.base.BaseActivity;
import app.cache.QuizCallback;
import app.cache.QuizStore;
import app.callback.TaggedDispatcher;
import listeners.BackClickListener;
import listeners.NextClickListener;
import app.tasks.AdLoadTask;
import core.FieldFilter;
import app.insets.WindowInsetsHelper;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.Filter;
import com.gallato.exampractice.R;

public class StartTestActivity extends BaseActivity {

    public TextView titleText;
    public TextView testNumberText;
    public TextView questionCountText;
    public TextView scoreText;
    public TextView timeText;
    public Button nextButton;

    public Dialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_test);
        LinearLayout rootLayout = findViewById(R.id.root_v);
        WindowInsetsHelper.apply(rootLayout, this);
        titleText = findViewById(R.id.headings);
        testNumberText = findViewById(R.id.test_number);
        questionCountText = findViewById(R.id.question_count_v);
        scoreText = findViewById(R.id.score_v);
        timeText = findViewById(R.id.time_v);
        nextButton = findViewById(R.id.next_button_r);

        ImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new BackClickListener(this));

        nextButton.setOnClickListener(new NextClickListener(this));

        // The dialog cannot be cancelled, so it stays up until one of the two callback methods
        // dismisses it.
        loadingDialog = new Dialog(StartTestActivity.this);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView loadingTextView = loadingDialog.findViewById(R.id.loading_tv);
        loadingTextView.setText("Loading...");

        loadingDialog.show();

        // onComplete reads only QuizStore statics, not the query snapshot; the question count
        // shown is the size of QuizStore.history when it runs.
        QuizCallback callback = new QuizCallback() {
            @Override
            public void onComplete() {
                titleText.setText(QuizStore.rankings.get(QuizStore.currentRank).name);
                // currentLevel counts from zero, so level 0 is shown as "Test No. 1".
                testNumberText.setText("Test No. " + (QuizStore.currentLevel + 1));
                questionCountText.setText(String.valueOf(QuizStore.history.size()));
                scoreText.setText(String.valueOf(QuizStore.levelStats.get(QuizStore.currentLevel).score));
                timeText.setText(String.valueOf(QuizStore.levelStats.get(QuizStore.currentLevel).timeLimit));
                loadingDialog.dismiss();
            }

            @Override
            public void onError() {
                Toast.makeText(StartTestActivity.this, "Something went wrong! Please try again later", Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }
        };

        // Cleared before the query starts, so the count shown in onComplete starts from an empty
        // list.
        QuizStore.history.clear();

        // Both filters use the same rank and level indexes that onComplete later displays. The
        // success listener is TaggedDispatcher and the failure listener is AdLoadTask, each
        // wrapping the same callback with tag 11.
        QuizStore.firestore.collection("Questions")
                .where(new Filter.UnaryFilter(FieldPath.of("CATEGORY"), FieldFilter.Operator.EQUAL, QuizStore.rankings.get(QuizStore.currentRank).id))
                .where(new Filter.UnaryFilter(FieldPath.of("TEST"), FieldFilter.Operator.EQUAL, QuizStore.levelStats.get(QuizStore.currentLevel).testId))
                .get()
                .addOnSuccessListener(new TaggedDispatcher(callback, 11))
                .addOnFailureListener(new AdLoadTask(callback, 11));

    }
}
