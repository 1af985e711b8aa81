// Stand-in for Room: RoomDatabase over an Android SQLite database (transactions and bound queries).
package room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class Database {
    public final SQLiteDatabase db;

    protected Database(SQLiteDatabase db) {
        this.db = db;
    }

    /** Room refuses blocking calls inside a suspending transaction; there are none here. */
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public Cursor query(final SqlQuery query) {
        return db.rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }
}
