/*
 * Shows the result of a finished quiz and saves it. onCreate sorts the shared QuizStore.history
 * into correct, wrong and skipped counts and picks a message. It fills a pie chart by setting the
 * charting library's data fields directly, works out the new total score and coin balance, and
 * calls saveResults. saveResults builds a Firestore write batch by hand for the bookmarks, profile
 * and per-test score documents. A second saveResults call follows once QuizStore.bookmarks has
 * been synced with the bookmarked flags in history. The answers dialog sets the unlock, wait and
 * countdown views that CountdownReceiver updates while it is registered, from onResume to onPause.
 */
package com.gallato.exampractice.result;

import app.bookmarks.MultiActionClickListener;

import mutation.PatchMutation;
import mutation.Precondition;

import parsing.ParsedUpdateData;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;
import com.gallato.exampractice.MainActivity;
import com.gallato.exampractice.R;

import app.cache.QuizCallback;
import app.cache.QuizStore;
import app.cache.ScoreUpdateListener;

import app.callback.CallbackDispatcher;
import app.callback.TaggedDispatcher;

import app.model3.ScoreButtonListener;

import app.insets.WindowInsetsHelper;

import app.tasks.AdLoadTask;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Displays one quiz result; most state lives in public fields that onCreate writes and that
 * saveResults, the answers dialog and the receiver read.
 */
public class ScoreActivity extends AppCompatActivity {

    /**
     * Fallback for the TIME_TAKEN extra when the starting intent does not carry it.
     */
    public static final int DEFAULT_VALUE = 0;
    public TextView scoreView;
    public TextView coinsView;
    public TextView timeView;
    public TextView totalView;
    public TextView correctView;
    public TextView wrongView;
    public TextView skippedView;
    public TextView messageView;
    public Button homeButton;
    public Button restartButton;
    public Button answersButton;
    public LinearLayout unlockLayout;
    public LinearLayout waitLayout;
    public TextView countdownMessage;
    public TextView countdownText;
    public TextView coinsMessage;
    /**
     * Total to store as TOTAL_SCORE: the user's stored total plus how far this run beats the
     * level's previous best.
     */
    public int bonusScore;
    /**
     * The user's coin balance plus one coin per correct answer.
     */
    public int coins;
    /**
     * Parsed in onCreate from MainActivity.userToken.
     */
    public int questionLimit = 0;
    /**
     * Coin price shown in the answers dialog; it is compared with coins to decide whether the
     * coins button gets a listener.
     */
    public int answerCoinCost = 0;
    public long timeTaken;
    public int attemptCount = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    public int skippedCount = 0;
    /**
     * Equals correctCount; compared with the level's stored score to decide whether this run is a
     * new best.
     */
    public int score;
    public Dialog loadingDialog;
    public PieChart scoreChart;
    public View container;
    /**
     * Registered in onResume and unregistered in onPause and onStop.
     */
    public final CountdownReceiver countdownReceiver = new CountdownReceiver();

