package com.bytedance.im.core.internal.db.wrapper.openhelper;

import android.content.Context;

import com.tencent.wcdb.database.SQLiteDatabase;

/**
 * The IM database encrypted with the configured key (none given: opened without one).
 */
public class EncryptedOpenHelper extends SqliteOpenHelper {

    public EncryptedOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, factory, version);
    }

    public EncryptedOpenHelper(Context context, String name, byte[] password, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, password, factory, version);
    }
}
