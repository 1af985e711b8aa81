// Stand-in for Room: EntityInsertionAdapter; kind 6 inserts a TagEntry into worktag (a repeat is ignored).
package work;

import android.database.sqlite.SQLiteStatement;

public final class EntityAdapter {
    private final room.Database database;
    public final int kind;

    public EntityAdapter(room.Database database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void insert(Object entity) {
        TagEntry entry = (TagEntry) entity;
        // Compiles afresh for each insert, where Room's adapter reuses a shared statement.
        SQLiteStatement statement = database.db.compileStatement("INSERT OR IGNORE INTO worktag (tag, work_spec_id) VALUES (?, ?)");
        try {
            statement.bindString(1, entry.tag);
            statement.bindString(2, entry.workSpecId);
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
