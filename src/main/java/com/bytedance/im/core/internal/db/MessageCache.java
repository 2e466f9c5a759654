/*
 * Reads and writes messages in the msg table and keeps up to 200 Message2 objects in an LruCache
 * keyed by uuid. Every read goes through query, which maps each row with fromCursor and puts the
 * object into the cache. insertMessage and updateMessage map a message with toValues and cache it
 * only when the write succeeds. Only getMessage by uuid answers from memory; the other lookups
 * always query. deleteMessage and deleteConversation set the deleted flag, which the paged queries
 * leave out, while clearConversation removes rows; those two conversation-wide calls and
 * clearMemory evict the whole cache.
 */
package com.bytedance.im.core.internal.db;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.im.core.internal.database.ImDbHelper;
import com.bytedance.im.core.internal.db.wrapper.DbCursor;
import com.bytedance.im.core.internal.db.wrapper.SqlBatch;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.model.Message2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The msg table, with the messages read or written lately kept in memory by uuid.
 */
public class MessageCache {

    public static final String TABLE = "msg";

    /**
     * Declaration order sets the column order of the created table; key is the column name and
     * type its SQL type and constraints.
     */
    public enum MsgColumns {
        COLUMN_MSG_ID("msg_uuid", "text primary key"),
        COLUMN_SERVER_ID("msg_server_id", "bigint"),
        COLUMN_CONVERSATION_ID("conversation_id", "text not null"),
        COLUMN_CONVERSATION_SHORT_ID("conversation_short_id", "bigint"),
        COLUMN_CONVERSATION_TYPE("conversation_type", "integer"),
        COLUMN_MSG_TYPE("type", "integer"),
        COLUMN_INDEX_IN_CONVERSATION("index_in_conversation", "bigint"),
        COLUMN_ORDER_INDEX("order_index", "bigint"),
        COLUMN_NET_STATUS("status", "integer"),
        COLUMN_SVR_STATUS("svr_status", "integer"),
        COLUMN_VERSION("version", "bigint"),
        COLUMN_DELETED("deleted", "integer"),
        COLUMN_CREATE_TIME("created_time", "bigint"),
        COLUMN_SENDER("sender", "bigint"),
        COLUMN_CONTENT("content", "text"),
        COLUMN_EXT("ext", "text"),
        /**
         * The message's local ext map is stored here as JSON, under the column name local_info.
         */
        COLUMN_LOCAL_EXT("local_info", "text"),
        COLUMN_READ_STATUS("read_status", "integer"),
        COLUMN_SEC_SENDER("sec_sender", "text"),
        /**
         * property_list and table_flag exist in the schema, but toValues writes neither and
         * fromCursor reads neither.
         */
        COLUMN_PROPERTY_LIST("property_list", "text"),
        COLUMN_INDEX_IN_CONVERSATION_V2("index_in_conversation_v2", "bigint"),
        COLUMN_TABLE_FLAG("table_flag", "integer"),
        /**
         * toValues never sets this column, so each inserted row starts at 1 and is returned by
         * getMessagesToIndex until clearNeedBuildIndex sets it to 0.
         */
        COLUMN_NEED_BUILD_FTS_INDEX("need_build_fts_index", "integer default 1");

        public final String key;
        public final String type;

        MsgColumns(String key, String type) {
            this.key = key;
            this.type = type;
        }
    }

    /**
     * Returned by getInstance; all state and methods are static, so the instance holds nothing of
     * its own.
     */
    private static final MessageCache INSTANCE = new MessageCache();
    /**
     * Bounded by entry count: with no sizeOf override each message counts as 1, so caching a 201st
     * distinct uuid evicts the least recently used one.
     */
    private static final LruCache<String, Message2> messages = new LruCache<>(200);
    /**
     * One Gson instance serializes the ext maps in toValues and parses them back in map.
     */
    private static final Gson gson = new Gson();
    /**
     * rowid is named explicitly because select * leaves it out here (msg_uuid is a text key, not a
     * rowid alias), and fromCursor reads it.
     */
    private static final String SELECT = "select rowid,* from " + TABLE;

    public static MessageCache getInstance() {
        return INSTANCE;
    }

