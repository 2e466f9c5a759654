/*
 * Reads and writes rows of conversation_list, and keeps the conversations it has read or written
 * in a concurrent map keyed by conversation id; getConversation checks that map before the table.
 * insertConversation and updateConversation change the in-memory copy only after their database
 * call returns. fromCursor turns rows into Conversation objects and also loads each one's newest
 * message through MessageCache. A second concurrent set marks ids whose load is in progress, and
 * clear empties both without touching the table. Without a database from ImDbHelper, the table
 * methods leave the table alone and return null, 0, false or an empty list.
 */
package com.bytedance.im.core.internal.db;

import android.content.ContentValues;
import android.text.TextUtils;

import com.bytedance.im.core.internal.database.ImDbHelper;
import com.bytedance.im.core.internal.db.wrapper.DbCursor;
import com.bytedance.im.core.internal.db.wrapper.SqlBatch;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The conversation_list table with an in-memory copy of the conversations read or written
 * through it.
 */
public class ConversationCache {

    public static final String TABLE = "conversation_list";

    /**
     * The columns in creation order; getCreateTableSql writes each key and type as given, and the
     * id column is the primary key that the insert's replace policy matches on.
     */
    public enum ConversationColumns {
        COLUMN_ID("conversation_id", "text primary key"),
        COLUMN_SHORT_ID("short_id", "bigint"),
        COLUMN_TYPE("type", "integer"),
        COLUMN_INBOX_TYPE("inbox_type", "integer"),
        COLUMN_MEMBER_COUNT("member_count", "integer"),
        COLUMN_MIN_INDEX("min_index", "bigint"),
        COLUMN_LAST_MSG_INDEX("last_msg_index", "bigint"),
        COLUMN_READ_INDEX("read_index", "bigint"),
        COLUMN_UNREAD_COUNT("unread_count", "integer"),
        COLUMN_UPDATED_TIME("updated_time", "bigint"),
        COLUMN_DRAFT_CONTENT("draft_content", "text"),
        COLUMN_DRAFT_TIME("draft_time", "bigint"),
        COLUMN_TICKET("ticket", "text"),
        COLUMN_LOCAL_EXT("local_info", "text"),
        COLUMN_IS_MEMBER("is_member", "integer"),
        COLUMN_HAS_MORE("has_more", "integer"),
        COLUMN_STATUS("status", "integer"),
        COLUMN_PARTICIPANT("participant", "text"),
        COLUMN_LAST_MSG_ORDER_INDEX("last_msg_order_index", "bigint"),
        COLUMN_STRANGER("stranger", "integer"),
        COLUMN_SORT_ORDER("sort_order", "integer default -1"),
        COLUMN_MIN_INDEX_V2("min_index_v2", "bigint"),
        COLUMN_MAX_INDEX_V2("max_index_v2", "bigint"),
        COLUMN_READ_INDEX_V2("read_index_v2", "bigint"),
        COLUMN_BADGE_COUNT("badge_count", "integer"),
        COLUMN_READ_BADGE_COUNT("read_badge_count", "integer"),
        COLUMN_IS_IN_BOX("is_in_box", "integer"),
        COLUMN_STRANGER_VERSION("stranger_version", "bigint"),
        COLUMN_IS_IN_STRANGER_BOX("is_in_stranger_box", "integer");

        public final String key;
        public final String type;

        ConversationColumns(String key, String type) {
            this.key = key;
            this.type = type;
        }
    }

