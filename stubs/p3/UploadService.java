// Stand-in for the measurement service: the upload controller over the queue store, with its timing state.
package p3;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class UploadService {
    private static final long UPLOAD_INTERVAL = 3600000L;
    public final AppServices services;
    public QueueStore queueStore;
    public ConnectivityHelper connectivity;
    public final Settings settings = new Settings();
    /** Row ids of the batch being uploaded. */
    public ArrayList pendingRowIds;
    /** Row ids whose failed delete is tolerated. */
    public ArrayList retryRowIds;
    public long nextUploadTime = -1L;
    public long uploadDisabledTime;
    public boolean uploadInProgress;

    public UploadService(Context context) {
        services = new AppServices();
        queueStore = new QueueStore(context, services);
        connectivity = new ConnectivityHelper(context);
    }

    public static final class Settings {
        public final AtomicLong lastUploadTime = new AtomicLong();
        public final AtomicLong lastFailedUploadTime = new AtomicLong();
        public final AtomicLong lastBackoffTime = new AtomicLong();
    }

    public AppServices getWorker() {
        return services;
    }

    public Logger getLogger() {
        return services.logger;
    }

    public static void requireInitialized(Object component) {
        AppServices.requireInitialized(component);
    }

    public void ensureInitialized() {
        requireInitialized(queueStore);
        requireInitialized(connectivity);
    }

    public boolean hasQueuedData() {
        return DatabaseUtils.queryNumEntries(queueStore.getDatabase(), "queue") > 0;
    }

    /** Takes the next batch of queued rows: their ids become pendingRowIds. */
    public void uploadQueuedData() {
        ArrayList<Long> rowIds = new ArrayList<>();
        try (Cursor cursor = queueStore.getDatabase().rawQuery("SELECT rowid FROM queue ORDER BY rowid LIMIT 100", null)) {
            while (cursor.moveToNext()) {
                rowIds.add(cursor.getLong(0));
            }
        }
        pendingRowIds = rowIds;
    }

    /** The next upload is an interval from now while rows are queued, else none (-1). */
    public void scheduleUpload() {
        nextUploadTime = hasQueuedData() ? System.currentTimeMillis() + UPLOAD_INTERVAL : -1L;
    }

    public void afterUpload() {
        if (!uploadInProgress) {
            getLogger().verbose.logArg(nextUploadTime, "Upload finished, next upload time");
        }
    }
}
