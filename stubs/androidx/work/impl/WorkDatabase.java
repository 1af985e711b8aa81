// Stand-in for WorkManager: WorkDatabase.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

public abstract class WorkDatabase extends room.Database {
    /**
     * Takes an opened database, unlike Room, which builds WorkDatabase itself.
     */
    protected WorkDatabase(SQLiteDatabase db) {
        super(db);
    }
}