    /** The columns kept when the table is rebuilt at version 41, before the stranger box ones. */
    public enum ConversationListColumn {
        /**
         * Each entry copies only the key of its ConversationColumns entry, so the column names are
         * the same in both enums.
         */
        COLUMN_ID(ConversationColumns.COLUMN_ID),
        COLUMN_SHORT_ID(ConversationColumns.COLUMN_SHORT_ID),
        COLUMN_TYPE(ConversationColumns.COLUMN_TYPE),
        COLUMN_INBOX_TYPE(ConversationColumns.COLUMN_INBOX_TYPE),
        COLUMN_MEMBER_COUNT(ConversationColumns.COLUMN_MEMBER_COUNT),
        COLUMN_MIN_INDEX(ConversationColumns.COLUMN_MIN_INDEX),
        COLUMN_LAST_MSG_INDEX(ConversationColumns.COLUMN_LAST_MSG_INDEX),
        COLUMN_READ_INDEX(ConversationColumns.COLUMN_READ_INDEX),
        COLUMN_UNREAD_COUNT(ConversationColumns.COLUMN_UNREAD_COUNT),
        COLUMN_UPDATED_TIME(ConversationColumns.COLUMN_UPDATED_TIME),
        COLUMN_DRAFT_CONTENT(ConversationColumns.COLUMN_DRAFT_CONTENT),
        COLUMN_DRAFT_TIME(ConversationColumns.COLUMN_DRAFT_TIME),
        COLUMN_TICKET(ConversationColumns.COLUMN_TICKET),
        COLUMN_LOCAL_EXT(ConversationColumns.COLUMN_LOCAL_EXT),
        COLUMN_IS_MEMBER(ConversationColumns.COLUMN_IS_MEMBER),
        COLUMN_HAS_MORE(ConversationColumns.COLUMN_HAS_MORE),
        COLUMN_STATUS(ConversationColumns.COLUMN_STATUS),
        COLUMN_PARTICIPANT(ConversationColumns.COLUMN_PARTICIPANT),
        COLUMN_LAST_MSG_ORDER_INDEX(ConversationColumns.COLUMN_LAST_MSG_ORDER_INDEX),
        COLUMN_STRANGER(ConversationColumns.COLUMN_STRANGER),
        COLUMN_SORT_ORDER(ConversationColumns.COLUMN_SORT_ORDER),
        COLUMN_MIN_INDEX_V2(ConversationColumns.COLUMN_MIN_INDEX_V2),
        COLUMN_MAX_INDEX_V2(ConversationColumns.COLUMN_MAX_INDEX_V2),
        COLUMN_READ_INDEX_V2(ConversationColumns.COLUMN_READ_INDEX_V2),
        COLUMN_BADGE_COUNT(ConversationColumns.COLUMN_BADGE_COUNT),
        COLUMN_READ_BADGE_COUNT(ConversationColumns.COLUMN_READ_BADGE_COUNT),
        COLUMN_IS_IN_BOX(ConversationColumns.COLUMN_IS_IN_BOX);

        public final String key;

        ConversationListColumn(ConversationColumns column) {
            this.key = column.key;
        }
    }

    /**
     * In-memory copies keyed by conversation id; ConcurrentHashMap refuses null keys and values.
     */
    private static final Map<String, Conversation> conversations = new ConcurrentHashMap<>();
    /**
     * Ids whose load is in progress. Because it is a set, several startLoad calls for one id are
     * ended by a single finishLoad.
     */
    private static final Set<String> loading = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private static final Gson gson = new Gson();

    /**
     * Joins each column as key and type with commas and closes with ");", giving create table if
     * not exists conversation_list(conversation_id text primary key,short_id
     * bigint,...,is_in_stranger_box integer); because of if not exists it does nothing on an
     * existing table, so columns added later need their own statements.
     */
    public static String getCreateTableSql() {
        StringBuilder builder = new StringBuilder("create table if not exists ").append(TABLE).append("(");
        ConversationColumns[] columns = ConversationColumns.values();
        for (int i = 0; i < columns.length; i++) {
            builder.append(columns[i].key).append(" ").append(columns[i].type);
            builder.append(i == columns.length - 1 ? ");" : ",");
        }
        return builder.toString();
    }

    private static SqlBatch db() {
        return ImDbHelper.getInstance().getSqliteDatabase();
    }

    public static Conversation getConversation(String conversationId) {
        return getConversation(conversationId, true);
    }

    /** With useCache the in-memory copy answers first; otherwise the row is read again. */
    public static Conversation getConversation(String conversationId, boolean useCache) {
        // A null or empty id returns null before any lookup.
        if (TextUtils.isEmpty(conversationId)) {
            return null;
        }
        if (useCache) {
            Conversation cached = conversations.get(conversationId);
            if (cached != null) {
                return cached;
            }
        }
        // Only found conversations are stored, so an id with no row is queried again on every
        // call.
        Conversation conversation = queryConversation(conversationId);
        if (conversation != null) {
            conversations.put(conversationId, conversation);
        }
        return conversation;
    }

