/*
 * Storage-neutral contract for transactions, raw SQL, row replace and delete, and queries that
 * yield a QueryCursor; value methods return boxed types so an implementation may answer null.
 */
package com.ss.android.ugc.aweme.im.sdk.db.api;

import android.content.ContentValues;

import kotlin.Metadata;

@Metadata
public interface SqlDatabase {
    void beginTransaction();

    void beginTransactionNonExclusive();

    Integer delete(String table, String whereClause, String[] whereArgs);

    void endTransaction();

    void execSQL(String sql);

    Boolean inTransaction();

    Long replace(String table, String nullColumnHack, ContentValues values);

    QueryCursor rawQuery(String sql, String[] selectionArgs);

    void setTransactionSuccessful();
}
