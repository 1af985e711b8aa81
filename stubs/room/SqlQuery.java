// Stand-in for Room: RoomSQLiteQuery, a pooled query with its bound arguments.
package room;

import android.database.sqlite.SQLiteProgram;

import java.util.ArrayDeque;

public final class SqlQuery {
    private static final ArrayDeque<SqlQuery> pool = new ArrayDeque<>();
    public String sql;
    public Object[] args;

    private SqlQuery() {
    }

    public static SqlQuery acquire(int argCount, String sql) {
        SqlQuery query;
        synchronized (pool) {
            query = pool.poll();
        }
        if (query == null) {
            query = new SqlQuery();
        }
        query.sql = sql;
        query.args = new Object[argCount];
        return query;
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /**
     * Only nulls and strings bind here, while RoomSQLiteQuery also binds longs, doubles and blobs.
     */
    void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, (String) args[i]);
            }
        }
    }

    /** Back to the pool (at most 15 kept). */
    public void release() {
        sql = null;
        args = null;
        synchronized (pool) {
            if (pool.size() < 15) {
                pool.add(this);
            }
        }
    }
}
