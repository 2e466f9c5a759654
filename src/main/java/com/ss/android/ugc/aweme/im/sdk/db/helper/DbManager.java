package com.ss.android.ugc.aweme.im.sdk.db.helper;

import android.content.ContentValues;

import com.ss.android.ugc.aweme.im.sdk.db.api.DatabaseHelper;
import com.ss.android.ugc.aweme.im.sdk.db.api.QueryCursor;
import com.ss.android.ugc.aweme.im.sdk.db.api.SqlDatabase;

/**
 * The IM module's tables in the current user's database, as ImDbHelper opens it. Every call does
 * nothing (or returns null) while no database can be opened.
 */
public final class DbManager {
    private static final DbManager INSTANCE = new DbManager();

    private DbManager() {
    }

    public static DbManager getInstance() {
        return INSTANCE;
    }

    private SqlDatabase getDatabase() {
        DatabaseHelper helper = ImDbHelper.getOpenHelper();
        return helper != null ? helper.getSqlDatabase() : null;
    }

    public void beginTransaction() {
        SqlDatabase database = getDatabase();
        if (database != null) {
            database.beginTransaction();
        }
    }

    /**
     * Commits what was written since beginTransaction and ends the transaction.
     */
    public void endTransaction() {
        SqlDatabase database = getDatabase();
        if (database != null) {
            database.setTransactionSuccessful();
            database.endTransaction();
        }
    }

    /**
     * Stores the row, replacing a row with the same key. Returns its row id, or -1.
     */
    public long insert(String table, String nullColumnHack, ContentValues values) {
        SqlDatabase database = getDatabase();
        Long rowId = database != null ? database.replace(table, nullColumnHack, values) : null;
        return rowId != null ? rowId : -1L;
    }

    public QueryCursor rawQuery(String sql, String[] selectionArgs) {
        SqlDatabase database = getDatabase();
        return database != null ? database.rawQuery(sql, selectionArgs) : null;
    }
}