    public final void saveResults() {

        // Copy the three values into locals so the success listener gets exactly what this call
        // wrote.
        final int currentScore = score;
        final int currentBonusScore = bonusScore;
        final int currentCoins = coins;

        // Both outcomes dismiss the loading dialog opened in onCreate; only an error also shows a
        // toast.
        final QuizCallback callBack = new QuizCallback() {
            @Override
            public void onComplete() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError() {
                Toast.makeText(ScoreActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_LONG).show();
                loadingDialog.dismiss();
            }
        };

        FirebaseFirestore firestore = QuizStore.firestore;
        // Makes sure the Firestore client exists before the batch reads its userDataReader and
        // client fields below.
        firestore.ensureClientConfigured();
        WriteBatch firestoreBatch = new WriteBatch(firestore);

        ArrayMap<String, Object> bookmarksArrayMap = new ArrayMap<>();

        // Keys are numbered from 1 in list order, so bookmarks [a, b] become BM1_ID=a and
        // BM2_ID=b; an empty list yields an empty map.
        for (int i = 0; i < QuizStore.bookmarks.size(); i += 1) {
            bookmarksArrayMap.put("BM" + (i+1) + "_ID", QuizStore.bookmarks.get(i));
        }

        String userId = FirebaseAuth.getInstance().getUid();
        // Fails with NullPointerException when nobody is signed in, before any write is queued.
        Objects.requireNonNull(userId);
        DocumentReference bookmarksRef = QuizStore.firestore.collection("USERS")
                .document(userId)
                .collection("USER_DATA")
                .document("BOOKMARKS");

        // SetOptions.DEFAULT replaces the whole BOOKMARKS document, so keys left over from an
        // older, longer list do not survive.
        firestoreBatch.set(bookmarksRef, bookmarksArrayMap, SetOptions.DEFAULT);

        DocumentReference userProfileRef = QuizStore.firestore.collection("USERS").document(FirebaseAuth.getInstance().getUid());

        ArrayMap<String, Object> userProfileArrayMap = new ArrayMap<>();

        // TOTAL_SCORE is written only when this run beats the level's stored score; TOTAL_COINS
        // and the bookmark count are written every time.
        if (currentScore > QuizStore.levelStats.get(QuizStore.currentLevel).score) {
            userProfileArrayMap.put("TOTAL_SCORE", currentBonusScore);
        }
        userProfileArrayMap.put("TOTAL_COINS", currentCoins);
        userProfileArrayMap.put("BOOKMARKS", QuizStore.bookmarks.size());

        // Parsing the map yields the data, field mask and transforms that a PatchMutation needs.
        ParsedUpdateData parsedUserProfileArrayMap = firestoreBatch.firestore.userDataReader.parseUpdateData(userProfileArrayMap);

        // the batch only takes references from its own Firestore instance and only before commit
        if (userProfileRef.firestore != firestoreBatch.firestore) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
        if (firestoreBatch.committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        // Queued as a patch limited to the parsed field mask, with a precondition that the
        // document exists, so other profile fields are left untouched.
        firestoreBatch.mutations.add(new PatchMutation(userProfileRef.key,
                parsedUserProfileArrayMap.data,
                parsedUserProfileArrayMap.fieldMask,
                new Precondition(null, true),
                parsedUserProfileArrayMap.fieldTransforms));

        // Same test as above: with a previous best of 4, a score of 6 is stored under the level's
        // testId in MY_SCORES and a score of 4 is not. The merge keeps other tests' entries.
        if (currentScore > QuizStore.levelStats.get(QuizStore.currentLevel).score) {
            DocumentReference scoreRef = userProfileRef.collection("USER_DATA").document("MY_SCORES");

            ArrayMap<String, Object> scoreArrayMap = new ArrayMap<>();
            scoreArrayMap.put(QuizStore.levelStats.get(QuizStore.currentLevel).testId, currentScore);

             firestoreBatch.set(scoreRef, scoreArrayMap, SetOptions.MERGE_ALL_FIELDS);
        }

        final Task<Void> commitTask;

        if (firestoreBatch.committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }

        // Marked committed before the write is sent, so any later use of this batch throws.
        firestoreBatch.committed = true;

        // An empty batch completes at once with a null result instead of calling the client.
        if (firestoreBatch.mutations.size() > 0) {
            commitTask = firestoreBatch.firestore.client.write(firestoreBatch.mutations);
        }
        else {
            commitTask = Tasks.forResult(null);
        }


        // Success goes to ScoreUpdateListener with the copied values and the callback; failure
        // goes to AdLoadTask with the same callback.
        commitTask.addOnSuccessListener(new ScoreUpdateListener(currentScore, currentBonusScore, currentCoins, callBack)).addOnFailureListener(new AdLoadTask(callBack, 10));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setTitle("Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The loading dialog cannot be cancelled, so it stays up until a saveResults callback
        // dismisses it.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.loading_item);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView loadingText = loadingDialog.findViewById(R.id.loading_text);
        loadingText.setText("Loading...");
        loadingDialog.show();

        // Both values are parsed from MainActivity strings; a non-numeric value throws
        // NumberFormatException and stops onCreate.
        questionLimit = Integer.parseInt(MainActivity.userToken);
        answerCoinCost = Integer.parseInt(MainActivity.userRole);

        container = findViewById(R.id.container);
        scoreView = (TextView) findViewById(R.id.score_view);
        coinsView = (TextView) findViewById(R.id.coins_view);
        timeView = (TextView) findViewById(R.id.time_view);
        totalView = (TextView) findViewById(R.id.total_view);
        correctView = (TextView) findViewById(R.id.correct_view);
        wrongView = (TextView) findViewById(R.id.wrong_view);
        skippedView = (TextView) findViewById(R.id.skipped_view);
        messageView = (TextView) findViewById(R.id.message_view);
        homeButton = (Button) findViewById(R.id.home_btn);
        restartButton = (Button) findViewById(R.id.restart_btn);
        answersButton = (Button) findViewById(R.id.answers_btn);
        BottomNavigationView bottomAdView = (BottomNavigationView) findViewById(R.id.bottomAdView);

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScoreActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears every recorded answer and status in the shared history before the restart
                // continues.
                for (int i = 0; i < QuizStore.history.size(); i += 1) {
                    QuizStore.history.get(i).selectedOption = -1;
                    QuizStore.history.get(i).status = 0;
                }

                WindowInsetsHelper adBanner = new WindowInsetsHelper(new TaggedDispatcher(ScoreActivity.this, 4));
                adBanner.resetInsets(ScoreActivity.this);
            }
        });

        answersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WindowInsetsHelper.applyInsets(ScoreActivity.this);

                showQuizOverForm();
            }
        });

        // An answer of -1 counts as skipped, a match with answer counts as correct, and
        // anything else counts as wrong.
        for (int i = 0; i < QuizStore.history.size(); i++) {
            if (QuizStore.history.get(i).selectedOption == -1) {
                skippedCount += 1;
            } else if (QuizStore.history.get(i).selectedOption == QuizStore.history.get(i).answer) {
                correctCount += 1;
            } else {
                wrongCount += 1;
            }
        }

        // Fraction of questions answered correctly; with an empty history this is 0/0, which gives
        // NaN.
        float percent = (float) correctCount / (correctCount + wrongCount + skippedCount);


        // Rounded to tenths: 7 of 10 gives 7 (okay), 3 of 4 gives 7.5 and rounds to 8 (good), 4 of
        // 10 gives 4 (bad). Math.round of NaN is 0, so an empty quiz gets the bad message.
        switch(Math.round(10*percent)) {
            case 5:
            case 6:
            case 7:
                messageView.setText(Html.fromHtml(getResources().getString(R.string.str_score_message_okay)));
                break;
            case 8:
            case 9:
            case 10:
                messageView.setText(Html.fromHtml(getResources().getString(R.string.str_score_message_good)));
                break;
            default:
                messageView.setText(Html.fromHtml(getResources().getString(R.string.str_score_message_bad)));
        }

        correctView.setText(String.valueOf(correctCount));
        wrongView.setText(String.valueOf(wrongCount));
        skippedView.setText(String.valueOf(skippedCount));
        // The total comes from the history size, which equals the sum of the three counts.
        totalView.setText(String.valueOf(QuizStore.history.size()));

        // One point per correct answer; wrong and skipped answers cost nothing.
        score = correctCount;
        scoreChart = (PieChart) findViewById(R.id.scoreChart);

        scoreChart.setUsePercentValues(true);
        scoreChart.setDrawHoleEnabled(true);
        scoreChart.setTransparentCircleRadius(45f);
        scoreChart.setHoleRadius(45f);
        scoreChart.setDescription("Score Card");

        // animate the chart in on both axes over 1.4 seconds
        ChartAnimator chartAnimator = scoreChart.mAnimator;
        // Only the Y animator carries the chart's update listener, so its frames drive the
        // redraws; both run for 1400 ms, so the X phase keeps pace with them.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0f, 1f);
        animatorY.setDuration(1400);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(chartAnimator, "phaseX", 0f, 1f);
        animatorX.setDuration(1400);
        animatorY.addUpdateListener(chartAnimator.mListener);
        animatorX.start();
        animatorY.start();

        // Entry x-indexes 0, 1 and 2 pair the counts with the Correct, Wrong and Skipped labels
        // added to xVals below.
        ArrayList<Entry> vals1 = new ArrayList<Entry>();
        vals1.add(new Entry((float) correctCount, 0));
        vals1.add(new Entry((float) wrongCount, 1));
        vals1.add(new Entry((float) skippedCount, 2));

        YAxis.AxisDependency leftAxis = YAxis.AxisDependency.LEFT;
        YAxis.AxisDependency rightAxis = YAxis.AxisDependency.RIGHT;

        // The data set is filled by writing its fields directly; calcMinMax then derives mYMin and
        // mYMax from the three entries.
        PieDataSet set1 = new PieDataSet();
        set1.mColors = null;
        set1.mValueColors = null;
        set1.mLabel = "DataSet";
        set1.mAxisDependency = leftAxis;
        set1.mHighlightEnabled = true;
        set1.mDrawValues = true;
        set1.mValueTextSize = 17.0F;
        set1.mVisible = true;
        set1.mColors = new ArrayList<>();
        set1.mValueColors = new ArrayList<>();
        set1.mColors.add(Color.rgb(140, 234, 255));
        set1.mValueColors.add(Color.BLACK);
        set1.mLabel = "";
        set1.mYMax = 0.0F;
        set1.mYMin = 0.0F;
        set1.mYVals = vals1;
        set1.calcMinMax(vals1.size());
        set1.mShift = 18.0F;

        // Replaces the single colour set above with the library's COLORS template, used slice by
        // slice in order.
        ArrayList<Integer> setColors = new ArrayList<>();
        for (int color : ColorTemplate.COLORS) {
            setColors.add(color);
        }
        set1.mColors = setColors;

        ArrayList<String> xVals = new ArrayList<String>();

        xVals.add("Correct");
        xVals.add("Wrong");
        xVals.add("Skipped");

        ArrayList<IDataSet> dataSets = new ArrayList<IDataSet>();
        dataSets.add(set1);

        // PieData fields start at zero and are recomputed below from xVals and dataSets.
        PieData data = new PieData(0);
        data.mYMax = 0.0F;
        data.mYMin = 0.0F;
        data.mLeftAxisMax = 0.0F;
        data.mLeftAxisMin = 0.0F;
        data.mRightAxisMax = 0.0F;
        data.mRightAxisMin = 0.0F;
        data.mYValCount = 0;
        data.mXValMaximumLength = 0.0F;
        data.mXVals = xVals;
        data.mDataSets = dataSets;

        // no data set may hold more entries than there are x-values
        for (int i = 0; i < dataSets.size(); i++) {
            if (dataSets.get(i).getEntryCount() > xVals.size()) {
                throw new IllegalArgumentException("One or more of the DataSet Entry arrays are longer than the x-values array of this ChartData object.");
            }
        }

        // Total entry count across all data sets; here one set of three entries gives 3.
        data.mYValCount = 0;
        int entryCount = 0;
        for (int i = 0; i < dataSets.size(); i++) {
            entryCount += dataSets.get(i).getEntryCount();
        }
        data.mYValCount = entryCount;

        // overall and per-axis value ranges
        if (dataSets.size() >= 1) {
            // Min and max start at opposite extremes so the first data set replaces both, and they
            // fall back to 0 if nothing lowers the minimum. With counts 7, 2 and 1 the range is 1
            // to 7.
            data.mYMin = Float.MAX_VALUE;
            data.mYMax = -Float.MAX_VALUE;
            for (int i = 0; i < dataSets.size(); i++) {
                IDataSet dataSet = dataSets.get(i);
                dataSet.calcMinMax(entryCount);
                if (dataSet.getYMin() < data.mYMin) {
                    data.mYMin = dataSet.getYMin();
                }
                if (dataSet.getYMax() > data.mYMax) {
                    data.mYMax = dataSet.getYMax();
                }
            }
            if (data.mYMin == Float.MAX_VALUE) {
                data.mYMin = 0.0F;
                data.mYMax = 0.0F;
            }

            // The left-axis range starts from the first left-dependent set and widens over the
            // rest.
            IDataSet firstLeftSet = null;
            for (IDataSet dataSet : dataSets) {
                if (dataSet.getAxisDependency() == leftAxis) {
                    firstLeftSet = dataSet;
                    break;
                }
            }
            if (firstLeftSet != null) {
                data.mLeftAxisMax = firstLeftSet.getYMax();
                data.mLeftAxisMin = firstLeftSet.getYMin();
                for (IDataSet dataSet : dataSets) {
                    if (dataSet.getAxisDependency() == leftAxis) {
                        if (dataSet.getYMin() < data.mLeftAxisMin) {
                            data.mLeftAxisMin = dataSet.getYMin();
                        }
                        if (dataSet.getYMax() > data.mLeftAxisMax) {
                            data.mLeftAxisMax = dataSet.getYMax();
                        }
                    }
                }
            }

            IDataSet firstRightSet = null;
            for (IDataSet dataSet : dataSets) {
                if (dataSet.getAxisDependency() == rightAxis) {
                    firstRightSet = dataSet;
                    break;
                }
            }
            if (firstRightSet != null) {
                data.mRightAxisMax = firstRightSet.getYMax();
                data.mRightAxisMin = firstRightSet.getYMin();
                for (IDataSet dataSet : dataSets) {
                    if (dataSet.getAxisDependency() == rightAxis) {
                        if (dataSet.getYMin() < data.mRightAxisMin) {
                            data.mRightAxisMin = dataSet.getYMin();
                        }
                        if (dataSet.getYMax() > data.mRightAxisMax) {
                            data.mRightAxisMax = dataSet.getYMax();
                        }
                    }
                }
            }

            // An axis with no data sets copies the other axis's range; set1 is left-dependent, so
            // the right axis takes the left range.
            if (firstLeftSet == null) {
                data.mLeftAxisMax = data.mRightAxisMax;
                data.mLeftAxisMin = data.mRightAxisMin;
            } else if (firstRightSet == null) {
                data.mRightAxisMax = data.mLeftAxisMax;
                data.mRightAxisMin = data.mLeftAxisMin;
            }
        } else {
            data.mYMax = 0.0F;
            data.mYMin = 0.0F;
        }

        // length of the longest x-value label
        if (xVals.size() <= 0) {
            data.mXValMaximumLength = 1.0F;
        } else {
            // Starts at 1, so empty labels still give a length of 1; Correct and Skipped give the
            // maximum of 7.
            int maxLength = 1;
            for (int i = 0; i < xVals.size(); i++) {
                int length = xVals.get(i).length();
                if (length > maxLength) {
                    maxLength = length;
                }
            }
            data.mXValMaximumLength = maxLength;
        }

        // One formatter wraps a DecimalFormat with one decimal place and thousands grouping, so 70
        // shows as 70.0; every data set shares it.
        CallbackDispatcher mFormatter = new CallbackDispatcher(15);
        mFormatter.target = new DecimalFormat("###,###,##0.0");
        for (IDataSet dataSet : dataSets) {
            dataSet.setValueFormatter(mFormatter);
        }
        // setData is called only after the ranges and the formatter are in place.
        scoreChart.setData(data);

        scoreView.setText(String.valueOf(score));

        // The level's stored best score.
        int q = QuizStore.levelStats.get(QuizStore.currentLevel).score;

        // A new best adds only the gain to the user's total: best 3, score 7 and total 50 give 54.
        // Otherwise the total is unchanged.
        if (score > q) {
            bonusScore = score - q;
            bonusScore += QuizStore.currentUser.score;
        } else {
            bonusScore = QuizStore.currentUser.score;
        }

        // Every correct answer earns one coin, whether or not the run is a new best.
        coins = QuizStore.currentUser.coins;
        coins += score;

        coinsView.setText("" + coins);

        // A missing extra gives 0, which shows as 00:00 min.
        timeTaken = getIntent().getLongExtra("TIME_TAKEN", DEFAULT_VALUE);

        // Seconds are the remainder after whole minutes: 125000 ms gives 2 minutes and 125 - 120 =
        // 5 seconds, shown as 02:05 min.
        String timeTakenText = String.format(
                "%02d:%02d min",
                TimeUnit.MILLISECONDS.toMinutes(timeTaken),
                TimeUnit.MILLISECONDS.toSeconds(timeTaken) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeTaken))
        );

        timeView.setText(timeTakenText);
        // This save sends the bookmark list as it stood when the quiz ended.
        saveResults();

        // Syncs bookmarks with the flags in history: a flagged id is added once, an unflagged one
        // is removed, and the count is refreshed only when the list changes.
        for (int j = 0; j < QuizStore.history.size(); j += 1) {
            String qid = QuizStore.history.get(j).id;
            if (QuizStore.history.get(j).bookmarked) {
                if (!QuizStore.bookmarks.contains(qid)) {
                    QuizStore.bookmarks.add(qid);
                    QuizStore.placeholderUser.bookmarkCount = QuizStore.bookmarks.size();
                }
            }
            else {
                if (QuizStore.bookmarks.contains(qid)) {
                    QuizStore.bookmarks.remove(qid);
                    QuizStore.placeholderUser.bookmarkCount = QuizStore.bookmarks.size();
                }
            }
        }

        // This save sends the synced bookmark map and count; its callback dismisses the loading
        // dialog again.
        saveResults();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity; the item still goes to the superclass, and its result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds and shows the answers dialog, storing its unlock, wait and countdown views in fields
     * that CountdownReceiver then updates.
     */
    private void showQuizOverForm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ScoreActivity.this);
        LayoutInflater inflater = LayoutInflater.from(ScoreActivity.this);
        View dialogLayout = inflater.inflate(R.layout.unlock_ad_item, null);
        builder.setView(dialogLayout);

        coinsMessage = (TextView) dialogLayout.findViewById(R.id.coins_message);
        unlockLayout = (LinearLayout) dialogLayout.findViewById(R.id.unlock_layout);
        waitLayout = (LinearLayout) dialogLayout.findViewById(R.id.wait_layout);

        final LinearLayout coinsButton = (LinearLayout) dialogLayout.findViewById(R.id.coins_btn);
        final TextView coinsText = (TextView) dialogLayout.findViewById(R.id.coins_text);
        final ImageView closeButton = (ImageView) dialogLayout.findViewById(R.id.close_button);
        countdownText = (TextView) dialogLayout.findViewById(R.id.countdown_text);
        countdownMessage = (TextView) dialogLayout.findViewById(R.id.countdown_message);

        final AlertDialog dialog = builder.create();
        dialog.show();

        coinsMessage.setText("To view answers watch ads or use " + answerCoinCost + " coins !");

        // The coins button gets a listener only when the balance covers the cost: with a cost of
        // 20, a balance of 20 is enough, while 19 shows No sufficient coins and the button does
        // nothing.
        if (coins < answerCoinCost) {
            coinsText.setText("No sufficient coins");
        }
        else {
            coinsText.setText("Use " + answerCoinCost + " coins (" + coins + ")");

            coinsButton.setOnClickListener(new ScoreButtonListener(this, dialog,0));
        }

        // The close and unlock listeners are attached whether or not the coins button is enabled.
        closeButton.setOnClickListener(new MultiActionClickListener(dialog,1));

        unlockLayout.setOnClickListener(new ScoreButtonListener(this, dialog, 1));


    }

    @Override
    public final void onStop() {
        // Unregistering again after onPause throws IllegalArgumentException, which is ignored
        // here.
        try {
            unregisterReceiver(countdownReceiver);
        }
        catch (Exception ignored) {

        }
        super.onStop();
    }

    @Override
    public final void onPause() {
        try {
            unregisterReceiver(countdownReceiver);
        }
        catch (Exception ignored) {

        }
        super.onPause();
        Log.i("FadeMove", "Unregistered broadcast receiver");
    }

    @Override
    public final void onResume() {
        try {
            // Broadcasts for this action arrive only while the activity is resumed.
            registerReceiver(countdownReceiver, new IntentFilter("com.gallato.exampractice"));
        }
        catch (Exception ignored) {

        }
        super.onResume();
        Log.i("FadeMove", "Registered broadcast receiver");
    }

    /**
     * Updates the answers dialog from countdown broadcasts. Each view access is wrapped because
     * the dialog views stay null until showQuizOverForm has run, and the resulting
     * NullPointerException is ignored.
     */
    private final class CountdownReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                long countdown = intent.getLongExtra("countdown", 0);
                // Splits the countdown in milliseconds: 3723000 gives 1 h, 2 m and 3 s, shown as 1
                // : 2 : 3.
                long hours = (countdown / 3600000) % 60;
                long minutes = (countdown / 60000) % 60;
                long secs = (countdown / 1000) % 60;
                String countdownTimeText = hours + " : " + minutes + " : " + secs;
                try {
                    countdownText.setText(countdownTimeText);
                }
                catch (Exception ignored) {

                }

                boolean timerRunning = intent.getBooleanExtra("countdownTimerRunning",false);

                try {
                    // A running timer hides the unlock layout and shows the wait layout with hours
                    // and minutes; otherwise the time resets to 0 : 0 : 0 and the unlock layout
                    // shows.
                    if (timerRunning) {
                        String countdownMessageText = "Ads will come after " + hours + " h & " + minutes + " m";
                        countdownMessage.setText(countdownMessageText);

                        unlockLayout.setVisibility(View.GONE);
                        waitLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        countdownText.setText("0 : 0 : 0");
                        countdownMessage.setText("CountdownTimerNotRunning");

                        waitLayout.setVisibility(View.GONE);
                        unlockLayout.setVisibility(View.VISIBLE);
                    }
                }
                catch (Exception ignored) {

                }

                try {
                    // A finished flag shows the unlock layout again, overriding the visibility set
                    // by the running branch above.
                    boolean timerFinished = intent.getBooleanExtra("countdownTimerFinished", false);
                    if (timerFinished) {
                        unlockLayout.setVisibility(View.VISIBLE);
                        waitLayout.setVisibility(View.GONE);
                    }
                }
                catch (Exception ignored) {

                }
            }
        }
    }
}
