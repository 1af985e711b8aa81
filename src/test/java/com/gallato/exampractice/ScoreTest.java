/*
 * Drives ScoreActivity after a two-question Mathematics test and checks what it shows and what it
 * writes back to the stored documents: totals, coins, best scores and bookmarks. setUp seeds a
 * user with 12 points and 30 coins and sets the static MainActivity values that the answers gate
 * reads. The score helper then replays the selection path, fixes both answers and bookmarks in
 * QuizStore.history, and opens ScoreActivity with a time of 125 s. The expected numbers follow one
 * rule across the tests: coins grow by the number of correct answers, and the total score grows
 * only by how far a new best beats the stored best for t1.
 */
package com.gallato.exampractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallato.exampractice.result.AnswerActivity;
import com.gallato.exampractice.result.ScoreActivity;
import com.gallato.exampractice.test.StartTestActivity;
import com.gallato.exampractice.test.TestActivity;
import com.gallato.exampractice.utils.BroadcastService;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.firestore.FieldPath;
import adstate.AdManager;
import app.cache.QuizStore;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
    String uid;

    @Before
    public void setUp() {
        TestData.reset();
        TestData.seedQuiz();
        // Total score 12 and 30 coins are the bases of the expected sums below, such as 30 + 2
        // correct = 32 coins.
        uid = TestData.seedUser(12, 30);
        MainActivity.userToken = "10";
        // userRole "5" matches the 5 coins the answers gate asks for;
        // gateWithoutCoinsOrAdAndRestartAfterTheAd raises it to 50, above the 32 coins the user
        // holds there.
        MainActivity.userRole = "5";
        // No interstitial ad is loaded, so the gate's ad path has to go on without showing one.
        AdManager.interstitialAd = null;
    }

    /**
     * first and second are the options picked for the two questions, with -1 meaning skipped; the
     * counts asserted in the tests show that option 2 is correct for the first question and option
     * 3 for the second.
     */
    private ScoreActivity score(int first, int second, boolean offline) {
        QuizStore.loadQuizData(QuizSelectionTest.NONE);
        TestData.idle();
        // TestActivity and StartTestActivity are built in order, each one idled, so
        // QuizStore.history holds the questions of the default test before the answers are set.
        Robolectric.buildActivity(TestActivity.class).setup();
        TestData.idle();
        Robolectric.buildActivity(StartTestActivity.class).setup();
        TestData.idle();
        QuizStore.history.get(0).selectedOption = first;
        QuizStore.history.get(1).selectedOption = second;
        // Only the second question ends up bookmarked, which drives the BOOKMARKS documents
        // checked afterwards.
        QuizStore.history.get(0).bookmarked = false;
        QuizStore.history.get(1).bookmarked = true;
        if (offline) {
            // The network is disabled only at this point, so the question loads above succeed and
            // only the result save fails.
            FirebaseFirestore.getInstance().disableNetwork();
        }
        // 125000 ms is 2 min 5 s, which is shown as "02:05 min".
        Intent intent = new Intent().putExtra("TIME_TAKEN", 125000L);
        ScoreActivity result = Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
        TestData.idle();
        return result;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Reads one field of the user document, or of a subdocument when doc is a path suffix such as
     * "/USER_DATA/MY_SCORES".
     */
    private Object field(String doc, String key) {
        return TestData.get("USERS/" + uid + doc).get(FieldPath.of(key));
    }

    @Test
    public void resultIsShownAndSaved() {
        // A stored best of 1 for t1 makes a score of 2 a new best; t5 shows that the scores of
        // other tests are left as they are.
        TestData.put("USERS/" + uid + "/USER_DATA/MY_SCORES", "t1", 1L, "t5", 4L);
        ScoreActivity result = score(2, 3, false);
        assertEquals("2", text(result.correctView));
        assertEquals("0", text(result.wrongView));
        assertEquals("0", text(result.skippedView));
        assertEquals("2", text(result.totalView));
        assertEquals("2", text(result.scoreView));
        assertEquals("32", text(result.coinsView));
        assertEquals("02:05 min", text(result.timeView));
        assertTrue(text(result.messageView).startsWith("Excellent!"));
        assertFalse(result.loadingDialog.isShowing());
        // 12 + (2 - 1) = 13: only the gain over the old best is added.
        assertEquals(13L, field("", "TOTAL_SCORE"));
        assertEquals(32L, field("", "TOTAL_COINS"));
        assertEquals(1L, field("", "BOOKMARKS"));
        assertEquals(2L, field("/USER_DATA/MY_SCORES", "t1"));
        assertEquals(4L, field("/USER_DATA/MY_SCORES", "t5"));
        assertEquals("q2", field("/USER_DATA/BOOKMARKS", "BM1_ID"));
        assertEquals(2, QuizStore.levelStats.get(0).score);
        assertEquals(13, QuizStore.currentUser.score);
        result.homeButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        // Restart clears the answers (selectedOption -1, status 0) before reopening
        // StartTestActivity.
        result.restartButton.performClick();
        assertEquals(-1, QuizStore.history.get(0).selectedOption);
        assertEquals(0, QuizStore.history.get(0).status);
        assertEquals(StartTestActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void answersGateCoinsAndAd() {
        ScoreActivity result = score(2, 3, false);
        result.answersButton.performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        // The gate shows the cost taken from userRole and the current coin count, 32.
        assertEquals("Use 5 coins (32)", text(gate.findViewById(R.id.coins_text)));
        TestData.idle();
        // The unlock layout is the ad path; with no ad loaded, it goes straight to AnswerActivity
        // and also starts BroadcastService.
        result.unlockLayout.performClick();
        TestData.idle();
        assertEquals(AnswerActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertEquals(BroadcastService.class.getName(), shadowOf(result).getNextStartedService().getComponent().getClassName());
        assertNull(AdManager.interstitialAd);
        result.answersButton.performClick();
        // The coins path costs 5: 32 - 5 = 27, both on screen and in the stored document.
        ShadowDialog.getLatestDialog().findViewById(R.id.coins_btn).performClick();
        TestData.idle();
        assertEquals(AnswerActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertEquals("27", text(result.coinsView));
        assertEquals(27L, field("", "TOTAL_COINS"));
    }

    @Test
    public void noNewBestKeepsTheScoresButAddsCoins() {
        TestData.put("USERS/" + uid + "/USER_DATA/MY_SCORES", "t1", 1L);
        // The user now has two bookmarks, q1 and q7, so the save must both drop and add entries.
        TestData.put("USERS/" + uid, "NAME", TestData.NAME, "TOTAL_SCORE", 12L, "TOTAL_COINS", 30L, "BOOKMARKS", 2L);
        TestData.put("USERS/" + uid + "/USER_DATA/BOOKMARKS", "BM1_ID", "q1", "BM2_ID", "q7");
        // Option 2 is wrong for the second question, so 1 correct only equals the stored best of
        // 1: there is no new best, the score stays 12 and coins become 30 + 1 = 31.
        ScoreActivity result = score(2, 2, false);
        assertEquals("1", text(result.wrongView));
        assertTrue(text(result.messageView).startsWith("Good try!"));
        assertEquals(12L, field("", "TOTAL_SCORE"));
        assertEquals(31L, field("", "TOTAL_COINS"));
        assertEquals(1L, field("/USER_DATA/MY_SCORES", "t1"));
        assertEquals(1, QuizStore.levelStats.get(0).score);
        assertEquals(12, QuizStore.currentUser.score);
        // The expected documents show q1 dropped, q7 moved to slot 1 and q2 appended as slot 2, so
        // the count stays 2.
        assertEquals("q7", field("/USER_DATA/BOOKMARKS", "BM1_ID"));
        assertEquals("q2", field("/USER_DATA/BOOKMARKS", "BM2_ID"));
        assertEquals(2L, field("", "BOOKMARKS"));
    }

    @Test
    public void lowAndEmptyResultsGetTheBadMessage() {
        // One skipped answer and one wrong answer give 0 correct, which gets the lowest message.
        ScoreActivity result = score(-1, 2, false);
        assertEquals("1", text(result.skippedView));
        assertTrue(text(result.messageView).startsWith("Keep practising!"));
        // With history empty and no intent extras, the screen must still build and show a total of
        // 0.
        QuizStore.history.clear();
        result = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        assertEquals("0", text(result.totalView));
        assertTrue(text(result.messageView).startsWith("Keep practising!"));
    }

    @Test
    public void failedSaveToastsAndClosesTheDialog() {
        // The save runs offline, so the dialog must close and the failure toast must show.
        ScoreActivity result = score(2, 3, true);
        assertFalse(result.loadingDialog.isShowing());
        assertEquals("Something went wrong! Please try again later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gateWithoutCoinsOrAdAndRestartAfterTheAd() {
        MainActivity.userRole = "50";
        ScoreActivity result = score(2, 3, false);
        result.answersButton.performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        // 32 coins are below the cost of 50, so the gate says so and its coins button starts
        // nothing.
        assertEquals("No sufficient coins", text(gate.findViewById(R.id.coins_text)));
        gate.findViewById(R.id.coins_btn).performClick();
        assertNull(shadowOf(result).getNextStartedActivity());
        // With too few coins, the unlock layout opens a second dialog; closing it must dismiss the
        // gate as well.
        result.unlockLayout.performClick();
        Dialog coins = ShadowDialog.getLatestDialog();
        coins.findViewById(R.id.closeBtn).performClick();
        assertFalse(coins.isShowing() || gate.isShowing());
        TestData.idle();
        // Restart does not start StartTestActivity right away; the start only appears after the
        // main looper runs, and the activity then finishes.
        result.restartButton.performClick();
        assertNull(shadowOf(result).getNextStartedActivity());
        TestData.idle();
        assertEquals(StartTestActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }
}
