/*
 * Checks the answer review screen built from QuizStore.history: the counts, the label and colours
 * of each row, and the screenshot share. Sharing first asks for storage permission. Once it is
 * granted, the screen is drawn into a JPEG at savedImagePath and offered through a chooser whose
 * stream URI must report that file's size. Native graphics mode gives real pixel colours and view
 * heights.
 */
package com.gallato.exampractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.cache.QuizStore;
import app.ui.AnswerItem;
import com.gallato.exampractice.result.AnswerActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnswerTest {

    @Before
    public void setUp() {
        TestData.reset();
    }

    /**
     * Builds an item whose answer and choice are option numbers, where -1 means skipped, as the
     * rows below show.
     */
    private static AnswerItem item(String id, int answer, int selected) {
        return new AnswerItem(id, "Q " + id, "a", "b", "c", "d", answer, selected, 2, false);
    }

    private static TextView row(AnswerActivity activity, int position, int id) {
        return activity.answerList.getChildAt(position).findViewById(id);
    }

    @Test
    public void countsColoursAndSharesTheAnswers() throws Exception {
        // q1 is right, q2 picks option 1 where 3 is right, and q3 is skipped, so each count is 1.
        QuizStore.history.add(item("q1", 2, 2));
        AnswerItem tall = item("q2", 3, 1);
        // This long question wraps, so its row is taller than the first, and the height check
        // below depends on that.
        tall.question = "Which of these numbers, when it is multiplied by itself and then halved, gives a number that is still smaller than the first one?";
        QuizStore.history.add(tall);
        QuizStore.history.add(item("q3", 4, -1));
        AnswerActivity activity = Robolectric.buildActivity(AnswerActivity.class).setup().get();
        TestData.idle();
        assertEquals("3", activity.totalText.getText().toString());
        assertEquals("1", activity.correctText.getText().toString());
        assertEquals("1", activity.wrongText.getText().toString());
        assertEquals("1", activity.skippedText.getText().toString());
        int green = activity.getColor(R.color.green), red = activity.getColor(R.color.red);
        String[] results = {"CORRECT", "WRONG", "UN ANSWERED"};
        for (int i = 0; i < 3; i++) {
            assertEquals(results[i], row(activity, i, R.id.resultText).getText().toString());
        }
        assertEquals(green, row(activity, 0, R.id.resultText).getCurrentTextColor());
        assertEquals(red, row(activity, 1, R.id.resultText).getCurrentTextColor());
        // In a wrong row the chosen option is red and the right one green; a skipped row still
        // marks its right option green.
        assertEquals(red, row(activity, 1, R.id.optionAText).getCurrentTextColor());
        assertEquals(green, row(activity, 1, R.id.optionCText).getCurrentTextColor());
        assertEquals(green, row(activity, 2, R.id.optionDText).getCurrentTextColor());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.share_screenshot));
        // Without permission, the click only requests READ_EXTERNAL_STORAGE, which Robolectric
        // records as a started permission-request activity.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A blue header lets the pixel check find the header's lower edge in the image.
        activity.captureLayout.setBackgroundColor(Color.BLUE);
        shadowOf(activity).clickMenuItem(R.id.share_screenshot);
        // Drawn on the main thread within the click; the share follows once the looper runs.
        byte[] jpeg = java.nio.file.Files.readAllBytes(new File(activity.savedImagePath).toPath());
        Bitmap shot = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Each row at its own height, below the header, which sits under the 50 px top strip.
        int header = activity.captureLayout.getHeight(), rows = 0;
        for (int i = 0; i < 3; i++) {
            rows += activity.answerList.getChildAt(i).getHeight();
        }
        assertTrue(activity.answerList.getChildAt(1).getHeight() > activity.answerList.getChildAt(0).getHeight());
        // The image is 75 px taller than the header and rows together, and 50 of those px are the
        // top strip.
        assertEquals(header + rows + 75, shot.getHeight());
        int headerEdge = shot.getPixel(5, 50 + header - 5);
        // JPEG loss changes the exact colour, so the check only needs strong blue and little red.
        assertTrue(Color.blue(headerEdge) > 200 && Color.red(headerEdge) < 60);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        long size = new File(activity.savedImagePath).length();
        assertTrue(size > 0);
        android.database.Cursor file = activity.getContentResolver().query(image, null, null, null, null);
        file.moveToFirst();
        // The shared URI must be queryable and report the same size as the saved file.
        assertEquals(size, file.getLong(file.getColumnIndex(android.provider.OpenableColumns.SIZE)));
        file.close();
    }
}
