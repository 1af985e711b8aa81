/*
 * Covers BookmarkActivity: loading bookmarked questions by id, deleting one through a confirmation
 * dialog, and the cases with no bookmarks or with the Firestore network turned off. Ids are put in
 * QuizStore.bookmarks before the activity is built. After a delete, the test reads the user's
 * BOOKMARKS document and bookmark count back through TestData.
 */
package com.gallato.exampractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import com.google.firebase.firestore.DocumentSnapshot;
import app.cache.QuizStore;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    String uid;

    @Before
    public void setUp() {
        TestData.reset();
        TestData.seedQuiz();
        // The seeded user's id names the document paths checked after deletes.
        uid = TestData.seedUser(0, 0);
        TestData.put("Questions/q3", "QUESTION", "1 + 0 = ?", "A", "1", "B", "0", "C", "2", "D", "3", "ANSWER", 1L);
    }

    private BookmarkActivity open(String... ids) {
        QuizStore.bookmarks.addAll(Arrays.asList(ids));
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        TestData.idle();
        return activity;
    }

    private void delete(BookmarkActivity activity, int row) {
        // Clicking a row opens an AlertDialog, and its positive button confirms the delete.
        activity.bookmarkList.getChildAt(row).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestData.idle();
    }

    @Test
    public void listsBookmarksAndDeletesOneRenumberingTheRest() {
        // q9 does not exist: it is counted but not listed.
        BookmarkActivity activity = open("q1", "q9", "q2", "q3");
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(3, activity.bookmarkList.getChildCount());
        TextView answer = activity.bookmarkList.getChildAt(0).findViewById(R.id.answerTextView);
        assertEquals("ANSWER: 4", answer.getText().toString());
        // Row 1 holds q2 once q9 is dropped, so deleting it moves q3 into its place.
        delete(activity, 1);
        assertEquals("Question Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.bookmarkList.getChildCount());
        assertEquals("q3", QuizStore.reviewItems.get(1).id);
        DocumentSnapshot ids = TestData.get("USERS/" + uid + "/USER_DATA/BOOKMARKS");
        // The remaining ids are rewritten in list order, the old third slot is cleared and the
        // count drops to 2.
        assertEquals("q1", ids.getString("BM1_ID"));
        assertEquals("q3", ids.getString("BM2_ID"));
        assertNull(ids.getString("BM3_ID"));
        assertEquals(2L, (long) TestData.get("USERS/" + uid).getLong("BOOKMARKS"));
    }

    @Test
    public void emptyListAndFailures() {
        assertEquals(View.VISIBLE, open().emptyText.getVisibility());
        FirebaseFirestore.getInstance().disableNetwork();
        // Loading with the network off fails with a toast, and the loading dialog still closes.
        BookmarkActivity offline = open("q1");
        assertEquals("Something went wrong! Please try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(offline.loadingDialog.isShowing());

        TestData.reset();
        TestData.seedQuiz();
        uid = TestData.seedUser(0, 0);
        BookmarkActivity activity = open("q1");
        // Turning the network off after loading makes the delete's write fail, so the list keeps
        // its item.
        FirebaseFirestore.getInstance().disableNetwork();
        delete(activity, 0);
        assertEquals(1, QuizStore.reviewItems.size());
        assertEquals(1, activity.bookmarkList.getChildCount());
    }
}
