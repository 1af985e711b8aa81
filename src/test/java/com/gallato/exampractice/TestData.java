/*
 * Gives tests a known starting state: reset() clears the Firestore and Auth instances and every
 * cached QuizStore field, put() and the seed methods write documents, and get() reads one back.
 * Each path is split at its last slash into a collection path and a document id, so nested
 * collections like USERS/uid/USER_DATA work. reset() sets QuizStore.firestore from the same
 * getInstance() call that put() and get() use. Reads and sign-up finish only once idle() drains
 * the main looper.
 */
package com.gallato.exampractice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.ArrayMap;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Map;

import com.google.firebase.firestore.DocumentSnapshot;
import app.cache.QuizStore;

/** Shared test set-up: empties the stand-in stores and the app's cache, and seeds them. */
public final class TestData {
    public static final String EMAIL = "asha@example.com";
    public static final String PASSWORD = "secret1";
    public static final String NAME = "Asha";

    private TestData() {
    }

    /** Fresh stores and cache; MediaPlayer.create answers under Robolectric. */
    public static void reset() {
        FirebaseFirestore.reset();
        FirebaseAuth.reset();
        QuizStore.firestore = FirebaseFirestore.getInstance();
        QuizStore.rankings.clear();
        QuizStore.levelStats.clear();
        QuizStore.bookmarks.clear();
        QuizStore.reviewItems.clear();
        QuizStore.history.clear();
        QuizStore.scoreList.clear();
        QuizStore.currentRank = 0;
        QuizStore.currentLevel = 0;
        QuizStore.pendingCount = 0;
        QuizStore.totalUsers = 0;
        QuizStore.currentUserRanked = false;
        // The existing placeholder and current-user objects are changed in place rather than
        // replaced, so any reference already held to them sees the reset values.
        QuizStore.placeholderUser.name = "NA";
        QuizStore.placeholderUser.email = null;
        QuizStore.placeholderUser.phone = null;
        QuizStore.placeholderUser.bookmarkCount = 0;
        QuizStore.currentUser.score = 0;
        QuizStore.currentUser.coins = 0;
        QuizStore.currentUser.name = "NULL";
        QuizStore.currentUser.rank = -1;
        // Gives every data source a 200 ms duration and no prepare delay, so MediaPlayer.create
        // has media info for any sound the app loads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Writes one document; path like "USERS/u1" or "USERS/u1/USER_DATA/BOOKMARKS". */
    public static void put(String path, Object... fieldsAndValues) {
        Map<String, Object> data = new ArrayMap<>();
        // Arguments must alternate String name and value: an odd count throws
        // ArrayIndexOutOfBoundsException at i + 1, and a non-String name throws
        // ClassCastException. No arguments gives an empty document, as seedUser writes for
        // BOOKMARKS.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            data.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        // For "USERS/u1/USER_DATA/BOOKMARKS", cut is 18, giving collection "USERS/u1/USER_DATA"
        // and id "BOOKMARKS". A path without a slash gives cut -1, and substring(0, -1) throws.
        int cut = path.lastIndexOf('/');
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        WriteBatch batch = new WriteBatch(firestore);
        batch.set(firestore.collection(path.substring(0, cut)).document(path.substring(cut + 1)), data, SetOptions.DEFAULT);
        // The batch is never committed; its mutations go straight to the client.
        firestore.client.write(batch.mutations);
    }

    /** Reads one document back through the store. */
    public static DocumentSnapshot get(String path) {
        int cut = path.lastIndexOf('/');
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection(path.substring(0, cut)).document(path.substring(cut + 1)).get();
        // Without this idle the task may still be running, and getResult() on an unfinished Task
        // throws IllegalStateException.
        idle();
        return task.getResult();
    }

    /**
     * One category "Mathematics" (cat1) with test t1 (chapter "Algebra", 2 questions, 10 minutes),
     * questions q1 (answer 2) and q2 (answer 3), and the counters the loads read.
     */
    public static void seedQuiz() {
        // In this data ANSWER counts options from 1: q1's 2 is B ("4") and q2's 3 is C ("9").
        put("QUIZ/Categories", "COUNT", 1L, "CAT1_ID", "cat1");
        put("QUIZ/cat1", "NAME", "Mathematics", "NO_OF_TESTS", 1L,
                "TEST1_ID", "t1", "TEST1_CH", "Algebra", "TEST1_TQ", 2L, "TEST1_TIME", 10L);
        put("Questions/TOTAL_QUESTIONS", "COUNTS", 2L);
        put("Questions/q1", "CATEGORY", "cat1", "TEST", "t1", "QUESTION", "2 + 2 = ?",
                "A", "3", "B", "4", "C", "5", "D", "6", "ANSWER", 2L);
        put("Questions/q2", "CATEGORY", "cat1", "TEST", "t1", "QUESTION", "3 x 3 = ?",
                "A", "6", "B", "8", "C", "9", "D", "12", "ANSWER", 3L);
        put("USERS/TOTAL_USERS", "COUNT", 1L);
    }

    /** Creates the Auth account (signed in afterwards) and its USERS document; returns the uid. */
    public static String seedUser(long score, long coins) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        new w4.V_2(auth, EMAIL, PASSWORD).b(auth, auth.tenantId, auth.recaptchaAction);
        // Lets the sign-up finish so getUid() returns the new account's id.
        idle();
        String uid = auth.getUid();
        put("USERS/" + uid, "EMAIL_ID", EMAIL, "NAME", NAME, "TOTAL_SCORE", score, "TOTAL_COINS", coins, "BOOKMARKS", 0L);
        put("USERS/" + uid + "/USER_DATA/BOOKMARKS");
        return uid;
    }

    /** Runs the main looper until idle, giving background threads a moment first. */
    public static void idle() {
        // Three rounds of idle plus a 20 ms sleep, then a final idle, so work posted from other
        // threads is drained too. An interrupt stops only the sleep, and the flag is set again for
        // the caller.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
