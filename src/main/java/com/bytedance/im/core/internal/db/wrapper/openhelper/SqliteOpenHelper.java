/*
 * Opens the IM database through WCDB, with or without a password, and forwards its create, upgrade
 * and downgrade callbacks to ImDbHelper, each wrapped in a fresh SqlBatch. getDatabase hands out
 * one cached SqlBatch for each open database instance.
 */
package com.bytedance.im.core.internal.db.wrapper.openhelper;

import android.content.Context;

import com.bytedance.im.core.internal.database.ImDbHelper;
import com.bytedance.im.core.internal.db.wrapper.SqlBatch;
import com.tencent.wcdb.database.SQLiteDatabase;

/**
 * Opens the IM database file and hands its creation and version steps to ImDbHelper.
 */
public abstract class SqliteOpenHelper extends com.tencent.wcdb.database.SQLiteOpenHelper {

    /**
     * Cached wrapper, rebuilt whenever getWritableDatabase returns an instance other than the one
     * it wraps.
     */
    private SqlBatch batch;

    protected SqliteOpenHelper(Context context, String name, byte[] password, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, password, factory, version, null);
    }

    /**
     * Synchronized so concurrent callers share one SqlBatch instead of racing to replace the
     * cached one.
     */
    public synchronized SqlBatch getDatabase() {
        SQLiteDatabase database = getWritableDatabase();
        if (batch == null || batch.database != database) {
            batch = new SqlBatch(database);
        }
        return batch;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ImDbHelper.getInstance().onCreate(new SqlBatch(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ImDbHelper.getInstance().onUpgrade(new SqlBatch(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ImDbHelper.getInstance().onDowngrade(new SqlBatch(db), oldVersion, newVersion);
    }
}
