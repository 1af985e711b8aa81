/*
 * Quiz screen that shows the questions in QuizStore.history. If the list is empty it closes at
 * once; otherwise it binds its views, sets the header from the current ranking and level, and
 * marks and shows the first question. The questions are shown in a horizontally snapping
 * RecyclerView, with a grid of question numbers in a drawer. Each button and icon gets a listener
 * built from this activity. A QuizTimer sized from the level's time limit starts last. The back
 * key asks before leaving, and the timer is cancelled on exit and in onDestroy.
 */
package com.gallato.exampractice.question;

import app.ui.QuizTimer;
import app.ui.PreviousListener;
import app.ui.NextListener;
import app.ui.ClearAnswerListener;
import app.ui.DrawerOpenListener;
import app.ui.ToggleModeListener;
import app.ui.DrawerCloseListener;
import app.ui.MarkReviewListener;
import app.ui.SubmitDialogListener;
import app.ui.QuestionPagerAdapter;
import app.ui.QuestionAdapter;
import app.ui.BookmarkListener;
import app.ui.PageScrollListener;

import app.cache.QuizStore;

import app.insets.WindowInsetsHelper;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.gallato.exampractice.R;

public class QuestionsActivity extends AppCompatActivity {
    /**
     * Static, so the sound choice lasts across quiz screens in the same process; here only the
     * icon is chosen from it.
     */
    public static boolean soundEnabled = true;
    public DrawerLayout drawerLayout;
    public RecyclerView questionList;
    public GridView questionGrid;
    public ImageView soundIcon;
    /**
     * Created and started at the end of onCreate, then cancelled by the exit dialog's Yes button
     * and by onDestroy.
     */
    public QuizTimer countDownTimer;
    public long elapsedMillis;
    public TextView questionCounter, timerText;
    public TextView subjectTitle;
    public Button finishButton;
    public ImageView helpIcon;
    /**
     * Index of the shown question, starting at 0, while the header counter is 1-based.
     */
    public int currentPosition;
    public ImageView bookmarkIcon, expandIcon;
    public ImageView openDrawerIcon, closeDrawerIcon;
    public ImageButton toolbarMenuButton;
    public QuestionPagerAdapter listAdapter;
    public QuestionAdapter gridAdapter;
    public Button nextButton, previousButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        WindowInsetsHelper.applyTopInset((LinearLayout) findViewById(R.id.containerLay), this);

