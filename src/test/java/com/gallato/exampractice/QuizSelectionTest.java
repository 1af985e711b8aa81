/*
 * Checks the quiz-selection path from the home category list, through one category's test list, to
 * the start screen, and how the load handlers react to failed or incomplete documents. Before
 * every test, setUp resets and reseeds TestData: it adds a second category with two tests, one
 * best score and one bookmark for a fresh user, then runs QuizStore.loadQuizData to completion.
 * Every test therefore begins from the same cached QuizStore state. Tests move between screens by
 * building activities in order and idling after each one, because each screen reads what the
 * previous one left in QuizStore's static fields.
 */
package com.gallato.exampractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gallato.exampractice.test.StartTestActivity;
import com.gallato.exampractice.test.TestActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.cache.QuizCallback;
import app.cache.QuizStore;
import app.callback.TaggedDispatcher;

@RunWith(RobolectricTestRunner.class)
public class QuizSelectionTest {
    /**
     * Id returned by TestData.seedUser; every user path below is built as "USERS/" + uid.
     */
    String uid;

    /**
     * Callback that ignores both outcomes, for loads whose effect is checked through QuizStore or
     * the stored documents; ScoreTest reuses it.
     */
    static final QuizCallback NONE = new QuizCallback() {
        public void onComplete() {
        }

        public void onError() {
        }
    };

    @Before
    public void setUp() {
        TestData.reset();
        TestData.seedQuiz();
        // Overwrites the category index so the home list has exactly two entries; the assertions
        // expect cat1 to show as "Mathematics" and cat2 as "Physics".
        TestData.put("QUIZ/Categories", "COUNT", 2L, "CAT1_ID", "cat1", "CAT2_ID", "cat2");
        // Physics gets two tests so its list has two rows; TEST1_TQ 3 and TEST2_TQ 4 become the
        // denominators of the best-score lines.
        TestData.put("QUIZ/cat2", "NAME", "Physics", "NO_OF_TESTS", 2L, "TEST1_ID", "p1", "TEST1_CH", "Motion",
                "TEST1_TQ", 3L, "TEST1_TIME", 5L, "TEST2_ID", "p2", "TEST2_CH", "Heat", "TEST2_TQ", 4L, "TEST2_TIME", 6L);
        uid = TestData.seedUser(0, 0);
        // Only p2 gets a stored best score, so p1's row falls back to 0 and p2's row shows 3.
        TestData.put("USERS/" + uid + "/USER_DATA/MY_SCORES", "p2", 3L);
        TestData.put("USERS/" + uid, "NAME", TestData.NAME, "TOTAL_SCORE", 0L, "TOTAL_COINS", 0L, "BOOKMARKS", 1L);
        TestData.put("USERS/" + uid + "/USER_DATA/BOOKMARKS", "BM1_ID", "q2");
        QuizStore.loadQuizData(NONE);
        // Runs the queued load tasks so QuizStore is filled before any activity is built.
        TestData.idle();
    }

