/*
 * Robolectric tests of the main screen: its start-up state, remote config, connectivity dialog,
 * bottom-tab and drawer navigation, and the feedback and exit dialogs. setUp loads quiz data into
 * QuizStore before any MainActivity is built. One test also runs a local ConfigServer that answers
 * at config_url. Config values land in static MainActivity fields that outlive a test, so tearDown
 * stops the server and clears them.
 */
package com.gallato.exampractice;

import static com.gallato.exampractice.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.BindException;
import java.net.URI;
import java.nio.file.Files;

import app.cache.QuizStore;
import app.cache.QuizCallback;
import configserver.ConfigServer;
import z2.T0_2;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set only by serveConfig and null when a test serves no config, which tearDown checks before
     * stopping it.
     */
    private ConfigServer server;

    @Before
    public void setUp() {
        TestData.reset();
        TestData.seedQuiz();
        TestData.seedUser(3, 4);
        // The callbacks are empty because the test only needs the load done, which the idle below
        // waits for.
        QuizStore.loadQuizData(new QuizCallback() {
            public void onComplete() {
            }

            public void onError() {
            }
        });
        TestData.idle();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // Statics keep their values between tests, so without this a later test would see this
        // one's config.
        MainActivity.userToken = MainActivity.userRole = MainActivity.userEmail = null;
        MainActivity.debugMode = false;
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Serves the config at the port and file the config_url resource names.
    private void serveConfig() throws Exception {
        // The resource supplies both the port and the file name the server must use; the temp file
        // takes the last segment of the URL's path.
        URI url = URI.create(RuntimeEnvironment.getApplication().getString(R.string.config_url));
        File file = new File(Files.createTempDirectory("cfg").toFile(), new File(url.getPath()).getName());
        Files.writeString(file.toPath(), "{\"userToken\":\"10\",\"userRole\":\"25\",\"userEmail\":\"30000\",\"debugMode\":true}");
        // Binding can fail while the port is still held, so this retries every 500 ms: attempts
        // with i from 0 to 19 sleep, and a failure at i == 20 ends the test, about ten seconds of
        // waiting in all.
        for (int i = 0; server == null; i++) {
            try {
                server = new ConfigServer(file, url.getPort());
            } catch (BindException e) {
                if (i == 20) {
                    fail("Port " + url.getPort() + " of config_url is busy; free it to run this test");
                }
                Thread.sleep(500);
            }
        }
    }

    @Test
    public void mainScreenSetsUp() throws Exception {
        serveConfig();
        // Both flags are cleared first, so the later check that d is true shows it was set during
        // this run.
        T0_2.c().c = T0_2.c().d = false;
        MainActivity main = start();
        assertEquals("Subjects", main.toolbar.getTitle().toString());
        assertEquals("Asha", main.headerNameText.getText().toString());
        assertEquals("A", main.headerInitialText.getText().toString());
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The screen starts with the no-internet dialog up; a connected wifi network plus a
        // connectivity broadcast must dismiss it.
        assertTrue(main.noInternetDialog.isShowing());
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestData.idle();
        // The config arrives from the local server off the main thread, so the looper is idled up
        // to 100 more times until userEmail is filled; if it never is, the asserts fail instead of
        // the test hanging.
        for (int i = 0; i < 100 && MainActivity.userEmail == null; i++) {
            TestData.idle();
        }
        assertFalse(main.noInternetDialog.isShowing());
        assertTrue("ads set up after consent", T0_2.c().d);
        assertEquals("10", MainActivity.userToken);
        assertEquals("25", MainActivity.userRole);
        assertEquals("30000", MainActivity.userEmail);
        assertTrue(MainActivity.debugMode);
        ViewGroup container = (ViewGroup) main.fragmentContainer;
        assertTrue(container.getChildAt(0) instanceof ListView);
        main.bottomNavigationView.findViewById(R.id.leaderboard).performClick();
        TestData.idle();
        assertTrue(container.getChildAt(0) instanceof RecyclerView);
        main.bottomNavigationView.findViewById(R.id.nav_account).performClick();
        TestData.idle();
        assertNotNull(container.getChildAt(0).findViewById(R.id.profile_layout));
        main.bottomNavigationView.findViewById(R.id.nav_home).performClick();
        // Home shows exactly one child, so switching tabs replaces the fragment rather than
        // stacking it.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof ListView);
        // Losing the network brings the dialog back, and try_again finishes the activity.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestData.idle();
        assertTrue(main.noInternetDialog.isShowing());
        main.noInternetDialog.findViewById(R.id.try_again).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedbackMenuAndBack() {
        MainActivity main = start();
        main.toolbar.getMenu().performIdentifierAction(R.id.feedback, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sending with an empty box only toasts and keeps the dialog open.
        dialog.findViewById(R.id.send_feedback).performClick();
        assertEquals("Please write your feedback first", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.text_feedback)).setText("More tests & notes");
        dialog.findViewById(R.id.send_feedback).performClick();
        assertFalse(dialog.isShowing());
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The body is URL-encoded in the mailto data: spaces become %20 and & becomes %26.
        assertEquals("mailto:support@example.com?cc=&subject=Feedback%20on%20Exam%20Practice&body=More%20tests%20%26%20notes",
                mail.getData().toString());
        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The exit button ends the process (System.exit), so only the dialog's cancel is clicked.
        dialog.findViewById(R.id.dialog_btn_cancel).performClick();
        assertFalse(dialog.isShowing() || main.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity main = start();
        int[] items = {R.id.nav_subject_notes, R.id.nav_suggestion, R.id.nav_routine};
        Class<?>[] screens = {com.gallato.exampractice.subjectnotes.SubjectNotesActivity.class,
                com.gallato.exampractice.subjectnotes.SuggestionActivity.class, com.gallato.exampractice.subjectnotes.RoutineActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Clicking an item closes the drawer, so it is reopened on each pass before the next
            // item is clicked.
            main.drawerLayout.openDrawer(Gravity.START);
            main.navigationView.findViewById(items[i]).performClick();
            TestData.idle();
            // next() pops each intent, so this check sees only the current item's start.
            assertEquals(screens[i].getName(), next(main));
            assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        }
    }
}
