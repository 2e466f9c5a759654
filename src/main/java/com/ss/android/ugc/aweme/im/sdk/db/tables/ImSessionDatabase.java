package com.ss.android.ugc.aweme.im.sdk.db.tables;

/**
 * The IM session table: one row per conversation id, holding the session as JSON with its type and
 * last update time.
 */
public final class ImSessionDatabase {
    private static final String TABLE = "im_session";

    private ImSessionDatabase() {
    }

    public static String getCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE + " (session_id TEXT PRIMARY KEY, "
                + "session_type INTEGER DEFAULT 0, update_time INTEGER DEFAULT 0, data TEXT)";
    }

    public static String getDropTableSql() {
        return "DROP TABLE IF EXISTS " + TABLE;
    }
}
