/*
 * Robolectric tests of sign-in: email and password login, Google sign-in through the app's
 * GoogleSignInClient, the sign-up and forgot-password links, the exit dialog on back, and password
 * reset. Each test resets TestData and seeds the quiz, then drives LoginActivity by clicking its
 * views. It idles the main looper so the auth and Firestore tasks finish. Navigation is checked
 * through next(), which pops the next started intent, and success is also checked in the QuizStore
 * caches that a login fills.
 */
package com.gallato.exampractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.bookmarks.GoogleSignInListener;
import app.bookmarks.LoginCompleteListener;
import app.cache.QuizStore;
import app.signin.GoogleSignInClient;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestData.reset();
        TestData.seedQuiz();
    }

    /**
     * Returns the class name of the next activity this one started, or null if none; Robolectric
     * pops the intent from its queue, so each call sees only later starts.
     */
    static String next(Activity activity) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private LoginActivity signIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailInput.setText(email);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        TestData.idle();
        return login;
    }

    /**
     * Registers the account the app's GoogleSignInClient will hand back (null means none on the
     * device), then clicks the Google button on a fresh LoginActivity.
     */
    private LoginActivity google(GoogleSignInAccount account) {
        GoogleSignInClient.registerAccount(account);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.googleButton.performClick();
        TestData.idle();
        return login;
    }

    @Test
    public void emailSignInLoadsDataThenMain() {
        TestData.seedUser(5, 7);
        // Starts the form login from a signed-out state.
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = signIn(TestData.EMAIL, TestData.PASSWORD);
        assertEquals(MainActivity.class.getName(), next(login));
        assertTrue(login.isFinishing());
        // A successful login loads the quiz data before starting MainActivity, so the seeded
        // subject and the user's name are already cached.
        assertEquals("Mathematics", QuizStore.rankings.get(0).name);
        assertEquals(TestData.NAME, QuizStore.placeholderUser.name);
    }

    @Test
    public void signInFlagsEmptyFieldsAndShowsFailures() {
        TestData.seedUser(0, 0);
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = signIn("", "x");
        assertEquals("Enter Your Email ID", login.emailInput.getError().toString());
        // A password of one space counts as empty and gets the same error as a blank field.
        login = signIn(TestData.EMAIL, " ");
        assertEquals("Enter Password", login.passwordInput.getError().toString());
        // An auth failure shows the Firebase error message, closes the progress dialog and starts
        // nothing.
        login = signIn(TestData.EMAIL, "wrong");
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.progressDialog.isShowing());
        assertNull(next(login));
        // With Firestore offline the correct password gets past auth but the data load fails, so
        // the generic toast shows and the screen stays open.
        FirebaseFirestore.getInstance().disableNetwork();
        login = signIn(TestData.EMAIL, TestData.PASSWORD);
        assertEquals("Something went wrong! Please try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(login.progressDialog.isShowing() || login.isFinishing());
    }

    @Test
    public void failuresWithoutAMessageStillCloseTheDialog() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.progressDialog.show();
        // Tasks.forException(new Exception()) carries a null message; each listener must still
        // dismiss the dialog and toast, which gives two toasts.
        new LoginCompleteListener(login).onComplete(Tasks.forException(new Exception()));
        assertFalse(login.progressDialog.isShowing());
        login.progressDialog.show();
        new GoogleSignInListener(login).onComplete(Tasks.forException(new Exception()));
        assertFalse(login.progressDialog.isShowing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void linksAndBack() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Sign-up replaces the login screen, while forgot password is only checked for the screen
        // it starts.
        login.signUpText.performClick();
        assertEquals(SignUpActivity.class.getName(), next(login));
        assertTrue(login.isFinishing());
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.forgetPasswordText.performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), next(login));
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Back asks before leaving: cancel_T closes the dialog and keeps the screen, while exit_T
        // finishes it.
        login.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.cancel_T).performClick();
        assertFalse(ask.isShowing() || login.isFinishing());
        login.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_T).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void googleNewUserGetsProfileThenDataThenMain() {
        LoginActivity login = google(new GoogleSignInAccount("tok-ravi", "ravi@example.com", "Ravi"));
        assertEquals(MainActivity.class.getName(), next(login));
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("Ravi", TestData.get("USERS/" + uid).getString("NAME"));
        assertEquals("ravi@example.com", TestData.get("USERS/" + uid).getString("EMAIL_ID"));
        // The first Google sign-in for an account writes its profile fields and raises TOTAL_USERS
        // COUNT to 2.
        assertEquals(2L, (long) TestData.get("USERS/TOTAL_USERS").getLong("COUNT"));
        assertEquals("Ravi", QuizStore.placeholderUser.name);
    }

    @Test
    public void googleReturningUserAndFailures() {
        GoogleSignInAccount account = new GoogleSignInAccount("tok-mina", "mina@example.com", "Mina");
        // Popping this first start leaves next() to report only the second sign-in's start.
        next(google(account));
        // Overwrites the stored profile so the second sign-in can be seen reading it back: score 9
        // reaches QuizStore while COUNT stays at 2, so a returning user is not counted again.
        TestData.put("USERS/" + FirebaseAuth.getInstance().getUid(), "NAME", "Mina K", "TOTAL_SCORE", 9L, "TOTAL_COINS", 0L);
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = google(account);
        assertEquals(MainActivity.class.getName(), next(login));
        assertEquals(9, QuizStore.currentUser.score);
        assertEquals(2L, (long) TestData.get("USERS/TOTAL_USERS").getLong("COUNT"));
        // No account on the device fails with a toast, closes the dialog and starts nothing.
        login = google(null);
        assertEquals("Sign in required: no Google account on this device.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.progressDialog.isShowing());
        assertNull(next(login));
    }

    @Test
    public void resetPassword() {
        TestData.seedUser(0, 0);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        forget.sendButton.performClick();
        assertEquals("Enter Your Email ID", forget.emailInput.getError().toString());
        forget.emailInput.setText("nobody@example.com");
        forget.sendButton.performClick();
        TestData.idle();
        // An unknown address shows the error text after an "Error:" prefix and stays on this
        // screen.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error:There is no user record"));
        assertNull(next(forget));
        forget.emailInput.setText(TestData.EMAIL);
        forget.sendButton.performClick();
        TestData.idle();
        // A known address confirms by toast and returns to LoginActivity, finishing this screen.
        assertEquals("Check your email", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(forget));
        assertTrue(forget.isFinishing());
    }
}
