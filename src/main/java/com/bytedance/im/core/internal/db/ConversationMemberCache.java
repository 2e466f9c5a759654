/*
 * Stores conversation members in the participant table and reads them back as
 * ConversationParticipant objects. The schema and index statements are built from the
 * MemberColumns list. Every read goes through query, which maps rows to objects ordered by
 * sort_order. Every write goes through saveMembers, which updates an existing (conversation, user)
 * row first and inserts only when none matched, giving each inserted member the next sort_order
 * after getMemberVersion. Each method fetches the database from ImDbHelper on each call and, when
 * there is none, does nothing or returns 0, false, null or an empty list.
 */
package com.bytedance.im.core.internal.db;

import android.content.ContentValues;
import android.text.TextUtils;

import com.bytedance.im.core.internal.database.ImDbHelper;
import com.bytedance.im.core.internal.db.wrapper.DbCursor;
import com.bytedance.im.core.internal.db.wrapper.SqlBatch;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.model.ConversationParticipant;

import java.util.ArrayList;
import java.util.List;

/**
 * The participant table: the members of each conversation.
 */
public class ConversationMemberCache {

    public static final String TABLE = "participant";

    /**
     * Each constant pairs a column name (key) with its SQL type and constraints; declaration order
     * is the column order of the created table.
     */
    public enum MemberColumns {
        COLUMN_USER_ID("user_id", "integer not null"),
        COLUMN_CONVERSATION_ID("conversation_id", "text not null"),
        COLUMN_CONVERSATION_TYPE("conversation_type", "integer"),
        COLUMN_SORT_ORDER("sort_order", "integer"),
        COLUMN_ROLE("role", "integer"),
        COLUMN_ALIAS("alias", "text"),
        COLUMN_SEC_UID("sec_uid", "text"),
        /**
         * silent and silent_time exist only in the schema here: saveMembers never writes them and
         * query never reads them, so inserted rows get the default 0.
         */
        COLUMN_SILENT("silent", "integer default 0"),
        COLUMN_SILENT_TIME("silent_time", "integer default 0");

        public final String key;
        public final String type;

        MemberColumns(String key, String type) {
            this.key = key;
            this.type = type;
        }
    }

    /**
     * Each column is written as name, type and a trailing comma, and the last comma is taken up by
     * the primary key clause: create table if not exists participant(user_id integer not
     * null,...,silent_time integer default 0,primary key(conversation_id,user_id)); the composite
     * key allows one row per user per conversation.
     */
    public static String getCreateTableSql() {
        StringBuilder builder = new StringBuilder("create table if not exists ").append(TABLE).append("(");
        for (MemberColumns column : MemberColumns.values()) {
            builder.append(column.key).append(" ").append(column.type).append(",");
        }
        builder.append("primary key(").append(MemberColumns.COLUMN_CONVERSATION_ID.key).append(",")
                .append(MemberColumns.COLUMN_USER_ID.key).append("));");
        return builder.toString();
    }

    /**
     * Every lookup in this class filters by conversation_id, which the first index serves; the
     * second index covers lookups by user alone.
     */
    public static String[] getCreateIndexSqls() {
        return new String[]{
                "create index if not exists MEMBER_CONVERSATION_INDEX on " + TABLE + "(" + MemberColumns.COLUMN_CONVERSATION_ID.key + ")",
                "create index if not exists USER_ID_INDEX on " + TABLE + "(" + MemberColumns.COLUMN_USER_ID.key + ")"};
    }

    /**
     * Fetched again on every call, so each method sees whatever database ImDbHelper holds at that
     * moment; callers check the result for null.
     */
    private static SqlBatch db() {
        return ImDbHelper.getInstance().getSqliteDatabase();
    }

    /** The order number the next member of the conversation gets: one past the highest stored. */
    public static long getMemberVersion(String conversationId) {
        SqlBatch db = db();
        if (db == null) {
            return 0;
        }
        DbCursor cursor = null;
        try {
            // max over the conversation's rows; a thrown query also yields 0, so after a failure
            // the caller's new members are numbered from 0.
            cursor = db.rawQuery("select max(" + MemberColumns.COLUMN_SORT_ORDER.key + ") from " + TABLE + " where "
                    + MemberColumns.COLUMN_CONVERSATION_ID.key + "=?", new String[]{conversationId});
            // Example: stored sort_order values 0, 1 and 4 give max 4, so the next member gets 5.
            return cursor.moveToNext() ? cursor.getLong(0) + 1 : 0;
        } catch (Exception e) {
            ImLogger.e("ConversationMemberCache getMemberVersion", e);
            return 0;
        } finally {
            ImDbHelper.closeCursor(cursor);
        }
    }

