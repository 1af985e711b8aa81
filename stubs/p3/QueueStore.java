// Stand-in for the measurement service: the SQLite store of queued upload bundles (table "queue").
package p3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class QueueStore {
    public final AppServices services;
    private final SQLiteDatabase database;

    public QueueStore(Context context, AppServices services) {
        this.services = services;
        database = context.openOrCreateDatabase("google_app_measurement.db", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS queue (app_id TEXT NOT NULL, bundle_end_timestamp INTEGER NOT NULL, data BLOB NOT NULL, retry_count INTEGER NOT NULL DEFAULT 0)");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void checkOnWorkerThread() {
        services.checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (!database.isOpen()) {
            throw new IllegalStateException("Queue store is closed");
        }
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    /** Adds one to the retry count of each row. */
    public void markForRetry(List rowIds) {
        checkOnWorkerThread();
        checkInitialized();
        for (Object rowId : rowIds) {
            database.execSQL("UPDATE queue SET retry_count = retry_count + 1 WHERE rowid = ?", new Object[] {rowId});
        }
    }
}