    public static Conversation get(String conversationId) {
        return getConversation(conversationId, true);
    }

    /** Reads the row of the conversation; null when there is none. */
    public static Conversation queryConversation(String conversationId) {
        // Takes the first row; the id is the primary key, so there is at most one. Errors and a
        // missing database also give null here, because query returns an empty list for them.
        List<Conversation> list = query("select * from " + TABLE + " where " + ConversationColumns.COLUMN_ID.key + "=?",
                new String[]{conversationId});
        return list.isEmpty() ? null : list.get(0);
    }

    /** The newest conversations in the stranger box, newest first. */
    public static List<Conversation> queryLatest(long uid, int pageSize) {
        // Stranger box membership is read from is_in_stranger_box, not from the stranger column.
        return query("select * from " + TABLE + " where " + ConversationColumns.COLUMN_IS_IN_STRANGER_BOX.key + "=1 order by "
                + ConversationColumns.COLUMN_UPDATED_TIME.key + " desc limit ?", new String[]{String.valueOf(pageSize)});
    }

    /** The stranger box conversations updated before updatedTime, newest first. */
    public static List<Conversation> queryOlder(long uid, int pageSize, long updatedTime) {
        // To get the next page, pass the updated time of the last conversation of the previous
        // page: with pageSize 20 and a last time of 1000, up to 20 rows with updated_time below
        // 1000 come back.
        return query("select * from " + TABLE + " where " + ConversationColumns.COLUMN_IS_IN_STRANGER_BOX.key + "=1 and "
                + ConversationColumns.COLUMN_UPDATED_TIME.key + "<? order by " + ConversationColumns.COLUMN_UPDATED_TIME.key
                + " desc limit ?", new String[]{String.valueOf(updatedTime), String.valueOf(pageSize)});
    }

    /**
     * Ids come in the table's own order, since there is no order by. An error stops the read and
     * returns the ids read so far, and no database gives an empty list.
     */
    public static List<String> getConversationIds() {
        List<String> ids = new ArrayList<>();
        SqlBatch db = db();
        if (db == null) {
            return ids;
        }
        DbCursor cursor = null;
        try {
            cursor = db.rawQuery("select " + ConversationColumns.COLUMN_ID.key + " from " + TABLE, null);
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } catch (Exception e) {
            ImLogger.e("ConversationCache getConversationIds", e);
        } finally {
            ImDbHelper.closeCursor(cursor);
        }
        return ids;
    }

    /** The lowest stranger version still kept in the stranger box, 0 when the box is empty. */
    public static long getTrimVersion() {
        SqlBatch db = db();
        if (db == null) {
            return 0;
        }
        DbCursor cursor = null;
        try {
            // An aggregate select always yields one row, so moveToNext fails only on error; errors
            // and a missing database give 0.
            cursor = db.rawQuery("select min(" + ConversationColumns.COLUMN_STRANGER_VERSION.key + ") from " + TABLE + " where "
                    + ConversationColumns.COLUMN_IS_IN_STRANGER_BOX.key + "=1", null);
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        } catch (Exception e) {
            ImLogger.e("ConversationCache getTrimVersion", e);
            return 0;
        } finally {
            ImDbHelper.closeCursor(cursor);
        }
    }

    /** Writes the conversation as a new row (replacing one of the same id) and keeps it in memory. */
    public static boolean insertConversation(Conversation conversation) {
        // A null conversation or an empty id is refused before the database is touched.
        if (conversation == null || TextUtils.isEmpty(conversation.getConversationId())) {
            return false;
        }
        SqlBatch db = db();
        if (db == null) {
            return false;
        }
        try {
            // Goes to the underlying database for the conflict policy. With id as the primary key,
            // an existing row is deleted and the new one inserted, so the columns toValues does
            // not fill (min_index, has_more, status, participant, min_index_v2, is_in_box) fall
            // back to their defaults.
            db.database.insertWithOnConflict(TABLE, null, toValues(conversation),
                    com.tencent.wcdb.database.SQLiteDatabase.CONFLICT_REPLACE);
            // The in-memory copy changes only after the insert call returns without an exception.
            conversations.put(conversation.getConversationId(), conversation);
            return true;
        } catch (Exception e) {
            ImLogger.e("ConversationCache insertConversation", e);
            return false;
        }
    }