    /** Writes the members over their rows; false when nothing could be written. */
    public static boolean saveMembers(String conversationId, int conversationType, List<ConversationParticipant> members) {
        SqlBatch db = db();
        // A null or empty list, or an empty conversation id, writes nothing and returns false.
        if (db == null || TextUtils.isEmpty(conversationId) || members == null || members.isEmpty()) {
            return false;
        }
        // Read once before the loop and then incremented locally, so members inserted in one call
        // get consecutive order numbers, while rows updated in place keep their old sort_order.
        long order = getMemberVersion(conversationId);
        boolean saved = false;
        try {
            for (ConversationParticipant member : members) {
                // Null entries are skipped without touching saved or the order counter.
                if (member == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put(MemberColumns.COLUMN_USER_ID.key, member.getUid());
                values.put(MemberColumns.COLUMN_CONVERSATION_ID.key, conversationId);
                values.put(MemberColumns.COLUMN_CONVERSATION_TYPE.key, conversationType);
                values.put(MemberColumns.COLUMN_ROLE.key, member.getRole());
                values.put(MemberColumns.COLUMN_ALIAS.key, member.getAlias());
                values.put(MemberColumns.COLUMN_SEC_UID.key, member.getSecUid());
                // Matched on the full primary key; values holds neither sort_order nor the silent
                // fields, so an updated row keeps them.
                if (db.database.update(TABLE, values, MemberColumns.COLUMN_CONVERSATION_ID.key + "=? and "
                        + MemberColumns.COLUMN_USER_ID.key + "=?",
                        new String[]{conversationId, String.valueOf(member.getUid())}) > 0) {
                    saved = true;
                    continue;
                }
                // sort_order is added only on the insert path. Example: with order 5 and members A
                // (stored), B and C (new), A is updated, B gets 5 and C gets 6.
                values.put(MemberColumns.COLUMN_SORT_ORDER.key, order++);
                // CONFLICT_REPLACE overwrites a row with the same conversation and user instead of
                // failing; -1 means the insert failed, and saved stays true once any row was
                // written.
                saved |= db.database.insertWithOnConflict(TABLE, null, values,
                        com.tencent.wcdb.database.SQLiteDatabase.CONFLICT_REPLACE) != -1;
            }
        } catch (Exception e) {
            // An exception ends the loop; rows written before it stay written, and saved still
            // reports them.
            ImLogger.e("ConversationMemberCache saveMembers", e);
        }
        return saved;
    }

    /**
     * Same as saveMembers, as are updateMembers and cacheMembers: the name changes nothing about
     * what is written.
     */
    public static boolean insertMembers(String conversationId, int conversationType, List<ConversationParticipant> members) {
        return saveMembers(conversationId, conversationType, members);
    }

    public static boolean updateMembers(String conversationId, int conversationType, List<ConversationParticipant> members) {
        return saveMembers(conversationId, conversationType, members);
    }

    public static boolean cacheMembers(String conversationId, int conversationType, List<ConversationParticipant> members) {
        return saveMembers(conversationId, conversationType, members);
    }

    /** Removes every member row of the conversation. */
    public static void clear(String conversationId) {
        SqlBatch db = db();
        // A null id does nothing; any other id, the empty string included, deletes exactly the
        // rows with that id.
        if (db != null && conversationId != null) {
            db.delete(TABLE, MemberColumns.COLUMN_CONVERSATION_ID.key + "=?", new String[]{conversationId});
        }
    }

    /** The uids of the conversation's members, in the order they were stored. */
    public static List<Long> getMembers(String conversationId) {
        List<Long> uids = new ArrayList<>();
        // The result follows query's order by sort_order, which is the order members were first
        // inserted.
        for (ConversationParticipant member : query(MemberColumns.COLUMN_CONVERSATION_ID.key + "=?", new String[]{conversationId})) {
            uids.add(member.getUid());
        }
        return uids;
    }

    /** The stored members of the conversation among uids. */
    public static List<ConversationParticipant> getMembers(String conversationId, List<Long> uids) {
        List<ConversationParticipant> result = new ArrayList<>();
        // A null or empty uid list returns an empty list before the database is touched.
        if (uids == null || uids.isEmpty()) {
            return result;
        }
        // All members of the conversation are loaded and filtered here with List.contains. The
        // result therefore follows sort_order, not the order of uids. Uids with no row are simply
        // absent, and repeated uids add no duplicates.
        for (ConversationParticipant member : query(MemberColumns.COLUMN_CONVERSATION_ID.key + "=?", new String[]{conversationId})) {
            if (uids.contains(member.getUid())) {
                result.add(member);
            }
        }
        return result;
    }

    /** The stored members of the conversation among uids, as they stand after an update. */
    public static List<ConversationParticipant> replaceMembers(String conversationId, List<Long> uids) {
        // Writes nothing: it returns exactly what getMembers(conversationId, uids) returns.
        return getMembers(conversationId, uids);
    }

    /**
     * The filter covers the whole primary key, so at most one row comes back; null when the user
     * has no row in the conversation.
     */
    public static ConversationParticipant getMember(String conversationId, long uid) {
        List<ConversationParticipant> list = query(MemberColumns.COLUMN_CONVERSATION_ID.key + "=? and " + MemberColumns.COLUMN_USER_ID.key + "=?",
                new String[]{conversationId, String.valueOf(uid)});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * uid is bound as the given string, whereas the long overload converts its uid with
     * String.valueOf.
     */
    public static ConversationParticipant getMember(String conversationId, String uid) {
        return getParticipant(conversationId, uid);
    }

    public static ConversationParticipant getParticipant(String conversationId, String uid) {
        List<ConversationParticipant> list = query(MemberColumns.COLUMN_CONVERSATION_ID.key + "=? and " + MemberColumns.COLUMN_USER_ID.key + "=?",
                new String[]{conversationId, uid});
        return list.isEmpty() ? null : list.get(0);
    }

    /** Deletes the members of the conversation among uids; returns how many rows went. */
    public static int deleteMembers(String conversationId, List<Long> uids) {
        SqlBatch db = db();
        // A null conversation id, or a null or empty list, deletes nothing and returns 0.
        if (db == null || conversationId == null || uids == null || uids.isEmpty()) {
            return 0;
        }
        // One argument for the conversation placeholder plus one per uid: uids [7, 9] in
        // conversation c give args [c, 7, 9], matching conversation_id=? followed by the in list
        // built for 2 uids.
        String[] args = new String[uids.size() + 1];
        args[0] = conversationId;
        for (int i = 0; i < uids.size(); i++) {
            args[i + 1] = String.valueOf(uids.get(i));
        }
        return db.delete(TABLE, MemberColumns.COLUMN_CONVERSATION_ID.key + "=? and " + MemberColumns.COLUMN_USER_ID.key + " in ("
                + ImDbHelper.buildPlaceholders(uids.size()) + ")", args);
    }

    /**
     * where is pasted into the SQL text as given while args are bound, so callers pass fixed
     * column conditions with ? placeholders. Rows come back ascending by sort_order, and each
     * becomes a new ConversationParticipant.
     */
    private static List<ConversationParticipant> query(String where, String[] args) {
        List<ConversationParticipant> list = new ArrayList<>();
        SqlBatch db = db();
        if (db == null) {
            return list;
        }
        DbCursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + TABLE + " where " + where + " order by " + MemberColumns.COLUMN_SORT_ORDER.key, args);
            while (cursor.moveToNext()) {
                ConversationParticipant member = new ConversationParticipant();
                member.setUid(cursor.getLong(cursor.getColumnIndex(MemberColumns.COLUMN_USER_ID.key)));
                member.setConversationId(cursor.getString(cursor.getColumnIndex(MemberColumns.COLUMN_CONVERSATION_ID.key)));
                member.setConversationType(cursor.getInt(cursor.getColumnIndex(MemberColumns.COLUMN_CONVERSATION_TYPE.key)));
                member.setRole(cursor.getInt(cursor.getColumnIndex(MemberColumns.COLUMN_ROLE.key)));
                member.setAlias(cursor.getString(cursor.getColumnIndex(MemberColumns.COLUMN_ALIAS.key)));
                member.setSecUid(cursor.getString(cursor.getColumnIndex(MemberColumns.COLUMN_SEC_UID.key)));
                list.add(member);
            }
        } catch (Exception e) {
            // A failure part-way is logged and the rows mapped so far are returned, so an error
            // shows up only as a shorter or empty list.
            ImLogger.e("ConversationMemberCache query", e);
        } finally {
            ImDbHelper.closeCursor(cursor);
        }
        return list;
    }
}
