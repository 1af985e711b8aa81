/*
 * Covers several roles of TaggedDispatcher, each chosen by its constructor. The roles are an
 * AtomicLong counter, a logging task, a text wrapper, a component builder, a pooled-buffer stream
 * encoder, an upload result callback, a window-insets listener for an app bar, and an error-event
 * listener. Most tests build the wrapped object directly, call the dispatcher once or twice, and
 * inspect public fields or the database behind it. The upload tests share the upload field set by
 * queue(), which seeds the queue table and marks an upload in progress before each callback.
 */
package app.callback;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowInsets;

import com.google.android.gms.common.internal.r_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import androidx.core.view.WindowInsetsCompat;
import a3.LoggingClient;
import p3.AnalyticsBridge;
import p3.UploadService;
import q1.ArrayPool;

@RunWith(RobolectricTestRunner.class)
public class TaggedDispatcherKindsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void counterTelemetryAndText() {
        TaggedDispatcher counter = new TaggedDispatcher();
        counter.increment();
        counter.increment();
        // The no-argument form wraps an AtomicLong, and each increment adds one.
        assertEquals(2L, ((AtomicLong) counter.target).get());
        LoggingClient client = new LoggingClient();
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        // The logging form passes the message to the client and completes the task source
        // successfully.
        new TaggedDispatcher(new r_2(7, "m"), 0).accept(client, done);
        assertEquals("m", client.logged.get(0).b);
        assertTrue(done.getTask().isSuccessful());
        // The int decides toString: 19 wraps the value in angle brackets, while 18 falls back to
        // Object's default text.
        assertEquals("<id>", new TaggedDispatcher("id", 19).toString());
        assertTrue(new TaggedDispatcher("id", 18).toString().startsWith("app.callback.TaggedDispatcher@"));
    }

    @Test
    public void componentNeedsItsModule() {
        // Building a component fails at once with a message naming the module that was never set.
        assertEquals("d5.AppModule must be set", assertThrows(IllegalStateException.class, () -> new TaggedDispatcher(0).createComponent()).getMessage());
    }

    @Test
    public void encodeWritesThroughPooledBuffer() throws Exception {
        ArrayPool pool = new ArrayPool();
        // A 64 KiB array is put in the pool so the test can check that the encoder borrows and
        // returns that same array.
        byte[] buffer = new byte[65536];
        pool.put(buffer);
        // 150000 bytes is more than twice the buffer, so the copy takes several passes through it.
        byte[] data = new byte[150000];
        Arrays.fill(data, (byte) 7);
        File file = new File(context.getCacheDir(), "out");
        TaggedDispatcher encoder = new TaggedDispatcher(pool, 0);
        assertTrue(encoder.encode(new ByteArrayInputStream(data), file, new m1.Options()));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // After a successful write the buffer is back in the pool.
        assertSame(buffer, pool.get(65536, byte[].class));
        pool.put(buffer);
        // A path under a regular file cannot be opened, so encode returns false yet still gives
        // the buffer back.
        assertFalse(encoder.encode(new ByteArrayInputStream(data), new File(file, "x"), new m1.Options()));
        assertSame(buffer, pool.get(65536, byte[].class));
    }

    private UploadService upload;

    /**
     * Inserts rows with increasing timestamps and records each new rowid. At most the first two
     * become the pending batch, so any third row stays outside it.
     */
    private ArrayList<Long> queue(int rows) {
        upload = new UploadService(context);
        ArrayList<Long> ids = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            upload.queueStore.getDatabase().execSQL("INSERT INTO queue (app_id, bundle_end_timestamp, data) VALUES (?, ?, ?)", new Object[] {"app", i, new byte[1]});
            ids.add(DatabaseUtils.longForQuery(upload.queueStore.getDatabase(), "SELECT max(rowid) FROM queue", null));
        }
        upload.pendingRowIds = new ArrayList<>(ids.subList(0, Math.min(rows, 2)));
        upload.uploadInProgress = true;
        return ids;
    }

    private long count(String where) {
        return DatabaseUtils.queryNumEntries(upload.queueStore.getDatabase(), "queue", where);
    }

    @Test
    public void uploadSuccessDeletesBatchAndDrainsTheRest() {
        ArrayList<Long> ids = queue(3);
        // A 204 counts as success: the two batch rows are deleted, leaving one, and the remaining
        // id becomes the next pending batch.
        new TaggedDispatcher(upload, "app").onUploadResult("app", 204, null, null, null);
        assertEquals(1, count(null));
        assertEquals(ids.subList(2, 3), upload.pendingRowIds);
        assertTrue(upload.settings.lastUploadTime.get() > 0);
        assertFalse(upload.uploadInProgress);
    }

    @Test
    public void uploadFailureMarksRowsForRetry() {
        queue(2);
        TaggedDispatcher callback = new TaggedDispatcher(upload, "app");
        // A 500 raises retry_count on both pending rows and records a failure time but no backoff
        // time.
        callback.onUploadResult("app", 500, null, null, null);
        assertEquals(2, count("retry_count = 1"));
        assertTrue(upload.settings.lastFailedUploadTime.get() > 0);
        assertEquals(0, upload.settings.lastBackoffTime.get());
        upload.pendingRowIds = new ArrayList<>(Arrays.asList(1L));
        // A 429 also records a backoff time; only row 1 was pending this time, so only it reaches
        // two retries, and the pending list is cleared.
        callback.onUploadResult("app", 429, null, new byte[0], null);
        assertTrue(upload.settings.lastBackoffTime.get() > 0);
        assertEquals(1, count("retry_count = 2"));
        assertNull(upload.pendingRowIds);
    }

    @Test
    public void uploadDeleteErrorDisablesUploadsUnlessRowIsRetried() {
        queue(1);
        // With a pending id that has no row, the single real row survives and uploads are disabled
        // for a time.
        upload.pendingRowIds.add(99L);
        new TaggedDispatcher(upload, "app").onUploadResult("app", 200, null, null, null);
        assertEquals(1, count(null));
        assertTrue(upload.uploadDisabledTime > 0);
        // When the missing id is also a retry id, the same delete goes through, clearing the
        // disable time and setting nextUploadTime to -1.
        upload.pendingRowIds = new ArrayList<>(Arrays.asList(1L, 99L));
        upload.retryRowIds = new ArrayList<>(Arrays.asList(99L));
        new TaggedDispatcher(upload, "app").onUploadResult("app", 200, null, null, null);
        assertEquals(0, count(null));
        assertEquals(0, upload.uploadDisabledTime);
        assertEquals(-1, upload.nextUploadTime);
    }

    @Test
    public void appBarKeepsInsetsOnlyWhenFitting() {
        AppBarLayout bar = new AppBarLayout(context, null);
        // With a foreground drawable and fitsSystemWindows on, the listener stores the insets,
        // enables drawing and requests layout.
        bar.statusBarForeground = new ColorDrawable(0xff0000ff);
        bar.setFitsSystemWindows(true);
        WindowInsetsCompat insets = new WindowInsetsCompat(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build());
        TaggedDispatcher listener = new TaggedDispatcher(bar, 0);
        assertSame(insets, listener.onApplyWindowInsets(bar, insets));
        assertSame(insets, bar.lastInsets);
        assertFalse(bar.willNotDraw());
        assertTrue(bar.isLayoutRequested());
        // With fitting off, the same call drops the stored insets and stops drawing, though it
        // still returns the insets unchanged.
        bar.setFitsSystemWindows(false);
        assertSame(insets, listener.onApplyWindowInsets(bar, insets));
        assertNull(bar.lastInsets);
        assertTrue(bar.willNotDraw());
    }

    @Test
    public void errorEventLoggedOnlyFromClientSide() {
        AnalyticsBridge bridge = new AnalyticsBridge();
        Bundle params = new Bundle();
        // _ev is copied into the logged event alongside the _err name and auto origin.
        params.putString("_ev", "x");
        TaggedDispatcher listener = new TaggedDispatcher(bridge, 0);
        // An empty origin is accepted; a non-empty origin such as app throws before anything is
        // logged.
        listener.onErrorEvent("", params);
        assertEquals("_err", bridge.events.get(0).getString("_n"));
        assertEquals("auto", bridge.events.get(0).getString("_o"));
        assertEquals("x", bridge.events.get(0).getString("_ev"));
        assertThrows(IllegalStateException.class, () -> listener.onErrorEvent("app", params));
        assertEquals(1, bridge.events.size());
    }
}
