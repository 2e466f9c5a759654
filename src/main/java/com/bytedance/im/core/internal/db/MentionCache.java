package com.bytedance.im.core.internal.db;

import android.text.TextUtils;

import com.bytedance.im.core.internal.database.ImDbHelper;
import com.bytedance.im.core.internal.db.wrapper.SqlBatch;

/**
 * The mention table: the unread messages that mention the signed-in user, one row per message.
 */
public class MentionCache {

    public static final String TABLE = "mention";

    public static String getCreateTableSql() {
        return "create table if not exists " + TABLE + "(msg_uuid text primary key,conversation_id text not null,created_time bigint)";
    }

    private static SqlBatch db() {
        SqlBatch db = ImDbHelper.getInstance().getSqliteDatabase();
        if (db != null) {
            db.execSQL(getCreateTableSql());
        }
        return db;
    }

    /** Deletes the mention row of the message; true when there was one. */
    public static boolean deleteMention(String uuid) {
        SqlBatch db = db();
        if (db == null || TextUtils.isEmpty(uuid)) {
            return false;
        }
        return db.delete(TABLE, "msg_uuid=?", new String[]{uuid}) > 0;
    }

    /** Deletes the mention rows of the conversation; the number deleted. */
    public static int deleteMentions(String conversationId) {
        SqlBatch db = db();
        if (db == null || TextUtils.isEmpty(conversationId)) {
            return 0;
        }
        return db.delete(TABLE, "conversation_id=?", new String[]{conversationId});
    }
}
