/*
 * Drives the account tab of MainActivity on seeded data: the name initial, score, rank, coins,
 * links, sign-out, the mailed deletion request and the rank estimate for users outside the top
 * twenty. Each case resets and seeds the quiz, seeds a user with a score and 30 coins, loads quiz
 * data through QuizStore, builds the activity and selects the tab. TestData.idle follows every
 * step that starts asynchronous work, so the checks see finished results.
 */
package com.gallato.exampractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cache.QuizCallback;
import app.cache.QuizStore;
import com.gallato.exampractice.profile.MyProfileActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set by account() and read by tab() and next(), so account() must run first.
     */
    MainActivity main;

    @Before
    public void setUp() {
        TestData.reset();
        TestData.seedQuiz();
    }

    private View account(long score) {
        TestData.seedUser(score, 30);
        // The callback does nothing; the idle call that follows lets loading finish before the
        // activity is built.
        QuizStore.loadQuizData(new QuizCallback() {
            public void onComplete() {
            }

            public void onError() {
            }
        });
        TestData.idle();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return tab(R.id.nav_account);
    }

    private View tab(int id) {
        main.bottomNavigationView.setSelectedItemId(id);
        TestData.idle();
        // The shown fragment's root is the container's first child.
        return ((ViewGroup) main.findViewById(R.id.fragmentContainerView)).getChildAt(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view and returns the class name of the activity it started.
     */
    private String next(int clicked) {
        main.findViewById(clicked).performClick();
        TestData.idle();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheUserAndLinksAndSignsOut() {
        // A second user with score 20 outranks the seeded score of 12, which gives rank 2.
        TestData.put("USERS/u2", "NAME", "Ravi", "TOTAL_SCORE", 20L, "TOTAL_COINS", 9L);
        View view = account(12);
        assertEquals("A", text(view, R.id.initialText));
        assertEquals("Asha", text(view, R.id.nameText));
        assertEquals("12", text(view, R.id.scoreText));
        assertEquals("2", text(view, R.id.rankText));
        assertEquals("30", text(view, R.id.coinText));
        assertEquals(BookmarkActivity.class.getName(), next(R.id.bookmarks_layout));
        assertEquals(MyProfileActivity.class.getName(), next(R.id.profile_layout));
        main.findViewById(R.id.leaderboard_layout).performClick();
        TestData.idle();
        // The leaderboard replaces the tab's content with a RecyclerView in the same container.
        assertTrue(((ViewGroup) main.findViewById(R.id.fragmentContainerView)).getChildAt(0) instanceof RecyclerView);
        // Back on the tab, the loaded ranking is shown at once.
        view = tab(R.id.nav_account);
        assertEquals("2", text(view, R.id.rankText));
        main.findViewById(R.id.sign_out_layout).performClick();
        TestData.idle();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Sign-out starts the login screen in a cleared new task, finishes the main activity and
        // leaves no signed-in user.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(main.isFinishing());
        assertNull(FirebaseAuth.getInstance().getUid());
    }

    @Test
    public void deleteRequestNeedsNameAndEmail() {
        account(0);
        main.findViewById(R.id.delete_account_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_delete).performClick();
        assertEquals("Please enter your name and email", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edit_name)).setText("Asha");
        dialog.findViewById(R.id.confirm_delete).performClick();
        // An empty form gives a toast, and the name alone still keeps the dialog open.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit_email)).setText(TestData.EMAIL);
        dialog.findViewById(R.id.confirm_delete).performClick();
        assertFalse(dialog.isShowing());
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The decoded mailto data carries the subject and a body that ends with the entered name
        // and email.
        assertEquals("mailto:support@example.com?cc=&subject=Account deletion request&body=Please delete my account with all data.\n\nAsha\n\n"
                + TestData.EMAIL, Uri.decode(mail.getDataString()));
    }

    @Test
    public void rankIsEstimatedPastTheFirstTwenty() {
        TestData.put("USERS/TOTAL_USERS", "COUNT", 100L);
        LeaderboardTest.seedPlayers(20, 69);
        // (100 - 20) * 25 / 50 = 40 places above the bottom.
        assertEquals("60", text(account(25), R.id.rankText));
        // Runs setUp again, so each of the three cases in this test starts from reset data.
        setUp();
        LeaderboardTest.seedPlayers(20, 69);
        // After the reset no total user count is stored, and a score of 50 ranks 21, just below
        // the twenty seeded players.
        assertEquals("21", text(account(50), R.id.rankText));
        setUp();
        // A zero score writes nothing, not even the 30 coins.
        View unscored = account(0);
        assertEquals("-", text(unscored, R.id.rankText));
        assertEquals("0", text(unscored, R.id.coinText));
    }

    @Test
    public void leavingTheTabWhileRankingsLoadKeepsTheEstimate() {
        TestData.put("USERS/TOTAL_USERS", "COUNT", 100L);
        LeaderboardTest.seedPlayers(20, 69);
        account(25);
        // Emptying the cached scores makes the tab reload rankings behind a loading dialog.
        // Leaving before the load ends must dismiss that dialog, yet the estimated rank of 60
        // still reaches currentUser.
        QuizStore.scoreList.clear();
        main.bottomNavigationView.setSelectedItemId(R.id.nav_account);
        Dialog loading = ShadowDialog.getLatestDialog();
        main.bottomNavigationView.setSelectedItemId(R.id.nav_home);
        TestData.idle();
        assertFalse(loading.isShowing());
        assertEquals(60, QuizStore.currentUser.rank);
    }
}