    public static void put(Conversation conversation) {
        insertConversation(conversation);
    }

    /**
     * Tries the update first and inserts only when no row was changed; this also covers an update
     * that failed.
     */
    public static void saveConversation(Conversation conversation) {
        if (!updateConversation(conversation)) {
            insertConversation(conversation);
        }
    }

    /** Updates the row of the conversation; false when there is no such row. */
    public static boolean updateConversation(Conversation conversation) {
        if (conversation == null || TextUtils.isEmpty(conversation.getConversationId())) {
            return false;
        }
        SqlBatch db = db();
        if (db == null) {
            return false;
        }
        try {
            // The id is the where key, so it is removed from the values to set. Columns toValues
            // does not fill keep their stored values, unlike on insert.
            ContentValues values = toValues(conversation);
            values.remove(ConversationColumns.COLUMN_ID.key);
            boolean updated = db.update(TABLE, values, ConversationColumns.COLUMN_ID.key + "=?",
                    new String[]{conversation.getConversationId()}) > 0;
            // An update that matches no row leaves the in-memory copy as it was.
            if (updated) {
                conversations.put(conversation.getConversationId(), conversation);
            }
            return updated;
        } catch (Exception e) {
            ImLogger.e("ConversationCache updateConversation", e);
            return false;
        }
    }

    /** Updates the row; with keepInMemory the conversation also becomes the in-memory copy. */
    public static boolean update(Conversation conversation, boolean keepInMemory) {
        // On success updateConversation has already stored the conversation in memory. Without
        // keepInMemory the copy is then dropped even if the update failed, so the next
        // getConversation reads the row again.
        boolean updated = updateConversation(conversation);
        if (!keepInMemory && conversation != null) {
            conversations.remove(conversation.getConversationId());
        }
        return updated;
    }

    /** Keeps the conversation in memory only. */
    public static void cache(Conversation conversation) {
        // Memory only: the table is not written, and the copy lasts until clear, a removal, or a
        // newer put replaces it.
        if (conversation != null && conversation.getConversationId() != null) {
            conversations.put(conversation.getConversationId(), conversation);
        }
    }

    /**
     * Writes is_in_box alone, a column toValues never fills; the in-memory copy is not changed.
     */
    public static void updateInBox(String conversationId, int inBox) {
        updateColumn(conversationId, ConversationColumns.COLUMN_IS_IN_BOX.key, inBox);
    }

    public static void updateInBoxStatus(String conversationId, int inBox) {
        updateInBox(conversationId, inBox);
    }

    /**
     * The table and the in-memory copy change separately: a failed write is only logged, yet the
     * copy's stranger flag still follows the value, and any value other than 1 clears it.
     */
    public static void updateStranger(String conversationId, int inStrangerBox) {
        updateColumn(conversationId, ConversationColumns.COLUMN_IS_IN_STRANGER_BOX.key, inStrangerBox);
        Conversation cached = conversations.get(conversationId);
        if (cached != null) {
            cached.setStranger(inStrangerBox == 1);
        }
    }

    /** Removes the row of the conversation and its in-memory copy. */
    public static void deleteConversation(String conversationId) {
        // With a null id or no database nothing happens; the in-memory copy is dropped only
        // together with the delete.
        SqlBatch db = db();
        if (db != null && conversationId != null) {
            db.delete(TABLE, ConversationColumns.COLUMN_ID.key + "=?", new String[]{conversationId});
            conversations.remove(conversationId);
        }
    }

    /** Drops the in-memory copies; returns how many there were. */
    public static Integer clear() {
        // The table is untouched, and the loading set is emptied too, so isLoading returns false
        // for every id afterward.
        int size = conversations.size();
        conversations.clear();
        loading.clear();
        return size;
    }

