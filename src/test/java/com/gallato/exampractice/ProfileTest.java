/*
 * Robolectric tests of the profile screen. Fields start read-only; the edit control unlocks name
 * and phone and shows the save bar. Save validates the input, writes NAME and PHONE to the user's
 * Firestore document and updates QuizStore.placeholderUser. setUp seeds the user and fills
 * placeholderUser itself, and the screen shows its email from that cache.
 */
package com.gallato.exampractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.firestore.DocumentSnapshot;
import app.cache.QuizStore;
import com.gallato.exampractice.profile.MyProfileActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    String uid;
    MyProfileActivity activity;

    @Before
    public void setUp() {
        TestData.reset();
        uid = TestData.seedUser(0, 0);
        QuizStore.placeholderUser.name = TestData.NAME;
        QuizStore.placeholderUser.email = TestData.EMAIL;
        activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
    }

    /**
     * Fields are disabled until edit mode, so each save starts by clicking the edit layout; idling
     * lets the write finish.
     */
    private void save(String name, String phone) {
        activity.editLayout.performClick();
        activity.nameField.setText(name);
        activity.phoneField.setText(phone);
        activity.saveButton.performClick();
        TestData.idle();
    }

    @Test
    public void editsAndSavesNameAndPhone() {
        assertEquals("A", activity.avatarInitial.getText().toString());
        assertEquals(TestData.EMAIL, activity.emailField.getText().toString());
        assertFalse(activity.nameField.isEnabled());
        assertEquals(View.GONE, activity.saveLayout.getVisibility());
        activity.editLayout.performClick();
        assertTrue(activity.phoneField.isEnabled());
        assertEquals(View.VISIBLE, activity.saveLayout.getVisibility());
        save("ravi", "0123456789");
        DocumentSnapshot user = TestData.get("USERS/" + uid);
        assertEquals("ravi", user.getString("NAME"));
        assertEquals("0123456789", user.getString("PHONE"));
        assertEquals("ravi", QuizStore.placeholderUser.name);
        assertEquals("0123456789", QuizStore.placeholderUser.phone);
        // The avatar takes the first letter of the saved name in upper case, so ravi gives R.
        assertEquals("R", activity.avatarInitial.getText().toString());
        assertFalse(activity.nameField.isEnabled());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void checksTheFieldsAndCancelRestores() {
        save("", "");
        assertEquals("Name can't be empty", activity.nameField.getError().toString());
        // A nine-digit phone such as 012345678 is refused, while the ten-digit 0123456789 above
        // was saved; the stored name is left as it was.
        save("Ravi", "012345678");
        assertEquals("Enter a valid phone no", activity.phoneField.getError().toString());
        assertEquals(TestData.NAME, TestData.get("USERS/" + uid).getString("NAME"));
        // Cancel puts back the stored name and leaves edit mode.
        activity.cancelButton.performClick();
        assertEquals(TestData.NAME, activity.nameField.getText().toString());
        assertEquals(View.GONE, activity.saveLayout.getVisibility());
        // An empty phone is optional and is not written.
        save("Ravi", "");
        assertEquals("Ravi", TestData.get("USERS/" + uid).getString("NAME"));
        assertNull(TestData.get("USERS/" + uid).getString("PHONE"));
        // When the write fails offline the cache keeps the last saved name, so placeholderUser
        // changes only after Firestore accepts the update.
        FirebaseFirestore.getInstance().disableNetwork();
        save("Mina", "");
        assertEquals("Something went wrong! Please try again later", ShadowToast.getTextOfLatestToast());
        assertEquals("Ravi", QuizStore.placeholderUser.name);
    }
}
