/*
 * Wraps an open WCDB SQLiteDatabase so the rest of the IM code works with one type: each method
 * forwards straight to the database, queries come back as DbCursor through wrap, and compiled
 * statements come back as SqlStatement. Transactions follow the usual begin, mark successful, end
 * order of the underlying database, and ending without marking successful rolls the work back.
 */
package com.bytedance.im.core.internal.db.wrapper;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.wcdb.database.SQLiteDatabase;

/**
 * The open IM database: statements, queries and transactions run on it.
 */
public class SqlBatch {

    /**
     * Public so SqliteOpenHelper can check which database instance a cached batch wraps.
     */
    public final SQLiteDatabase database;

    public SqlBatch(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    /**
     * The cursor is wrapped by reference, and the caller must close the returned DbCursor, which
     * closes the underlying cursor.
     */
    public DbCursor rawQuery(String sql, String[] selectionArgs) {
        return wrap(database.rawQuery(sql, selectionArgs));
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return database.insert(table, nullColumnHack, values);
    }

    /**
     * Returns the number of rows changed, which MessageDao compares against 0 to tell whether any
     * sending message expired.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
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

    public boolean inTransaction() {
        return database.inTransaction();
    }

    public SqlStatement compileStatement(String sql) {
        return new SqlStatement(database.compileStatement(sql));
    }

    /**
     * Each DbCursor method forwards to the Cursor method of the same name, so column indexes and
     * their meaning stay those of the Android cursor.
     */
    public static DbCursor wrap(final Cursor cursor) {
        return new DbCursor() {
            @Override
            public boolean moveToNext() {
                return cursor.moveToNext();
            }

            @Override
            public int getColumnIndex(String columnName) {
                return cursor.getColumnIndex(columnName);
            }

            @Override
            public int getInt(int columnIndex) {
                return cursor.getInt(columnIndex);
            }

            @Override
            public long getLong(int columnIndex) {
                return cursor.getLong(columnIndex);
            }

            @Override
            public String getString(int columnIndex) {
                return cursor.getString(columnIndex);
            }

            @Override
            public void close() {
                cursor.close();
            }
        };
    }
}