    /**
     * A null id is never loading, and startLoad and finishLoad ignore null as well, since the
     * concurrent set refuses it.
     */
    public static boolean isLoading(String conversationId) {
        return conversationId != null && loading.contains(conversationId);
    }

    public static void startLoad(String conversationId) {
        if (conversationId != null) {
            loading.add(conversationId);
        }
    }

    public static void finishLoad(String conversationId) {
        if (conversationId != null) {
            loading.remove(conversationId);
        }
    }

    /**
     * Sets one integer column of the row. When no row matches, nothing changes and no row is
     * inserted; errors are only logged.
     */
    private static void updateColumn(String conversationId, String column, int value) {
        SqlBatch db = db();
        if (db == null || conversationId == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(column, value);
        try {
            db.update(TABLE, values, ConversationColumns.COLUMN_ID.key + "=?", new String[]{conversationId});
        } catch (Exception e) {
            ImLogger.e("ConversationCache updateColumn " + column, e);
        }
    }

    /**
     * Maps each row with fromCursor and closes the cursor in finally; an error returns the rows
     * mapped before it.
     */
    private static List<Conversation> query(String sql, String[] args) {
        List<Conversation> list = new ArrayList<>();
        SqlBatch db = db();
        if (db == null) {
            return list;
        }
        DbCursor cursor = null;
        try {
            cursor = db.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
        } catch (Exception e) {
            ImLogger.e("ConversationCache query", e);
        } finally {
            ImDbHelper.closeCursor(cursor);
        }
        return list;
    }

    /**
     * Booleans are stored as 1 or 0. localExt is stored as JSON: Gson writes a null map as the
     * text null, which fromCursor reads back as a null map.
     */
    private static ContentValues toValues(Conversation conversation) {
        ContentValues values = new ContentValues();
        values.put(ConversationColumns.COLUMN_ID.key, conversation.getConversationId());
        values.put(ConversationColumns.COLUMN_SHORT_ID.key, conversation.getConversationShortId());
        values.put(ConversationColumns.COLUMN_TYPE.key, conversation.getConversationType());
        values.put(ConversationColumns.COLUMN_INBOX_TYPE.key, conversation.getInboxType());
        values.put(ConversationColumns.COLUMN_MEMBER_COUNT.key, conversation.getMemberCount());
        values.put(ConversationColumns.COLUMN_LAST_MSG_INDEX.key, conversation.getLastMessageIndex());
        values.put(ConversationColumns.COLUMN_READ_INDEX.key, conversation.getReadIndex());
        values.put(ConversationColumns.COLUMN_UNREAD_COUNT.key, conversation.getUnreadCount());
        values.put(ConversationColumns.COLUMN_UPDATED_TIME.key, conversation.getUpdatedTime());
        values.put(ConversationColumns.COLUMN_DRAFT_CONTENT.key, conversation.getDraftContent());
        values.put(ConversationColumns.COLUMN_DRAFT_TIME.key, conversation.getDraftTime());
        values.put(ConversationColumns.COLUMN_TICKET.key, conversation.getTicket());
        values.put(ConversationColumns.COLUMN_LOCAL_EXT.key, gson.toJson(conversation.getLocalExt()));
        values.put(ConversationColumns.COLUMN_IS_MEMBER.key, conversation.isMember() ? 1 : 0);
        values.put(ConversationColumns.COLUMN_LAST_MSG_ORDER_INDEX.key, conversation.getLastMessageOrderIndex());
        values.put(ConversationColumns.COLUMN_STRANGER.key, conversation.isStranger() ? 1 : 0);
        values.put(ConversationColumns.COLUMN_SORT_ORDER.key, conversation.getSortOrder());
        values.put(ConversationColumns.COLUMN_MAX_INDEX_V2.key, conversation.getMaxIndexV2());
        values.put(ConversationColumns.COLUMN_READ_INDEX_V2.key, conversation.getReadIndexV2());
        values.put(ConversationColumns.COLUMN_BADGE_COUNT.key, conversation.getBadgeCount());
        values.put(ConversationColumns.COLUMN_STRANGER_VERSION.key, conversation.getStrangerVersion());
        values.put(ConversationColumns.COLUMN_READ_BADGE_COUNT.key, conversation.getReadBadgeCount());
        values.put(ConversationColumns.COLUMN_IS_IN_STRANGER_BOX.key, conversation.isInStrangerBox() ? 1 : 0);
        return values;
    }

    /**
     * Looks columns up by name, so the query must select all of them, as select * does. Draft,
     * ticket, sort order and the other columns not read here are not set on the new object.
     */
    private static Conversation fromCursor(DbCursor cursor) {
        Conversation conversation = new Conversation();
        conversation.setConversationId(cursor.getString(cursor.getColumnIndex(ConversationColumns.COLUMN_ID.key)));
        conversation.setConversationShortId(cursor.getLong(cursor.getColumnIndex(ConversationColumns.COLUMN_SHORT_ID.key)));
        conversation.setConversationType(cursor.getInt(cursor.getColumnIndex(ConversationColumns.COLUMN_TYPE.key)));
        conversation.setInboxType(cursor.getInt(cursor.getColumnIndex(ConversationColumns.COLUMN_INBOX_TYPE.key)));
        conversation.setMemberCount(cursor.getInt(cursor.getColumnIndex(ConversationColumns.COLUMN_MEMBER_COUNT.key)));
        conversation.setLastMessageIndex(cursor.getLong(cursor.getColumnIndex(ConversationColumns.COLUMN_LAST_MSG_INDEX.key)));
        conversation.setReadIndex(cursor.getLong(cursor.getColumnIndex(ConversationColumns.COLUMN_READ_INDEX.key)));
        conversation.setUnreadCount(cursor.getLong(cursor.getColumnIndex(ConversationColumns.COLUMN_UNREAD_COUNT.key)));
        conversation.setUpdatedTime(cursor.getLong(cursor.getColumnIndex(ConversationColumns.COLUMN_UPDATED_TIME.key)));
        String localExt = cursor.getString(cursor.getColumnIndex(ConversationColumns.COLUMN_LOCAL_EXT.key));
        if (!TextUtils.isEmpty(localExt)) {
            conversation.setLocalExt(gson.<Map<String, String>>fromJson(localExt, new TypeToken<Map<String, String>>() {
            }.getType()));
        }
        conversation.setIsMember(cursor.getInt(cursor.getColumnIndex(ConversationColumns.COLUMN_IS_MEMBER.key)) == 1);
        conversation.setLastMessageOrderIndex(cursor.getLong(cursor.getColumnIndex(ConversationColumns.COLUMN_LAST_MSG_ORDER_INDEX.key)));
        conversation.setMaxIndexV2(cursor.getLong(cursor.getColumnIndex(ConversationColumns.COLUMN_MAX_INDEX_V2.key)));
        conversation.setReadIndexV2(cursor.getLong(cursor.getColumnIndex(ConversationColumns.COLUMN_READ_INDEX_V2.key)));
        conversation.setReadBadgeCount(cursor.getInt(cursor.getColumnIndex(ConversationColumns.COLUMN_READ_BADGE_COUNT.key)));
        conversation.setBadgeCount(cursor.getInt(cursor.getColumnIndex(ConversationColumns.COLUMN_BADGE_COUNT.key)));
        // A 1 in either the stranger column or is_in_stranger_box marks the conversation as a
        // stranger; for example, stranger 0 with is_in_stranger_box 1 gives true.
        conversation.setStranger(cursor.getInt(cursor.getColumnIndex(ConversationColumns.COLUMN_STRANGER.key)) == 1
                || cursor.getInt(cursor.getColumnIndex(ConversationColumns.COLUMN_IS_IN_STRANGER_BOX.key)) == 1);
        conversation.setStrangerVersion(cursor.getLong(cursor.getColumnIndex(ConversationColumns.COLUMN_STRANGER_VERSION.key)));
        // The newest stored message is the conversation's last one
        List<Message2> newest = MessageCache.queryMessages(conversation.getConversationId(), 1);
        conversation.setLastMessage(newest.isEmpty() ? null : newest.get(0));
        return conversation;
    }
}
