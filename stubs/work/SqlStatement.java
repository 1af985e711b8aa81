// Stand-in for Room: SharedSQLiteStatement of a database, compiled only when first used (no use here).
package work;

public final class SqlStatement {
    public final room.Database database;
    public final int kind;

    public SqlStatement(room.Database database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
