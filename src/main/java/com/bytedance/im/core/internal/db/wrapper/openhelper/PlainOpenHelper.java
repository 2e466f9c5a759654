/*
 * Opens the IM database with no password by passing null to SqliteOpenHelper, which leaves
 * creation and upgrades to ImDbHelper.
 */
package com.bytedance.im.core.internal.db.wrapper.openhelper;

import android.content.Context;

import com.tencent.wcdb.database.SQLiteDatabase;

/**
 * The IM database without encryption.
 */
public class PlainOpenHelper extends SqliteOpenHelper {

    public PlainOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, factory, version);
    }
}
