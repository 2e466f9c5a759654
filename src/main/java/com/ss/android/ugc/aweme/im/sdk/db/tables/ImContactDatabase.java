package com.ss.android.ugc.aweme.im.sdk.db.tables;

/**
 * The IM contact table: one row per uid, holding the contact as JSON, with its sec uid for lookups.
 */
public final class ImContactDatabase {
    private static final String TABLE = "im_contact";

    private ImContactDatabase() {
    }

    public static String getCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE + " (uid TEXT PRIMARY KEY, sec_uid TEXT, data TEXT)";
    }

    public static String getDropTableSql() {
        return "DROP TABLE IF EXISTS " + TABLE;
    }
}
