package com.ralvotix.proxyserver.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The proxy server's database of cached files, one row per file name and group.
 */
public class VideoProxyDB extends SQLiteOpenHelper {
    private static final String TABLE = "video_meta";

    public VideoProxyDB(Context context) {
        super(context, "video_proxy.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (file_name TEXT NOT NULL, grp INTEGER NOT NULL, "
                + "content_length INTEGER NOT NULL, PRIMARY KEY (file_name, grp))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** The record of fileName in group, or null when there is none. */
    public VideoMeta query(String fileName, int group) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"content_length"},
                "file_name = ? AND grp = ?", new String[]{fileName, String.valueOf(group)}, null, null, null);
        try {
            return cursor.moveToFirst() ? new VideoMeta(fileName, group, cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    /** Stores meta, replacing the record of the same file name and group. */
    public void put(VideoMeta meta) {
        ContentValues values = new ContentValues();
        values.put("file_name", meta.fileName);
        values.put("grp", meta.group);
        values.put("content_length", meta.contentLength);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
