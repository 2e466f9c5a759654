/*
 * Keeps the caller's per-conversation settings in the conversation_setting table, one row per
 * conversation id. saveSetting updates the row of the setting's conversation and inserts one when
 * no row matched; save is the same call.
 */
package com.bytedance.im.core.internal.db;

import android.content.ContentValues;
import android.text.TextUtils;

import com.bytedance.im.core.internal.database.ImDbHelper;
import com.bytedance.im.core.internal.db.wrapper.SqlBatch;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.model.ConversationSetting;
import com.google.gson.Gson;

/**
 * The conversation_setting table: the caller's own settings of each conversation.
 */
public class ConversationSettingStore {

    public static final String TABLE = "conversation_setting";

    /**
     * conversation_id is the primary key, so a conversation has at most one settings row.
     */
    public static String getCreateTableSql() {
        return "create table if not exists " + TABLE + "(conversation_id text primary key,version bigint,stick_top integer,"
                + "mute integer,ext text,favor integer)";
    }

    /** Writes the setting over the row of its conversation; false without a conversation id or database. */
    public static boolean saveSetting(ConversationSetting setting) {
        SqlBatch db = ImDbHelper.getInstance().getSqliteDatabase();
        if (db == null || setting == null || TextUtils.isEmpty(setting.getConversationId())) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("conversation_id", setting.getConversationId());
        // Only conversation_id and ext are written, ext as Gson JSON. An existing row keeps
        // version, stick_top, mute and favor, a new row gets them null, and a null ext stores SQL
        // null over any earlier value.
        values.put("ext", setting.getExt() == null ? null : new Gson().toJson(setting.getExt()));
        try {
            if (db.database.update(TABLE, values, "conversation_id=?",
                    new String[]{setting.getConversationId()}) > 0) {
                return true;
            }
            // Reached only when the update matched no row; CONFLICT_REPLACE keeps a clash on the
            // key from failing the insert.
            return db.database.insertWithOnConflict(TABLE, null, values,
                    com.tencent.wcdb.database.SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (Exception e) {
            ImLogger.e("ConversationSettingStore saveSetting", e);
            return false;
        }
    }

    public static boolean save(ConversationSetting setting) {
        return saveSetting(setting);
    }
}
