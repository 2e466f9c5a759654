// Stand-in for the WCDB library's compiled statement (its native part can't load on the JVM): an
// Android SQLite statement.
package com.tencent.wcdb.database;

public final class SQLiteStatement {
    private final android.database.sqlite.SQLiteStatement statement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void close() {
        statement.close();
    }
}