    /**
     * The last column closes the statement with ); instead of a comma, giving create table if not
     * exists msg(msg_uuid text primary key,...,need_build_fts_index integer default 1);.
     */
    public static String getCreateTableSql() {
        StringBuilder builder = new StringBuilder("create table if not exists ").append(TABLE).append("(");
        MsgColumns[] columns = MsgColumns.values();
        for (int i = 0; i < columns.length; i++) {
            builder.append(columns[i].key).append(" ").append(columns[i].type);
            builder.append(i == columns.length - 1 ? ");" : ",");
        }
        return builder.toString();
    }

    /**
     * The (conversation_id,index_in_conversation) index serves getMessageByIndex; created_time
     * gets an index of its own.
     */
    public static String[] getCreateIndexSqls() {
        return new String[]{
                "create index if not exists MSG_UUID_INDEX on " + TABLE + "(" + MsgColumns.COLUMN_MSG_ID.key + ")",
                "create index if not exists CONVERSATION_INDEX on " + TABLE + "(" + MsgColumns.COLUMN_CONVERSATION_ID.key + ","
                        + MsgColumns.COLUMN_INDEX_IN_CONVERSATION.key + ")",
                "create index if not exists CREATE_TIME_INDEX on " + TABLE + "(" + MsgColumns.COLUMN_CREATE_TIME.key + ")"};
    }

    private static SqlBatch db() {
        return ImDbHelper.getInstance().getSqliteDatabase();
    }

    /** The database of the signed-in user is open. */
    public static boolean isReady() {
        return db() != null;
    }