    /**
     * Reads the text of the view with the given id; a view that isn't a TextView fails with a
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsCategoriesAndPickOpensTests() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestData.idle();
        // The category ListView is taken to be the first child of the container the home screen
        // fills.
        ListView list = (ListView) ((ViewGroup) main.fragmentContainer).getChildAt(0);
        assertEquals(2, list.getCount());
        assertEquals("Physics", list.getItemAtPosition(1));
        // Tapping the second row stores its index, 1, as currentRank before TestActivity is
        // started.
        list.performItemClick(null, 1, 0);
        assertEquals(1, QuizStore.currentRank);
        assertEquals(TestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void testListShowsBestScoresAndPickOpensStart() {
        // Selects Physics by index, as the home list would, since TestActivity reads the category
        // from this static field.
        QuizStore.currentRank = 1;
        TestActivity tests = Robolectric.buildActivity(TestActivity.class).setup().get();
        TestData.idle();
        assertFalse(tests.loadingDialog.isShowing());
        // p1 has no score entry, so its best score shows as 0 out of its 3 questions.
        assertEquals("Test 1: Motion\nBest score: 0 / 3", tests.testList.getItemAtPosition(0));
        assertEquals("Test 2: Heat\nBest score: 3 / 4", tests.testList.getItemAtPosition(1));
        tests.testList.performItemClick(null, 1, 0);
        assertEquals(1, QuizStore.currentLevel);
        assertEquals(StartTestActivity.class.getName(), shadowOf(tests).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startTestShowsSummaryOfMatchingQuestions() {
        // q3 belongs to cat1 but to test t9, so it must not be counted and the question count
        // stays 2.
        TestData.put("Questions/q3", "CATEGORY", "cat1", "TEST", "t9", "QUESTION", "?", "A", "1", "B", "2", "C", "3", "D", "4", "ANSWER", 1L);
        TestData.put("USERS/" + uid + "/USER_DATA/MY_SCORES", "t1", 1L);
        // TestActivity is built and idled first so its load finishes before StartTestActivity
        // reads the selection; currentRank is not set here, and the expected "Mathematics" heading
        // shows that the first category is used.
        Robolectric.buildActivity(TestActivity.class).setup();
        TestData.idle();
        StartTestActivity start = Robolectric.buildActivity(StartTestActivity.class).setup().get();
        TestData.idle();
        assertEquals("Mathematics", text(start, R.id.headings));
        assertEquals("Test No. 1", text(start, R.id.test_number));
        assertEquals("2", text(start, R.id.question_count_v));
        assertEquals("1", text(start, R.id.score_v));
        assertEquals("10", text(start, R.id.time_v));
        // -1 marks an unanswered question; only the second question is expected to carry the q2
        // bookmark seeded in setUp.
        assertEquals(-1, QuizStore.history.get(0).selectedOption);
        assertFalse(QuizStore.history.get(0).bookmarked);
        assertTrue(QuizStore.history.get(1).bookmarked);
        start.findViewById(R.id.next_button_r).performClick();
        assertEquals("com.gallato.exampractice.question.QuestionsActivity", shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadsToastAndCloseTheLoadingDialog() {
        // With the network off, the Firestore reads fail, so TestActivity must take its failure
        // path.
        FirebaseFirestore.getInstance().disableNetwork();
        TestActivity tests = Robolectric.buildActivity(TestActivity.class).setup().get();
        TestData.idle();
        assertFalse(tests.loadingDialog.isShowing());
        assertEquals("Something went wrong! Please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadsThrowOnMissingFieldsAndKeepCachedProfileValues() {
        // cat9 has no document, so handling the categories query with tag 10 reaches a null value
        // and throws.
        TestData.put("QUIZ/Categories", "COUNT", 1L, "CAT1_ID", "cat9");
        Task quiz = FirebaseFirestore.getInstance().collection("QUIZ").get();
        TestData.idle();
        // The int passed to TaggedDispatcher selects the kind of result it handles: 10 for the
        // categories query, 12 for a category document and 13 for a user document.
        assertThrows(NullPointerException.class, () -> new TaggedDispatcher(NONE, 10).onSuccess(quiz.getResult()));
        // cat1 is rewritten without NAME, NO_OF_TESTS and TEST1_TQ, so the category handler throws
        // on the missing values.
        TestData.put("QUIZ/cat1", "TEST1_ID", "t1", "TEST1_CH", "Algebra", "TEST1_TIME", 10L);
        assertThrows(NullPointerException.class, () -> new TaggedDispatcher(NONE, 12).onSuccess(TestData.get("QUIZ/cat1")));
        // u2 has no phone or BOOKMARKS field, so the cached phone and the bookmark count of 1 from
        // setUp must survive, while the name and score are replaced.
        QuizStore.placeholderUser.phone = "9876543210";
        TestData.put("USERS/u2", "NAME", "Ravi", "EMAIL_ID", "ravi@example.com", "TOTAL_SCORE", 4L, "TOTAL_COINS", 2L);
        new TaggedDispatcher(NONE, 13).onSuccess(TestData.get("USERS/u2"));
        assertEquals("Ravi", QuizStore.placeholderUser.name);
        assertEquals("9876543210", QuizStore.placeholderUser.phone);
        assertEquals(1, QuizStore.placeholderUser.bookmarkCount);
        assertEquals(4, QuizStore.currentUser.score);
    }
}
