/*
 * Keeps one conversation_core row per conversation id. Names and full core info are written by
 * trying an update first and inserting when no row matched, and names are read back in bulk for a
 * list of ids. getConversation does not use this table; it reads conversation_list again through
 * ConversationCache.
 */
package com.bytedance.im.core.internal.db;

import android.content.ContentValues;

import com.bytedance.im.core.internal.database.ImDbHelper;
import com.bytedance.im.core.internal.db.wrapper.SqlBatch;
import com.bytedance.im.core.internal.db.wrapper.DbCursor;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation_core table: the shared core info of each conversation.
 */
public class ConversationDao {

    public static final String TABLE = "conversation_core";

    /**
     * Columns in creation order; owner_id defaults to -1 and both silent flags to 0 in rows
     * inserted without them.
     */
    public enum CoreColumns {
        COLUMN_ID("conversation_id", "text primary key"),
        COLUMN_VERSION("version", "bigint"),
        COLUMN_NAME("name", "text"),
        COLUMN_DESC("description", "text"),
        COLUMN_ICON("icon", "text"),
        COLUMN_NOTICE("notice", "text"),
        COLUMN_EXT("ext", "text"),
        COLUMN_OWNER_ID("owner_id", "integer default -1"),
        COLUMN_SEC_OWNER("sec_owner", "text"),
        COLUMN_SILENT("silent", "integer default 0"),
        COLUMN_SILENT_NORMAL_ONLY("silent_normal_only", "integer default 0"),
        COLUMN_MODE("mode", "integer"),
        COLUMN_CREATOR_UID("creator_uid", "integer");

        public final String key;
        public final String type;

        CoreColumns(String key, String type) {
            this.key = key;
            this.type = type;
        }
    }

    public static String getCreateTableSql() {
        StringBuilder builder = new StringBuilder("create table if not exists ").append(TABLE).append("(");
        CoreColumns[] columns = CoreColumns.values();
        for (int i = 0; i < columns.length; i++) {
            builder.append(columns[i].key).append(" ").append(columns[i].type);
            builder.append(i == columns.length - 1 ? ");" : ",");
        }
        return builder.toString();
    }

    /** Sets the name in the core row of the conversation, adding the row when there is none. */
    public static boolean updateName(String conversationId, String name) {
        SqlBatch db = ImDbHelper.getInstance().getSqliteDatabase();
        // Without a database or an id, nothing is written and false is returned.
        if (db == null || conversationId == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(CoreColumns.COLUMN_NAME.key, name);
        // An existing row gets only its name changed.
        if (db.update(TABLE, values, CoreColumns.COLUMN_ID.key + "=?", new String[]{conversationId}) > 0) {
            return true;
        }
        // No row matched, so a new one is added with just the id and name, and the other columns
        // take their defaults. Unlike saveCoreInfo, exceptions here are not caught and reach the
        // caller.
        values.put(CoreColumns.COLUMN_ID.key, conversationId);
        return db.insert(TABLE, null, values) != -1;
    }

    /** The stored conversation, read again from the database. */
    public static Conversation getConversation(String conversationId) {
        // Skips the in-memory copy, but ConversationCache stores whatever it reads, so the result
        // also replaces that copy.
        return ConversationCache.getConversation(conversationId, false);
    }

    /** The stored core info of the given conversations (id and name). */
    public static List<ConversationCoreInfo> getConversations(List<String> conversationIds) {
        List<ConversationCoreInfo> list = new ArrayList<>();
        SqlBatch db = ImDbHelper.getInstance().getSqliteDatabase();
        // A null or empty id list returns an empty list without running a query.
        if (db == null || conversationIds == null || conversationIds.isEmpty()) {
            return list;
        }
        DbCursor cursor = null;
        try {
            // The ids are bound as arguments rather than pasted into the SQL. Rows come back in
            // database order, and ids without a row are simply missing from the result.
            cursor = db.rawQuery("select " + CoreColumns.COLUMN_ID.key + "," + CoreColumns.COLUMN_NAME.key + " from " + TABLE
                    + " where " + CoreColumns.COLUMN_ID.key + " in (" + ImDbHelper.buildPlaceholders(conversationIds.size()) + ")",
                    conversationIds.toArray(new String[0]));
            while (cursor.moveToNext()) {
                ConversationCoreInfo info = new ConversationCoreInfo();
                info.setConversationId(cursor.getString(0));
                info.setName(cursor.getString(1));
                list.add(info);
            }
        } catch (Exception e) {
            ImLogger.e("ConversationDao getConversations", e);
        } finally {
            ImDbHelper.closeCursor(cursor);
        }
        return list;
    }

    /** Writes the core info over the row of its conversation; false without a conversation id or database. */
    public static boolean saveCoreInfo(ConversationCoreInfo info) {
        SqlBatch db = ImDbHelper.getInstance().getSqliteDatabase();
        if (db == null || info == null || info.getConversationId() == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(CoreColumns.COLUMN_ID.key, info.getConversationId());
        values.put(CoreColumns.COLUMN_NAME.key, info.getName());
        values.put(CoreColumns.COLUMN_DESC.key, info.getDesc());
        values.put(CoreColumns.COLUMN_ICON.key, info.getIcon());
        values.put(CoreColumns.COLUMN_NOTICE.key, info.getNotice());
        values.put(CoreColumns.COLUMN_OWNER_ID.key, info.getOwner());
        values.put(CoreColumns.COLUMN_SEC_OWNER.key, info.getSecOwner());
        values.put(CoreColumns.COLUMN_MODE.key, info.getMode());
        values.put(CoreColumns.COLUMN_CREATOR_UID.key, info.getCreatorUid());
        // ext is stored as JSON, but a null ext stays SQL null rather than the text null.
        values.put(CoreColumns.COLUMN_EXT.key, info.getExt() == null ? null : new com.google.gson.Gson().toJson(info.getExt()));
        try {
            // The update runs first so that an existing row keeps version and the silent flags,
            // which are not in values. A row is inserted only when none matched, and those columns
            // then take their defaults.
            if (db.update(TABLE, values, CoreColumns.COLUMN_ID.key + "=?", new String[]{info.getConversationId()}) > 0) {
                return true;
            }
            return db.database.insertWithOnConflict(TABLE, null, values,
                    com.tencent.wcdb.database.SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (Exception e) {
            // Any error is logged and reported as false.
            ImLogger.e("ConversationDao saveCoreInfo", e);
            return false;
        }
    }
}