    public static Message2 getMessage(String uuid) {
        // A null or empty uuid returns null without a lookup.
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }
        // A cache hit is returned without reading the row, so the object reflects the last read or
        // write made through this class.
        Message2 cached = messages.get(uuid);
        if (cached != null) {
            return cached;
        }
        // Unlike the paged queries, deleted rows are not filtered here, so a message marked
        // deleted is still returned; on a miss, query also caches the row.
        List<Message2> list = query(SELECT + " where " + MsgColumns.COLUMN_MSG_ID.key + "=?", new String[]{uuid});
        return list.isEmpty() ? null : list.get(0);
    }

    public static Message2 getMessage(long serverId) {
        return getMessageByServerId(serverId);
    }

    public static Message2 getMessageByServerId(long serverId) {
        // Always queries the database. Server ids have no unique constraint, so when several rows
        // match, the first one the database returns is used.
        List<Message2> list = query(SELECT + " where " + MsgColumns.COLUMN_SERVER_ID.key + "=?", new String[]{String.valueOf(serverId)});
        return list.isEmpty() ? null : list.get(0);
    }

    public static Message2 getMessageByIndex(String conversationId, long index) {
        // Matches index_in_conversation, not the v2 index, and includes deleted rows.
        List<Message2> list = query(SELECT + " where " + MsgColumns.COLUMN_CONVERSATION_ID.key + "=? and "
                + MsgColumns.COLUMN_INDEX_IN_CONVERSATION.key + "=?", new String[]{conversationId, String.valueOf(index)});
        return list.isEmpty() ? null : list.get(0);
    }

    /** The count newest messages of the conversation, newest first. */
    public static List<Message2> queryMessages(String conversationId, int count) {
        return query(SELECT + " where " + MsgColumns.COLUMN_CONVERSATION_ID.key + "=? and " + MsgColumns.COLUMN_DELETED.key
                + "=0 order by " + MsgColumns.COLUMN_ORDER_INDEX.key + " desc limit ?", new String[]{conversationId, String.valueOf(count)});
    }

    /** The count messages of the conversation just older than orderIndex, newest first. */
    public static List<Message2> queryOlder(String conversationId, long orderIndex, int count) {
        // Example: orderIndex 100 and count 20 return the 20 largest order_index values below 100,
        // from 99 downward. The row at 100 is excluded, so passing the oldest message of one page
        // as orderIndex fetches the next page without repeats.
        return query(SELECT + " where " + MsgColumns.COLUMN_CONVERSATION_ID.key + "=? and " + MsgColumns.COLUMN_DELETED.key
                + "=0 and " + MsgColumns.COLUMN_ORDER_INDEX.key + "<? order by " + MsgColumns.COLUMN_ORDER_INDEX.key + " desc limit ?",
                new String[]{conversationId, String.valueOf(orderIndex), String.valueOf(count)});
    }

    /** The count messages of the conversation just newer than orderIndex, oldest first. */
    public static List<Message2> queryNewer(String conversationId, long orderIndex, int count) {
        // Strictly greater and ascending, so passing the newest message of a page as orderIndex
        // continues forward without repeating it.
        return query(SELECT + " where " + MsgColumns.COLUMN_CONVERSATION_ID.key + "=? and " + MsgColumns.COLUMN_DELETED.key
                + "=0 and " + MsgColumns.COLUMN_ORDER_INDEX.key + ">? order by " + MsgColumns.COLUMN_ORDER_INDEX.key + " asc limit ?",
                new String[]{conversationId, String.valueOf(orderIndex), String.valueOf(count)});
    }

    public static List<Message2> getMessagesByRowIds(List<Integer> rowIds) {
        // An empty or null list returns an empty list without a query.
        if (rowIds == null || rowIds.isEmpty()) {
            return new ArrayList<>();
        }
        String[] args = new String[rowIds.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(rowIds.get(i));
        }
        // There is no order by, so the result order is the database's, not that of rowIds; missing
        // rowids are skipped and deleted rows are included.
        return query(SELECT + " where rowid in (" + ImDbHelper.buildPlaceholders(args.length) + ")", args);
    }

    /** Up to limit messages still waiting for their full-text index. */
    public static List<Message2> getMessagesToIndex(int limit) {
        // Not filtered by deleted and not ordered, so any row still marked 1 can come back, in
        // whatever order the database returns.
        return query(SELECT + " where " + MsgColumns.COLUMN_NEED_BUILD_FTS_INDEX.key + "=1 limit ?", new String[]{String.valueOf(limit)});
    }

    public static void clearNeedBuildIndex(List<String> uuids) {
        SqlBatch db = db();
        // A null or empty list does nothing.
        if (db == null || uuids == null || uuids.isEmpty()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MsgColumns.COLUMN_NEED_BUILD_FTS_INDEX.key, 0);
        // Only the rows change: Message2 objects already in the cache keep the flag value they
        // were read with. The list supplies one bound argument per uuid.
        db.update(TABLE, values, MsgColumns.COLUMN_MSG_ID.key + " in (" + ImDbHelper.buildPlaceholders(uuids.size()) + ")",
                uuids.toArray(new String[0]));
    }

    /** Marks every message of the conversation read. */
    public static void onConversationRead(String conversationId) {
        SqlBatch db = db();
        if (db == null || conversationId == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MsgColumns.COLUMN_READ_STATUS.key, 1);
        // Sets read_status 1 on every row of the conversation, deleted ones included.
        db.update(TABLE, values, MsgColumns.COLUMN_CONVERSATION_ID.key + "=?", new String[]{conversationId});
        // snapshot returns a copy of the cache, so the loop can update cached objects while the
        // cache itself may change, keeping memory in line with the rows just written.
        for (Message2 message : messages.snapshot().values()) {
            if (conversationId.equals(message.getConversationId())) {
                message.setReadStatus(1);
            }
        }
    }

    /** Writes the message over its row; false when there is no row of its uuid. */
    public static boolean updateMessage(Message2 message) {
        SqlBatch db = db();
        if (db == null || message == null || TextUtils.isEmpty(message.getUuid())) {
            return false;
        }
        try {
            ContentValues values = toValues(message);
            // The uuid only locates the row, so it is dropped from the values and the primary key
            // is never rewritten; columns toValues does not fill, such as need_build_fts_index,
            // keep their stored values.
            values.remove(MsgColumns.COLUMN_MSG_ID.key);
            boolean updated = db.update(TABLE, values, MsgColumns.COLUMN_MSG_ID.key + "=?", new String[]{message.getUuid()}) > 0;
            // The caller's object is cached only after a row matched, so a failed update leaves
            // any cached copy as it was.
            if (updated) {
                messages.put(message.getUuid(), message);
            }
            return updated;
        } catch (Exception e) {
            ImLogger.e("MessageCache updateMessage", e);
            return false;
        }
    }

    /** Marks the message's row deleted, which the queries leave out and a pull finds kept; false when there was no row. */
    public static boolean deleteMessage(Message2 message) {
        SqlBatch db = db();
        if (db == null || message == null || TextUtils.isEmpty(message.getUuid())) {
            return false;
        }
        try {
            // The flag is set on the caller's object before the write, so it stays set even when
            // updateMessage finds no row and returns false.
            message.setDeleted(1);
            return updateMessage(message);
        } catch (Exception e) {
            ImLogger.e("MessageCache deleteMessage", e);
            return false;
        }
    }

    /** Removes every row of the conversation and the messages kept in memory. */
    public static boolean clearConversation(String conversationId) {
        SqlBatch db = db();
        if (db == null || TextUtils.isEmpty(conversationId)) {
            return false;
        }
        try {
            db.delete(TABLE, MsgColumns.COLUMN_CONVERSATION_ID.key + "=?", new String[]{conversationId});
            // The cache is not keyed by conversation, so every cached message, from all
            // conversations, is dropped.
            messages.evictAll();
            return true;
        } catch (Exception e) {
            ImLogger.e("MessageCache clearConversation", e);
            return false;
        }
    }

    /** Marks every row of the conversation deleted, which the queries leave out and a pull finds kept. */
    public static boolean deleteConversation(String conversationId) {
        SqlBatch db = db();
        if (db == null || TextUtils.isEmpty(conversationId)) {
            return false;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MsgColumns.COLUMN_DELETED.key, 1);
            // Rows stay but get deleted set to 1; evicting the cache makes later getMessage calls
            // reload them with the flag.
            db.update(TABLE, values, MsgColumns.COLUMN_CONVERSATION_ID.key + "=?", new String[]{conversationId});
            messages.evictAll();
            return true;
        } catch (Exception e) {
            ImLogger.e("MessageCache deleteConversation", e);
            return false;
        }
    }

    /** Drops the messages kept in memory; the rows stay. */
    public static void clearMemory() {
        messages.evictAll();
    }

    /** Adds the message as a new row; false when the write failed. */
    public static boolean insertMessage(Message2 message) {
        SqlBatch db = db();
        if (db == null || message == null || TextUtils.isEmpty(message.getUuid())) {
            return false;
        }
        try {
            // The values omit need_build_fts_index, so the new row takes the default 1; a second
            // message with the same uuid meets the primary key constraint.
            boolean inserted = db.insert(TABLE, null, toValues(message)) != -1;
            if (inserted) {
                messages.put(message.getUuid(), message);
            }
            return inserted;
        } catch (Exception e) {
            ImLogger.e("MessageCache insertMessage", e);
            return false;
        }
    }

    private static List<Message2> query(String sql, String[] args) {
        List<Message2> list = new ArrayList<>();
        SqlBatch db = db();
        if (db == null) {
            return list;
        }
        DbCursor cursor = null;
        try {
            cursor = db.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                Message2 message = fromCursor(cursor);
                // Each row read replaces the cached object of its uuid, so objects returned
                // earlier for that uuid are no longer the cached ones.
                messages.put(message.getUuid(), message);
                list.add(message);
            }
        } catch (Exception e) {
            // A failure is logged and the rows mapped before it are returned.
            ImLogger.e("MessageCache query", e);
        } finally {
            ImDbHelper.closeCursor(cursor);
        }
        return list;
    }

    private static ContentValues toValues(Message2 message) {
        ContentValues values = new ContentValues();
        values.put(MsgColumns.COLUMN_MSG_ID.key, message.getUuid());
        values.put(MsgColumns.COLUMN_SERVER_ID.key, message.getMsgId());
        values.put(MsgColumns.COLUMN_CONVERSATION_ID.key, message.getConversationId());
        values.put(MsgColumns.COLUMN_CONVERSATION_SHORT_ID.key, message.getConversationShortId());
        values.put(MsgColumns.COLUMN_CONVERSATION_TYPE.key, message.getConversationType());
        values.put(MsgColumns.COLUMN_MSG_TYPE.key, message.getMsgType());
        values.put(MsgColumns.COLUMN_INDEX_IN_CONVERSATION.key, message.getIndex());
        values.put(MsgColumns.COLUMN_ORDER_INDEX.key, message.getOrderIndex());
        values.put(MsgColumns.COLUMN_NET_STATUS.key, message.getMsgStatus());
        values.put(MsgColumns.COLUMN_SVR_STATUS.key, message.getSvrStatus());
        values.put(MsgColumns.COLUMN_VERSION.key, message.getVersion());
        values.put(MsgColumns.COLUMN_DELETED.key, message.getDeleted());
        values.put(MsgColumns.COLUMN_CREATE_TIME.key, message.getCreatedAt());
        values.put(MsgColumns.COLUMN_SENDER.key, message.getSender());
        values.put(MsgColumns.COLUMN_CONTENT.key, message.getContent());
        // Gson writes a null map as the text null, which map later parses back to null.
        values.put(MsgColumns.COLUMN_EXT.key, gson.toJson(message.getExt()));
        values.put(MsgColumns.COLUMN_LOCAL_EXT.key, gson.toJson(message.getLocalExt()));
        values.put(MsgColumns.COLUMN_READ_STATUS.key, message.getReadStatus());
        values.put(MsgColumns.COLUMN_SEC_SENDER.key, message.getSecSender());
        values.put(MsgColumns.COLUMN_INDEX_IN_CONVERSATION_V2.key, message.getIndexInConversationV2());
        return values;
    }

    private static Map<String, String> map(String json) {
        // Null or empty text gives null without parsing; otherwise the JSON object is read as a
        // map of string keys to string values.
        return TextUtils.isEmpty(json) ? null
                : gson.<Map<String, String>>fromJson(json, new TypeToken<Map<String, String>>() {
                }.getType());
    }

    private static Message2 fromCursor(DbCursor cursor) {
        Message2 message = new Message2();
        // Columns are found by name on each row, so their position in the result does not matter.
        message.setRowId(cursor.getLong(cursor.getColumnIndex("rowid")));
        message.setUuid(cursor.getString(cursor.getColumnIndex(MsgColumns.COLUMN_MSG_ID.key)));
        message.setMsgId(cursor.getLong(cursor.getColumnIndex(MsgColumns.COLUMN_SERVER_ID.key)));
        message.setConversationId(cursor.getString(cursor.getColumnIndex(MsgColumns.COLUMN_CONVERSATION_ID.key)));
        message.setConversationShortId(cursor.getLong(cursor.getColumnIndex(MsgColumns.COLUMN_CONVERSATION_SHORT_ID.key)));
        message.setConversationType(cursor.getInt(cursor.getColumnIndex(MsgColumns.COLUMN_CONVERSATION_TYPE.key)));
        message.setMsgType(cursor.getInt(cursor.getColumnIndex(MsgColumns.COLUMN_MSG_TYPE.key)));
        message.setIndex(cursor.getLong(cursor.getColumnIndex(MsgColumns.COLUMN_INDEX_IN_CONVERSATION.key)));
        message.setOrderIndex(cursor.getLong(cursor.getColumnIndex(MsgColumns.COLUMN_ORDER_INDEX.key)));
        message.setMsgStatus(cursor.getInt(cursor.getColumnIndex(MsgColumns.COLUMN_NET_STATUS.key)));
        message.setSvrStatus(cursor.getInt(cursor.getColumnIndex(MsgColumns.COLUMN_SVR_STATUS.key)));
        message.setVersion(cursor.getLong(cursor.getColumnIndex(MsgColumns.COLUMN_VERSION.key)));
        message.setDeleted(cursor.getInt(cursor.getColumnIndex(MsgColumns.COLUMN_DELETED.key)));
        message.setCreatedAt(cursor.getLong(cursor.getColumnIndex(MsgColumns.COLUMN_CREATE_TIME.key)));
        message.setSender(cursor.getLong(cursor.getColumnIndex(MsgColumns.COLUMN_SENDER.key)));
        message.setContent(cursor.getString(cursor.getColumnIndex(MsgColumns.COLUMN_CONTENT.key)));
        message.setExt(map(cursor.getString(cursor.getColumnIndex(MsgColumns.COLUMN_EXT.key))));
        // The stored local ext is merged into the new message with putLocalExt instead of being
        // set, and skipped when the column held no map.
        Map<String, String> localExt = map(cursor.getString(cursor.getColumnIndex(MsgColumns.COLUMN_LOCAL_EXT.key)));
        if (localExt != null) {
            message.putLocalExt(localExt);
        }
        message.setReadStatus(cursor.getInt(cursor.getColumnIndex(MsgColumns.COLUMN_READ_STATUS.key)));
        message.setSecSender(cursor.getString(cursor.getColumnIndex(MsgColumns.COLUMN_SEC_SENDER.key)));
        message.setIndexInConversationV2(cursor.getLong(cursor.getColumnIndex(MsgColumns.COLUMN_INDEX_IN_CONVERSATION_V2.key)));
        message.setNeedBuildFtsIndex(cursor.getInt(cursor.getColumnIndex(MsgColumns.COLUMN_NEED_BUILD_FTS_INDEX.key)));
        return message;
    }
}
