/*
 * Robolectric tests of the leaderboard tab. Each test seeds the shared store through TestData,
 * opens MainActivity on the leaderboard tab, and checks both the RecyclerView rows and the ranking
 * state QuizStore keeps. Together they show that players are ordered by score and zero-score
 * players are left out. Only the first twenty are loaded and ten are displayed, the user's rank
 * becomes -1 outside that twenty, and a failed load is reported by toast.
 */
package com.gallato.exampractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.cache.QuizStore;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    @Before
    public void setUp() {
        TestData.reset();
        TestData.seedQuiz();
    }

    /**
     * Starts MainActivity, switches the bottom navigation to the given tab and idles so the tab's
     * data load can finish; the first child of the fragment container is the tab's root view.
     */
    static android.view.View showTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationView.setSelectedItemId(tab);
        TestData.idle();
        return ((android.view.ViewGroup) main.findViewById(R.id.fragmentContainerView)).getChildAt(0);
    }

    /**
     * Reads a TextView from a laid-out row, so row counts on-screen children, not adapter
     * positions.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    // Players "~i" with scores top, top - 1, ...; their ids sort before any uid on equal scores.
    static void seedPlayers(int count, long top) {
        for (int i = 0; i < count; i++) {
            TestData.put("USERS/~" + i, "NAME", "P" + i, "TOTAL_SCORE", top - i, "TOTAL_COINS", 0L);
        }
    }

    @Test
    public void tabListsPlayersByScore() {
        String uid = TestData.seedUser(7, 3);
        TestData.put("USERS/u2", "NAME", "ravi", "TOTAL_SCORE", 20L, "TOTAL_COINS", 9L);
        TestData.put("USERS/u3", "NAME", "Zero", "TOTAL_SCORE", 0L, "TOTAL_COINS", 1L);
        RecyclerView list = (RecyclerView) showTab(R.id.leaderboard);
        // Only two rows appear, ravi at 20 and the seeded user; Zero, with score 0, is not listed.
        assertEquals(2, list.getChildCount());
        assertEquals("R", text(list, 0, R.id.initialText));
        assertEquals("ravi", text(list, 0, R.id.nameText));
        assertEquals("Score: 20", text(list, 0, R.id.scoreText));
        assertEquals("Coin: 9", text(list, 0, R.id.coinText));
        assertEquals("Rank: 2", text(list, 1, R.id.rankText));
        assertEquals(2, QuizStore.currentUser.rank);
        assertTrue(QuizStore.currentUserRanked);
        // Pushed out of the first twenty, the user is no longer ranked on the next load.
        seedPlayers(20, 69);
        QuizStore.loadRankings(QuizSelectionTest.NONE);
        TestData.idle();
        assertFalse(QuizStore.currentUserRanked);
    }

    @Test
    public void firstTwentyLoadedTenShownAndFailureReported() {
        TestData.seedUser(1, 0);
        seedPlayers(24, 30);
        RecyclerView list = (RecyclerView) showTab(R.id.leaderboard);
        // The 24 players score 30 down to 7, so the first twenty run from 30 to 11, since index 19
        // holds 30 - 19 = 11.
        assertEquals(20, QuizStore.scoreList.size());
        assertEquals(11, QuizStore.scoreList.get(19).score);
        assertEquals(10, list.getChildCount());
        assertFalse(QuizStore.currentUserRanked);
        assertEquals(-1, QuizStore.currentUser.rank);

        TestData.reset();
        TestData.seedUser(1, 0);
        // With Firestore offline the rankings load fails, and the tab reports it by toast instead
        // of rows.
        FirebaseFirestore.getInstance().disableNetwork();
        showTab(R.id.leaderboard);
        assertEquals("Something went wrong! Please try again later", ShadowToast.getTextOfLatestToast());
    }
}
