/*
 * Maintains an SQLite FTS4 virtual table that mirrors searchable message text, and queries it for
 * keyword search. createTables and onUpgrade create the table plus triggers on the msg table that
 * drop a message's index row when that row is deleted, or updated to deleted or net status 1.
 * Indexing runs in batches: scheduleBuild waits on the main looper, buildIndexAsync hands off to
 * TaskExecutor, and insertOrUpdate feeds pending messages to buildIndex, 200 per transaction. Both
 * query methods turn the keyword into an AND-joined MATCH expression and map hits back to messages
 * through the shared rowid.
 */
package com.bytedance.im.core.search;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.im.core.internal.db.ConversationDao;
import com.bytedance.im.core.internal.db.ConversationMemberCache;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.database.SqlExecutor;
import com.bytedance.im.core.internal.db.wrapper.DbCursor;
import com.bytedance.im.core.internal.db.wrapper.SqlBatch;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.metrics.MetricsReporter;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.MemberIdUtils;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.search.model.SearchResult;
import com.tencent.wcdb.database.SQLiteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FtsSearchMsgHelper {

    /**
     * Holder idiom: INSTANCE is built when Holder is first loaded, which happens on the first call
     * here.
     */
    public static final FtsSearchMsgHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Each message is marked as indexed; deleted, recalled or server-status-1 messages lose their
     * index row, others get one keyed by their own msg rowid. Messages without search content get
     * no row. reportCost receives the start timestamp, not an elapsed time.
     */
    public void buildIndex(List<Message2> msgList) {
        if (!FtsSearchUtils.isFtsEnabled()) {
            return;
        }
        long t = System.currentTimeMillis();

        // One ContentValues is reused for every insert; buildValues clears it first, so columns
        // from the previous message never carry over.
        ContentValues contentValues = new ContentValues();
        for (Message2 message : msgList) {
            // This sets the flag on the object only; when called from insertOrUpdate the stored
            // flags are cleared afterwards with clearNeedBuildIndex.
            message.setNeedBuildFtsIndex(0);
            if (message.isDeleted() || message.isRecalled() || message.getSvrStatus() == 1) {
                deleteIndex(message);
            } else {
                ContentValues values = buildValues(contentValues, message);
                if (values != null) {
                    SqlExecutor.insert("fts_msg_index_table", null, values);
                }
            }
        }
        FtsSearchUtils.reportCost("FTSSearchMsgHelper buildIndex size=" + msgList.size(), t);
    }

    public static void buildIndexAsync() {
        // onRun always returns true, so the task result carries no status.
        TaskExecutor.execute(new AsyncTask2<Boolean>() {
            @Override
            public Boolean onRun() {
                FtsSearchMsgHelper.insertOrUpdate();
                return true;
            }
        }, (java.util.concurrent.Executor) null);
    }

    /**
     * The delay is getMaxCount() in milliseconds, 10000 when no delegate is set; only the timer
     * runs on the main looper, the build itself goes through buildIndexAsync.
     */
    public static void scheduleBuild() {
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                buildIndexAsync();
            }
        }, FtsSearchUtils.getMaxCount());
    }

    /**
     * The three id/time columns are notindexed, so only fts_search_content is tokenized and
     * searched by MATCH; the others are stored for filtering, grouping and sorting. rowid is not a
     * declared column but is set to the msg rowid in buildValues, which triggers and deleteIndex
     * rely on.
     */
    private String buildCreateTableSql() {
        return "CREATE VIRTUAL TABLE IF NOT EXISTS fts_msg_index_table USING fts4(" +
                "tokenize=mmicu," +
                MessageCache.MsgColumns.COLUMN_CONVERSATION_ID.key + "," +
                MessageCache.MsgColumns.COLUMN_CREATE_TIME.key + "," +
                "fts_search_content" + "," +
                MessageCache.MsgColumns.COLUMN_MSG_ID.key + "," +
                "notindexed=" + MessageCache.MsgColumns.COLUMN_CONVERSATION_ID.key + "," +
                "notindexed=" + MessageCache.MsgColumns.COLUMN_MSG_ID.key + "," +
                "notindexed=" + MessageCache.MsgColumns.COLUMN_CREATE_TIME.key +
                ");";
    }

    /**
     * Each pass opens a transaction, indexes up to 200 messages, clears their stored flags and
     * ends the transaction; a short batch ends the loop, and 1000 passes cap one call at 200,000
     * messages. Example: 450 pending gives batches of 200, 200 and 50, stopping at times=3 and
     * reporting IMMsgDao_buildIndex_3.
     */
    public static void insertOrUpdate() {
        if (!FtsSearchUtils.isFtsEnabled()) {
            return;
        }

        int times = 0;
        long t = System.currentTimeMillis();

        do {
            SqlExecutor.startTransaction("FTSSearchMsgHelper.insertOrUpdate");
            times++;
            long t2 = System.currentTimeMillis();
            // The batch size 200 must match the threshold checked below, or the loop would stop
            // early or spin on partial batches.
            List<Message2> list = MessageCache.getMessagesToIndex(200);
            if (list.size() > 0) {
                FtsSearchMsgHelper.getInstance().buildIndex(list);
                List<String> ids = new ArrayList<>();
                for (Message2 message : list) {
                    ids.add(message.getUuid());
                }
                MessageCache.clearNeedBuildIndex(ids);
            }
            SqlExecutor.endTransaction("FTSSearchMsgHelper.insertOrUpdate");
            if (list.size() < 200) {
                break;
            } else {
                FtsSearchUtils.logDebug("buildIndex times=" + times + " size=" + list.size()
                        + " cost=" + (System.currentTimeMillis() - t2));
            }
        } while (times < 1000);
        // The pass count is part of the metric key, so runs of different lengths are reported
        // under separate names.
        MetricsReporter.inst().reportDuration("IMMsgDao_buildIndex_" + times, t);
    }

    /**
     * Dropping first makes recreation repeatable, since these CREATE TRIGGER statements have no IF
     * NOT EXISTS. msg_ad removes the index row after a msg row is deleted; msg_au does so when an
     * update sets deleted=1 or net status=1, matching on rowid.
     */
    private List<String> buildTriggerSqls() {
        List<String> list = new ArrayList<>();
        String sql1 = "DROP TRIGGER IF EXISTS msg_ad;";
        list.add(sql1);
        String sql2 = "DROP TRIGGER IF EXISTS msg_au;";
        list.add(sql2);

        String sql = "CREATE TRIGGER msg_ad AFTER DELETE ON " + "msg" +
                " BEGIN\n" +
                "  DELETE FROM " + "fts_msg_index_table" + " WHERE " + "rowid" + "=old." + "rowid" + ";\n" +
                "END;";
        list.add(sql);

        String sql3 = "CREATE TRIGGER msg_au AFTER UPDATE ON " + "msg" + "\n" +
                "FOR EACH ROW WHEN (new." + MessageCache.MsgColumns.COLUMN_DELETED.key + "=1 OR new." +
                MessageCache.MsgColumns.COLUMN_NET_STATUS.key + "=1)\n" +
                "BEGIN\n" +
                "  DELETE FROM " + "fts_msg_index_table" + " where " + "rowid" + "=new." + "rowid" + ";\n" +
                "END;";
        list.add(sql3);
        return list;

    }

    /**
     * Messages without a positive rowid are skipped, as nothing in the table can match them; the
     * rowid is a number, so concatenation needs no quoting.
     */
    public void deleteIndex(Message2 message) {
        if (!FtsSearchUtils.isFtsEnabled()) {
            return;
        }
        if (message.getRowId() > 0) {
            String sql = "DELETE FROM " + "fts_msg_index_table" + " WHERE " + "rowid" + "=" + message.getRowId();
            FtsSearchUtils.logDebug(sql);
            SqlExecutor.execSQL(sql);
        }
    }

    /**
     * Runs the same statements as onUpgrade, table first and then the trigger set.
     */
    public void createTables(SqlBatch sqlBatch) {
        sqlBatch.execSQL(buildCreateTableSql());
        List<String> sqlList = buildTriggerSqls();
        for (String sql : sqlList) {
            sqlBatch.execSQL(sql);
        }
    }

    /**
     * Creates the index table and its triggers when upgrading from a version below 38.
     */
    public void onUpgrade(SqlBatch sqlBatch, int oldVersion, int newVersion) {
        // Safe to run again: the table uses IF NOT EXISTS and the triggers are dropped before
        // being recreated.
        if (oldVersion < 38) {
            sqlBatch.execSQL(buildCreateTableSql());
            List<String> sqlList = buildTriggerSqls();
            for (String sql : sqlList) {
                sqlBatch.execSQL(sql);
            }
        }
    }

    /**
     * Returns null when the message is flagged deleted or its content is null or empty. The
     * non-null result is the caller's own instance, so it must be used before the next call
     * refills it.
     */
    private ContentValues buildValues(ContentValues contentValues, Message2 message) {
        contentValues.clear();
        if (message.getDeleted() != 0) {
            return null;
        }
        String content = FtsSearchUtils.getSearchContent(message);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        contentValues.put("rowid", message.getRowId());
        contentValues.put("fts_search_content", content);
        contentValues.put(MessageCache.MsgColumns.COLUMN_CREATE_TIME.key, message.getCreatedAt());
        contentValues.put(MessageCache.MsgColumns.COLUMN_CONVERSATION_ID.key, message.getConversationId());
        contentValues.put(MessageCache.MsgColumns.COLUMN_MSG_ID.key, message.getUuid());
        return contentValues;
    }

    // Doubles single quotes so the value stays inside an SQL string literal.
    private static String escapeSql(String value) {
        // Callers inline both the MATCH expression and the conversation id into SQL text instead
        // of binding them, so this quoting keeps them inside the literal.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns one SearchResult per conversation with hits, newest hit first, holding the hit count
     * and latest hit time; a conversation with exactly one hit also gets that message. Example:
     * splitKeyword giving ["hi","yo"] yields MATCH 'hi AND yo'.
     */
    public List<SearchResult> queryConversationByMsg(String keyword, int limit) {
        long t = System.currentTimeMillis();
        // Without a delegate the whole keyword is used as a single term.
        FtsDelegate delegate = com.bytedance.im.core.client.ImClient.inst().bridge.getFtsDelegate();
        String[] keys = null;
        if (delegate != null) {
            keys = delegate.splitKeyword(keyword);
        } else {
            keys = new String[] {keyword};
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            builder.append(keys[i]);
            if (i != keys.length - 1) {
                builder.append(" AND ");
            }
        }

        String key = builder.toString();

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ").append("rowid");
        sql.append(",").append(MessageCache.MsgColumns.COLUMN_CONVERSATION_ID.key);
        // Cursor columns are 0 rowid, 1 conversation id, 2 hit count, 3 MaxTime; the grouped rowid
        // is read only for single-hit groups, where it names that one row.
        sql.append(",").append("count(" + MessageCache.MsgColumns.COLUMN_CONVERSATION_ID.key + ")");
        sql.append(",").append("MAX(" + MessageCache.MsgColumns.COLUMN_CREATE_TIME.key + ") AS MaxTime");
        sql.append(" FROM ").append("fts_msg_index_table");
        sql.append(" WHERE ").append("fts_search_content").append(" MATCH '").append(escapeSql(key)).append("'");
        sql.append(" GROUP BY ").append(MessageCache.MsgColumns.COLUMN_CONVERSATION_ID.key);
        sql.append(" ORDER BY MaxTime DESC");

        // A limit of zero or less returns every group.
        if (limit > 0) {
            sql.append(" LIMIT ").append(limit);
        }
        String querySql = sql.toString();
        FtsSearchUtils.logDebug(querySql);
        List<SearchResult> list = new ArrayList<>();
        Map<String, SearchResult> tmpMap = new HashMap<>();
        List<Integer> messageRows = new ArrayList<>();
        List<String> singleConversations = new ArrayList<>();
        DbCursor cursor = null;
        try {
            cursor = SqlExecutor.rawQuery(querySql, null);
            while (cursor.moveToNext()) {
                SearchResult searchResult = new SearchResult();
                searchResult.convId = cursor.getString(1);
                // A positive member id parsed from the conversation id marks the result as a
                // single chat.
                long memberId = MemberIdUtils.getMemberId(searchResult.convId);
                if (memberId > 0) {
                    searchResult.memberId = String.valueOf(memberId);
                    searchResult.convType = ConversationType2.SINGLE_CHAT;
                } else {
                    searchResult.convType = ConversationType2.GROUP_CHAT;
                    singleConversations.add(searchResult.convId);
                }
                searchResult.msgCount = cursor.getInt(2);
                searchResult.maxTime = cursor.getLong(3);
                if (searchResult.msgCount == 1) {
                    // Single-hit rowids are gathered so their messages load in one batch below.
                    messageRows.add(cursor.getInt(0));
                }
                list.add(searchResult);
                tmpMap.put(searchResult.convId, searchResult);
            }
        } catch (SQLiteException e) {
            ImLogger.error("imsearch", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Loaded messages are attached through tmpMap by conversation id, since each single-hit
        // group has one conversation.
        if (!messageRows.isEmpty()) {
            List<Message2> messages = MessageCache.getMessagesByRowIds(messageRows);
            for (Message2 message : messages) {
                SearchResult result = tmpMap.get(message.getConversationId());
                result.message = message;
            }
        }

        if (!singleConversations.isEmpty()) {
            List<ConversationCoreInfo> singleConversationList = ConversationDao.getConversations(singleConversations);
            for (ConversationCoreInfo coreInfo : singleConversationList) {
                SearchResult result = tmpMap.get(coreInfo.getConversationId());
                result.coreInfo = coreInfo;
            }
        }

        // For single chats secUid comes from the hit message when the other party sent it,
        // otherwise from the cached member entry for memberId.
        for (SearchResult searchResult : list) {
            if (searchResult.convType == ConversationType2.SINGLE_CHAT) {
                if (searchResult.message != null && !searchResult.message.isSelf()) {
                    searchResult.secUid = searchResult.message.getSecSender();
                } else {
                    ConversationParticipant participant = ConversationMemberCache.getMember(searchResult.convId, searchResult.memberId);
                    if (participant != null) {
                        searchResult.secUid = participant.getSecUid();
                    }
                }
            }
        }
        FtsSearchUtils.reportCost("FTSSearchMsgHelper.queryConversationByMsg size=" + list.size(), t);
        return list;
    }

    /**
     * Finds hits inside one conversation, newest first, and loads them as messages; limit works as
     * in queryConversationByMsg.
     */
    public List<Message2> queryConversationMsgByGroupId(String keyword, int limit, String conversationId) {
        long t = System.currentTimeMillis();
        FtsDelegate delegate = com.bytedance.im.core.client.ImClient.inst().bridge.getFtsDelegate();
        String[] keys = null;
        if (delegate != null) {
            keys = delegate.splitKeyword(keyword);
        } else {
            keys = new String[] {keyword};
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            builder.append(keys[i]);
            if (i != keys.length - 1) {
                builder.append(" AND ");
            }
        }

        String key = builder.toString();

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ").append("rowid");
        sql.append(" FROM ").append("fts_msg_index_table");
        sql.append(" WHERE ").append("fts_search_content").append(" MATCH '").append(escapeSql(key)).append("'");
        // The conversation id is stored notindexed, so this filters on the plain column value
        // rather than through the full-text index.
        sql.append(" AND ").append(MessageCache.MsgColumns.COLUMN_CONVERSATION_ID.key).append("='").append(escapeSql(conversationId)).append("'");

        sql.append(" ORDER BY " + MessageCache.MsgColumns.COLUMN_CREATE_TIME.key + " DESC");

        if (limit > 0) {
            sql.append(" LIMIT ").append(limit);
        }
        String querySql = sql.toString();
        FtsSearchUtils.logDebug(querySql);
        List<Integer> messageRows = new ArrayList<>();
        DbCursor cursor = null;
        try {
            cursor = SqlExecutor.rawQuery(querySql, null);
            while (cursor.moveToNext()) {
                messageRows.add(cursor.getInt(0));
            }
        } catch (SQLiteException e) {
            ImLogger.error("imsearch", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        List<Message2> searchResultList = new ArrayList<>();
        if (!messageRows.isEmpty()) {
            searchResultList.addAll(MessageCache.getMessagesByRowIds(messageRows));
        }
        // Re-sorting by createdAt descending keeps newest-first order regardless of the order
        // getMessagesByRowIds returns; Collections.sort is stable, so equal times keep their
        // loaded order.
        Collections.sort(searchResultList, new Comparator<Message2>() {
            @Override
            public int compare(Message2 o1, Message2 o2) {
                if (o1.getCreatedAt() > o2.getCreatedAt()) {
                    return -1;
                } else if (o1.getCreatedAt() < o2.getCreatedAt()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        FtsSearchUtils.reportCost("FTSSearchMsgHelper.queryConversationMsgByGroupId size=" + searchResultList.size(), t);
        return searchResultList;
    }

    public static class Holder {
        public static final FtsSearchMsgHelper INSTANCE = new FtsSearchMsgHelper();
    }

    private FtsSearchMsgHelper() {
    }
}
