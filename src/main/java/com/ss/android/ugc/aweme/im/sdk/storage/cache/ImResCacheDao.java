/*
 * Keeps a small SQLite cache of cache models, keyed by file md5 and resource type. INSTANCE opens
 * its own database file lazily, through getHelper, on first use. insert and query both go through
 * that helper and store or read the model serialized by one shared Gson. The create and drop
 * statements are exposed so the same table can be built on another database.
 */
package com.ss.android.ugc.aweme.im.sdk.storage.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImResCacheModel;

/**
 * The store of uploaded resources, so a file sent again reuses its upload: one row per md5 key and
 * resource type, holding the cache model as JSON. An insert replaces the row of the same key.
 */
public final class ImResCacheDao {
    public static final ImResCacheDao INSTANCE = new ImResCacheDao();

    private static final String DB_NAME = "im_res_cache.db";
    private static final String TABLE = "im_res_cache";
    private static final String COL_MD5 = "md5";
    private static final String COL_TYPE = "type";
    private static final String COL_DATA = "data";

    private final Gson gson = new Gson();
    /**
     * Volatile so the double-checked creation in getHelper publishes a fully built helper to other
     * threads.
     */
    private volatile SQLiteOpenHelper helper;

    private ImResCacheDao() {
    }

    private SQLiteOpenHelper getHelper() {
        if (helper == null) {
            synchronized (this) {
                if (helper == null) {
                    // The application context keeps the helper from holding on to a short-lived
                    // context.
                    Context context = AppContextManager.getApplicationContext();
                    helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                        @Override
                        public void onCreate(SQLiteDatabase db) {
                            db.execSQL(getCreateTableSql());
                        }

                        @Override
                        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                            // Any version change drops the table and rebuilds it empty, discarding
                            // every cached row.
                            db.execSQL(getDropTableSql());
                            onCreate(db);
                        }
                    };
                }
            }
        }
        return helper;
    }

    public String getTableName() {
        return TABLE;
    }

    /**
     * The cache table's create statement, also run by the IM database helper on its own file.
     */
    public String getCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COL_MD5 + " TEXT NOT NULL, "
                + COL_TYPE + " INTEGER NOT NULL, " + COL_DATA + " TEXT, PRIMARY KEY ("
                + COL_MD5 + ", " + COL_TYPE + "))";
    }

    public String getDropTableSql() {
        return "DROP TABLE IF EXISTS " + TABLE;
    }

    public void insert(ImResCacheModel model) {
        // Models without an md5 are skipped, since the md5 is part of the key.
        if (model == null || TextUtils.isEmpty(model.getMd5())) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COL_MD5, model.getMd5());
        values.put(COL_TYPE, model.getType());
        values.put(COL_DATA, gson.toJson(model));
        // The (md5, type) primary key makes a second insert with, say, md5 "abc" and type 1
        // replace the first row instead of adding one.
        getHelper().getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The row saved under this key and type, or null.
     */
    public ImResCacheModel query(String md5, int type) {
        if (TextUtils.isEmpty(md5)) {
            return null;
        }
        // Reads at most one row, matching both key parts.
        Cursor cursor = getHelper().getReadableDatabase().query(TABLE, new String[]{COL_DATA},
                COL_MD5 + " = ? AND " + COL_TYPE + " = ?", new String[]{md5, String.valueOf(type)},
                null, null, null, "1");
        try {
            // No matching row gives null; the cursor is closed in finally whether the JSON parses
            // or throws.
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), ImResCacheModel.class) : null;
        } finally {
            cursor.close();
        }
    }
}
