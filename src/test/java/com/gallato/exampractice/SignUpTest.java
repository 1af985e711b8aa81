/*
 * Covers SignUpActivity: field checks, account creation, the profile write and navigation. Each
 * test resets TestData and seeds the quiz. The signUp helper builds a fresh screen, fills the
 * inputs, taps sign up and idles, so the auth call, the batch write and any follow-up loads finish
 * before the assertions run. The tests expect the profile and the user counter to be written
 * together, and the cached user and rankings to be loaded before MainActivity opens.
 */
package com.gallato.exampractice;

import static com.gallato.exampractice.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cache.QuizStore;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void setUp() {
        TestData.reset();
        TestData.seedQuiz();
    }

    /**
     * Fills the name, email, password and confirm inputs in that order with as many values as are
     * given, leaving the rest empty.
     */
    private SignUpActivity signUp(String... fields) {
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        EditText[] inputs = {screen.nameInput, screen.emailInput, screen.passwordInput, screen.confirmPasswordInput};
        for (int i = 0; i < fields.length; i++) {
            inputs[i].setText(fields[i]);
        }
        screen.signUpButton.performClick();
        TestData.idle();
        return screen;
    }

    @Test
    public void signUpSavesProfileInOneBatchThenMain() {
        // Matching passwords let the sign-up go through to account creation.
        SignUpActivity screen = signUp("Ravi", "ravi@example.com", "pass12", "pass12");
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("Ravi", TestData.get("USERS/" + uid).getString("NAME"));
        assertEquals("ravi@example.com", TestData.get("USERS/" + uid).getString("EMAIL_ID"));
        assertEquals(0L, (long) TestData.get("USERS/" + uid).getLong("TOTAL_COINS"));
        // The user counter is expected to read 2 after this sign-up.
        assertEquals(2L, (long) TestData.get("USERS/TOTAL_USERS").getLong("COUNT"));
        assertEquals(MainActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
        assertEquals("Ravi", QuizStore.placeholderUser.name);
        // The rankings loaded after sign-up start with the seeded "Mathematics" category.
        assertEquals("Mathematics", QuizStore.rankings.get(0).name);
    }

    @Test
    public void fieldsCheckedInOrderAndFailuresShown() {
        // Checks stop at the first failing field; only the name error is checked here.
        assertEquals("Enter Your Name", signUp("", "").nameInput.getError().toString());
        // An email of one space counts as empty, and the password check is never reached.
        SignUpActivity screen = signUp("Ravi", " ", "");
        assertEquals("Enter Your Email ID", screen.emailInput.getError().toString());
        assertNull(screen.passwordInput.getError());
        assertEquals("Enter Password", signUp("Ravi", "r@x.com").passwordInput.getError().toString());
        assertEquals("Confirm Password", signUp("Ravi", "r@x.com", "a").confirmPasswordInput.getError().toString());
        // Mismatched passwords are caught before the auth call, so no user is created.
        screen = signUp("Ravi", "r@x.com", "pass12", "pass13");
        assertEquals("Password and confirm password should be same!", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Seeds a user with TestData.EMAIL so the next sign-up hits the auth error, whose message
        // becomes the toast.
        TestData.seedUser(0, 0);
        screen = signUp("Ravi", TestData.EMAIL, "pass12", "pass12");
        assertEquals("The email address is already in use by another account.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.progressDialog.isShowing());
        assertNull(next(screen));
    }

    @Test
    public void profileBatchWritesNothingWhenTheCounterUpdateFails() {
        // With Firestore reset, the batch fails and the test expects none of it applied: no user
        // document, the failure toast, the dialog closed and no navigation.
        FirebaseFirestore.reset();
        SignUpActivity screen = signUp("Ravi", "ravi@example.com", "pass12", "pass12");
        assertNull(TestData.get("USERS/" + FirebaseAuth.getInstance().getUid()).document);
        assertEquals("Something went wrong! Please try again later.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.progressDialog.isShowing());
        assertNull(next(screen));
    }

    @Test
    public void linksAndBack() {
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The policy link opens PolicyActivity and keeps this screen, while the login link and the
        // back button open LoginActivity.
        screen.policyText.performClick();
        assertEquals(PolicyActivity.class.getName(), next(screen));
        assertFalse(screen.isFinishing());
        screen.loginText.performClick();
        assertEquals(LoginActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
        screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        screen.backButton.performClick();
        assertEquals(LoginActivity.class.getName(), next(screen));
        screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Back opens a confirm dialog: cancel closes it and keeps the screen, while exit finishes
        // the screen.
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_T).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || screen.isFinishing());
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_T).performClick();
        assertTrue(screen.isFinishing());
    }
}
