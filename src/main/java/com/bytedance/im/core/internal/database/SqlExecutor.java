/*
 * Each call looks the database up again through ImDbHelper and keeps nothing between calls, so
 * every method checks for null on its own. The transaction methods reduce to two: beginSection and
 * startTransaction call begin, while commit and endTransaction call end with success true. A
 * transaction opened by begin must be closed by end, and the tag only names it in the log line
 * that end writes.
 */
package com.bytedance.im.core.internal.database;

import android.content.ContentValues;

import com.bytedance.im.core.internal.db.wrapper.DbCursor;
import com.bytedance.im.core.internal.db.wrapper.SqlBatch;
import com.bytedance.im.core.internal.utils.ImLogger;

/**
 * Runs statements, queries and tagged transactions on the current IM database. Without a
 * database (no user) a statement does nothing and a query returns null.
 */
public class SqlExecutor {

    private static SqlBatch db() {
        return ImDbHelper.getInstance().getSqliteDatabase();
    }

    /**
     * The tag is not used here; it only shows up in the log written by end.
     */
    public static void begin(String tag) {
        SqlBatch db = db();
        if (db != null) {
            db.beginTransaction();
        }
    }

    /** Marks the transaction begun under tag successful and ends it. */
    public static void end(String tag) {
        end(tag, true);
    }

    /**
     * Returns at once when no transaction is open, so an unmatched end is a no-op. With success
     * false the transaction ends without being marked successful, and endTransaction runs in
     * finally even if marking it throws.
     */
    public static void end(String tag, boolean success) {
        SqlBatch db = db();
        if (db == null || !db.inTransaction()) {
            return;
        }
        try {
            if (success) {
                db.setTransactionSuccessful();
            }
        } finally {
            db.endTransaction();
            ImLogger.i("SqlExecutor end " + tag + ", success:" + success);
        }
    }

    public static void commit(String tag) {
        end(tag, true);
    }

    public static void beginSection(String tag) {
        begin(tag);
    }

    public static void endSection(String tag, boolean success) {
        end(tag, success);
    }

    public static void startTransaction(String tag) {
        begin(tag);
    }

    public static void endTransaction(String tag) {
        end(tag, true);
    }

    /**
     * Returns -1 when there is no database.
     */
    public static long insert(String table, String nullColumnHack, ContentValues values) {
        SqlBatch db = db();
        return db == null ? -1 : db.insert(table, nullColumnHack, values);
    }

    public static void execSQL(String sql) {
        SqlBatch db = db();
        if (db != null) {
            db.execSQL(sql);
        }
    }

    public static void execSQL(String sql, Object[] bindArgs) {
        SqlBatch db = db();
        if (db != null) {
            db.execSQL(sql, bindArgs);
        }
    }

    /**
     * Callers must handle a null result and close the cursor they get.
     */
    public static DbCursor rawQuery(String sql, String[] selectionArgs) {
        SqlBatch db = db();
        return db == null ? null : db.rawQuery(sql, selectionArgs);
    }
}