        // QuizStore.history holds the questions; with none there is nothing to show, so the screen
        // closes before any view is bound.
        if (QuizStore.history.isEmpty()) {
            Toast.makeText(QuestionsActivity.this, "Please check internet connection and try", Toast.LENGTH_SHORT).show();
            finish();
        } else {

            // There is data
            // Do the data binding
            questionList = findViewById(R.id.question_list);
            questionCounter = findViewById(R.id.ques_counter);
            timerText = findViewById(R.id.timer);
            subjectTitle = findViewById(R.id.subject_title);
            previousButton = findViewById(R.id.previous_btn);
            nextButton = findViewById(R.id.next_button);
            finishButton = findViewById(R.id.finish_button);
            bookmarkIcon = findViewById(R.id.bookmark_button);
            expandIcon = findViewById(R.id.expand_button);

            openDrawerIcon = findViewById(R.id.open_drawer);
            closeDrawerIcon = findViewById(R.id.close_drawer);
            drawerLayout = findViewById(R.id.navigation_drawer);
            toolbarMenuButton = findViewById(R.id.menu_toolbar_btn);
            questionGrid = findViewById(R.id.ques_grid);
            helpIcon = findViewById(R.id.help_icon);
            soundIcon = findViewById(R.id.sound_icon);

            currentPosition = 0;

            // Set the header
            questionCounter.setText("1/" + QuizStore.history.size());
            // The title is the current ranking's name followed by the 1-based level; e.g.
            // currentLevel 2 shows "<name> - 3".
            subjectTitle.setText(QuizStore.rankings.get(QuizStore.currentRank).name + " - " + (QuizStore.currentLevel + 1));

            // Only the first question is marked here, since it is the one shown when the screen
            // opens.
            QuizStore.history.get(0).status = 1;

            // Set the bookmark icon
            if (QuizStore.history.get(0).bookmarked) bookmarkIcon.setImageResource(R.drawable.ic_bookmark_filled_add);
            else bookmarkIcon.setImageResource(R.drawable.ic_bookmark_hollow);

            // The pager adapter gets the QuizStore.history list itself, so both read the same
            // question objects.
            listAdapter = new QuestionPagerAdapter();
            listAdapter.questions = QuizStore.history;
            questionList.setAdapter(listAdapter);

            LinearLayoutManager llm = new LinearLayoutManager(1);
            llm.setOrientation(RecyclerView.HORIZONTAL);
            questionList.setLayoutManager(llm);
            int quesCount = QuizStore.history.size();

            // The grid gets only the question count and this activity, not the list.
            gridAdapter = new QuestionAdapter();
            gridAdapter.activity = QuestionsActivity.this;
            gridAdapter.count = quesCount;
            questionGrid.setAdapter(gridAdapter);

            MediaPlayer.create(QuestionsActivity.this, R.raw.submit_sound_effect).release();
            MediaPlayer bgSound = MediaPlayer.create(QuestionsActivity.this, R.raw.submit_sound_effect);

            bgSound.setLooping(true);
            // Never started, so it is let go at once.
            bgSound.release();
            if (soundEnabled) {
                soundIcon.setImageResource(R.drawable.ic_volume);
            } else {
                // set mute drawable here
                soundIcon.setImageResource(R.drawable.ic_volume_mute);
            }

            // Snapping makes each horizontal swipe settle on one whole question, and the scroll
            // listener is given the same helper.
            PagerSnapHelper pSnapHelper = new PagerSnapHelper();
            pSnapHelper.attachToRecyclerView(questionList);

            questionList.addOnScrollListener(new PageScrollListener(this, pSnapHelper));

            // Each listener is built from this activity, after all the views above are bound.
            openDrawerIcon.setOnClickListener(new PreviousListener(this));

            closeDrawerIcon.setOnClickListener(new NextListener(this));

            nextButton.setOnClickListener(new ClearAnswerListener(this));

            expandIcon.setOnClickListener(new DrawerOpenListener(this));

            soundIcon.setOnClickListener(new ToggleModeListener(this));

            // Set the menu listener

            toolbarMenuButton.setOnClickListener(new DrawerCloseListener(this));

            finishButton.setOnClickListener(new MarkReviewListener(this));

            previousButton.setOnClickListener(new SubmitDialogListener(this));

            // Set the bookmark button
            bookmarkIcon.setOnClickListener(new BookmarkListener(this));

            // Start the timer
            long minutes = QuizStore.levelStats.get(QuizStore.currentLevel).timeLimit;
            // Adds one second to the limit given in minutes; e.g. a 10-minute level gives
            // 10*60*1000+1000 = 601000 ms.
            long millis = minutes * 60 * 1000 + 1000;
            countDownTimer = new QuizTimer(this, millis);
            countDownTimer.start();
        }
    }

    /**
     * The timer holds this screen, so it stops with it however the screen ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unset when the screen finished at once for want of questions.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Back never leaves directly, because super is not called; only Yes in the dialog ends the
     * screen.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertController.AlertParams bld = builder.P;
        bld.mIconId = 2131165426;
        bld.mTitle = "Exit?";
        bld.mMessage = "Are you sure you want to exit?";
        bld.mContext.getText(android.R.string.no);

        // Yes stops the timer before the screen finishes.
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // stop timer
                countDownTimer.cancel();
                finish();
            }
        };
        bld.mPositiveButtonText = "Yes";
        bld.mPositiveButtonListener = yesListener;

        // No only dismisses the dialog, so the quiz and the timer keep running.
        DismissDialogListener noListener = new DismissDialogListener();
        bld.mNegativeButtonText = "No";
        bld.mNegativeButtonListener = noListener;

        AlertDialog alert = builder.create();

        alert.show();
    }
}
