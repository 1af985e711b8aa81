// Stand-in for WorkManager: WorkDatabase_Impl, the app's work database file with its worktag table.
package androidx.work.impl;

import android.content.Context;

public final class WorkDatabase_Impl extends WorkDatabase {
    public WorkDatabase_Impl(Context context) {
        super(context.openOrCreateDatabase("androidx.work.workdb", Context.MODE_PRIVATE, null));
        db.execSQL("CREATE TABLE IF NOT EXISTS worktag (tag TEXT NOT NULL, work_spec_id TEXT NOT NULL, PRIMARY KEY(tag, work_spec_id))");
    }
}
