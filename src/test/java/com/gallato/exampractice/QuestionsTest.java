/*
 * Robolectric tests of the timed question screen over a two-question quiz. They cover picking and
 * clearing options, marking and bookmarking, and moving between questions by buttons and by the
 * question grid. They also cover the 600000 ms countdown and submitting to ScoreActivity. setUp
 * loads the quiz and runs TestActivity and StartTestActivity first, so QuizStore.history holds the
 * questions; each answer's state is then read back from history.
 */
package com.gallato.exampractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.gallato.exampractice.question.QuestionsActivity;
import com.gallato.exampractice.result.ScoreActivity;
import com.gallato.exampractice.test.StartTestActivity;
import com.gallato.exampractice.test.TestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.cache.QuizStore;
import app.ui.AnswerItem;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    QuestionsActivity quiz;

    @Before
    public void setUp() {
        TestData.reset();
        TestData.seedQuiz();
        TestData.seedUser(0, 0);
        // Each earlier screen is created and idled in turn so its work is done before the next
        // starts; an empty history makes the questions screen finish at once.
        QuizStore.loadQuizData(QuizSelectionTest.NONE);
        TestData.idle();
        Robolectric.buildActivity(TestActivity.class).setup();
        TestData.idle();
        Robolectric.buildActivity(StartTestActivity.class).setup();
        TestData.idle();
        // soundEnabled is static, so it is set here to make the sound toggle start from a known
        // value.
        QuestionsActivity.soundEnabled = true;
        quiz = Robolectric.buildActivity(QuestionsActivity.class).setup().get();
        TestData.idle();
    }

    private void click(int id) {
        quiz.findViewById(id).performClick();
        TestData.idle();
    }

    /**
     * Clicks an option view inside the laid-out page at the given index of questionList.
     */
    private void option(int page, int id) {
        quiz.questionList.getChildAt(page).findViewById(id).performClick();
    }

    private AnswerItem item(int i) {
        return QuizStore.history.get(i);
    }

    @Test
    public void takeTheQuizAndSubmit() {
        assertEquals("1/2", quiz.questionCounter.getText().toString());
        assertEquals("Mathematics - 1", quiz.subjectTitle.getText().toString());
        option(0, R.id.option_two_tv);
        assertEquals(2, item(0).selectedOption);
        option(0, R.id.option_three_tv);
        assertEquals(3, item(0).selectedOption);
        // next_button clears the pick back to -1 rather than moving on; moving forward is
        // close_drawer, and open_drawer goes back.
        click(R.id.next_button);
        assertEquals(-1, item(0).selectedOption);
        // finish_button with no pick sets status 3 and shows the help icon, which is hidden again
        // on the second question.
        click(R.id.finish_button);
        assertEquals(3, item(0).status);
        assertEquals(View.VISIBLE, quiz.helpIcon.getVisibility());
        click(R.id.bookmark_button);
        assertTrue(item(0).bookmarked);
        click(R.id.close_drawer);
        assertEquals(1, quiz.currentPosition);
        assertEquals("2/2", quiz.questionCounter.getText().toString());
        assertEquals(View.GONE, quiz.helpIcon.getVisibility());
        click(R.id.open_drawer);
        assertEquals(0, quiz.currentPosition);
        click(R.id.expand_button);
        assertTrue(quiz.drawerLayout.isDrawerOpen(Gravity.END));
        quiz.questionGrid.getChildAt(1).performClick();
        assertEquals(1, quiz.currentPosition);
        assertFalse(quiz.drawerLayout.isDrawerOpen(Gravity.END));
        click(R.id.sound_icon);
        assertFalse(QuestionsActivity.soundEnabled);
        // Three seconds into the ten minutes the timer reads 09:5x, with the last digit left open
        // for timing slack.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(quiz.timerText.getText().toString().matches("09:5\\d min"));
        click(R.id.previous_btn);
        // previous_btn asks for confirmation; confirming submits, and TIME_TAKEN is 600000 minus
        // elapsedMillis at that moment.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(600000 - quiz.elapsedMillis, next.getLongExtra("TIME_TAKEN", 0));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void backAsksFirst() {
        quiz.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative keeps the quiz open and closes the dialog, while positive below leaves the
        // quiz.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestData.idle();
        assertFalse(quiz.isFinishing() || dialog.isShowing());
        quiz.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestData.idle();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void optionCasesAndReviewMarks() {
        // finish_button presses step the status: 3 with no pick, unchanged when a pick is made and
        // then cleared, then 1. After picks, the next press tints the grid cell status_review, the
        // following press gives 2, and one more press followed by next_button's clear gives 1.
        click(R.id.finish_button);
        option(0, R.id.option_one_tv);
        assertEquals(3, item(0).status);
        option(0, R.id.option_one_tv);
        assertEquals(-1, item(0).selectedOption);
        assertEquals(3, item(0).status);
        click(R.id.finish_button);
        assertEquals(1, item(0).status);
        // After picking four and then two, option four carries answer_border and option two
        // selected_border.
        option(0, R.id.option_four_tv);
        option(0, R.id.option_two_tv);
        View page = quiz.questionList.getChildAt(0);
        assertEquals(R.drawable.answer_border, shadowOf(page.findViewById(R.id.option_four_tv).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.selected_border, shadowOf(page.findViewById(R.id.option_two_tv).getBackground()).getCreatedFromResId());
        click(R.id.finish_button);
        // The grid cell is built straight from the adapter, so its tint is read without needing
        // layout.
        View cell = quiz.questionGrid.getAdapter().getView(0, null, quiz.questionGrid);
        assertEquals(quiz.getColor(R.color.status_review), cell.getBackgroundTintList().getDefaultColor());
        click(R.id.finish_button);
        assertEquals(2, item(0).status);
        click(R.id.finish_button);
        click(R.id.next_button);
        assertEquals(1, item(0).status);
        assertEquals(View.GONE, quiz.helpIcon.getVisibility());
        // after the clear's rebind a pick selects again instead of clearing
        option(0, R.id.option_two_tv);
        assertEquals(2, item(0).selectedOption);
        // a rebind keeps the stored pick, so picking it again clears it
        click(R.id.close_drawer);
        click(R.id.next_button);
        click(R.id.open_drawer);
        option(0, R.id.option_two_tv);
        assertEquals(-1, item(0).selectedOption);
    }

    @Test
    public void aDestroyedScreenStopsItsTimer() {
        QuestionsActivity gone = Robolectric.buildActivity(QuestionsActivity.class).setup().destroy().get();
        long left = gone.elapsedMillis;
        // Eleven minutes would pass the 600000 ms limit, yet a destroyed screen's countdown no
        // longer changes elapsedMillis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertEquals(left, gone.elapsedMillis);
    }

    @Test
    public void edgesTimeUpAndNoQuestions() {
        click(R.id.open_drawer);
        assertEquals(0, quiz.currentPosition);
        // open_drawer at the first question stays at 0, and the second question has status 0 until
        // visited; moving to it gives 1, and moving past the last question only toasts.
        assertEquals(0, item(1).status);
        click(R.id.close_drawer);
        click(R.id.close_drawer);
        assertEquals(1, item(1).status);
        assertEquals("No more questions. Please Submit! ", ShadowToast.getTextOfLatestToast());
        // Running past ten minutes submits on its own, using the same TIME_TAKEN rule as a manual
        // submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(600000 - quiz.elapsedMillis, next.getLongExtra("TIME_TAKEN", 0));
        assertTrue(quiz.isFinishing());
        // With no questions in history, a new screen finishes at once and asks the user to check
        // the connection.
        QuizStore.history.clear();
        assertTrue(Robolectric.buildActivity(QuestionsActivity.class).setup().get().isFinishing());
        assertEquals("Please check internet connection and try", ShadowToast.getTextOfLatestToast());
    }
}
