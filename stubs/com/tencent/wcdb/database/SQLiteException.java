// Stand-in for the WCDB library's SQLite error (its native part can't load on the JVM).
package com.tencent.wcdb.database;

public class SQLiteException extends RuntimeException {
    public SQLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
