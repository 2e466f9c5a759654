/*
 * Keeps an SQLite FTS4 index of contacts beside the IM user table and searches it. onCreate, or
 * onUpgrade from version 19 or lower, creates the virtual table and two triggers on the user
 * table. insertUser adds one row per user, using the uid as rowid and normalized remark name, nick
 * name and public id as text. queryContacts matches keywords against the three columns and
 * resolves each hit to an IMUser and its conversation. It keeps followed users or non-stranger
 * chats and sorts them. Because the triggers drop a user's row on update, a changed user stays
 * unsearchable until insertUser runs again for it.
 */
package com.ss.android.ugc.aweme.im.search.fts;

import android.content.ContentValues;
import android.text.TextUtils;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.db.helper.DbManager;
import com.ss.android.ugc.aweme.im.sdk.db.api.QueryCursor;
import com.ss.android.ugc.aweme.im.sdk.db.api.SqlDatabase;
import com.ss.android.ugc.aweme.im.sdk.storage.db.IMUserDatabase;
import com.ss.android.ugc.aweme.im.search.highlight.ImSearchHelper;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.tencent.wcdb.database.SQLiteException;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public final class FtsContactDao {
    public static ChangeQuickRedirect patchRedirect;
    public static final FtsContactDao INSTANCE = new FtsContactDao();

    /**
     * Builds CREATE VIRTUAL TABLE IF NOT EXISTS fts_contact_index_table USING
     * fts4(tokenize=mmicu,fts_remark_name,fts_nick_name,fts_dy_id);. The column order fixes the
     * numbers offsets() reports: remark 0, nick 1, id 2. IF NOT EXISTS lets the statement run
     * again without error.
     */
    private final String createTableSql() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30824);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE VIRTUAL TABLE IF NOT EXISTS ");
        sb.append("fts_contact_index_table");
        sb.append(" USING fts4(");
        // mmicu is a custom tokenizer that the database library has to provide; SQLite fails the
        // CREATE when the tokenizer is unknown.
        sb.append("tokenize=mmicu,");
        sb.append("fts_remark_name");
        sb.append(",");
        sb.append("fts_nick_name");
        sb.append(",");
        sb.append("fts_dy_id");
        sb.append(");");
        return sb.toString();
    }

    // Triggers remove a user's index row when the user row is updated or deleted
    private final List<String> createTriggerSql() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30822);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder();
        // The trigger matches rowid against old.<uid column>, which relies on insertUser storing
        // the uid as the index rowid. Unlike the table, the triggers have no IF NOT EXISTS, so
        // these statements fail if they run where the triggers already exist.
        sb.append("CREATE TRIGGER user_bu BEFORE UPDATE ON " + IMUserDatabase.getTableName() + " BEGIN\n");
        sb.append("  DELETE FROM fts_contact_index_table WHERE rowid=old." + IMUserDatabase.getUidColumn() + ";\n");
        sb.append("END;");
        arrayList.add(sb.toString());
        StringsKt.clear(sb);
        sb.append("CREATE TRIGGER user_bd BEFORE DELETE ON " + IMUserDatabase.getTableName() + " BEGIN\n");
        sb.append("  DELETE FROM fts_contact_index_table WHERE rowid=old." + IMUserDatabase.getUidColumn() + ";\n");
        sb.append("END;");
        arrayList.add(sb.toString());
        return arrayList;
    }

    /**
     * Creates the table before the triggers; a null database skips every statement but still logs.
     */
    public final void onCreate(SqlDatabase sqlDatabase) {
        if (PatchProxy.proxy(new Object[]{sqlDatabase}, this, patchRedirect, false, 30819).isSupported) {
            return;
        }
        ImSearchHelper.INSTANCE.logDebug("onCreate");
        if (sqlDatabase != null) {
            sqlDatabase.execSQL(createTableSql());
        }
        for (String sql : createTriggerSql()) {
            if (sqlDatabase != null) {
                sqlDatabase.execSQL(sql);
            }
        }
    }

    /**
     * Static and writes through DbManager's shared instance, not a passed-in database; user must
     * be non-null.
     */
    public static final void insertUser(IMUser user) {
        if (PatchProxy.proxy(new Object[]{user}, null, patchRedirect, true, 30821).isSupported) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        // The uid becomes the rowid, which is how queries and triggers map index rows back to
        // users.
        contentValues.put("rowid", user.getUid());
        contentValues.put("fts_remark_name", ImSearchHelper.INSTANCE.normalizeKeyword(user.getRemarkName()));
        contentValues.put("fts_nick_name", ImSearchHelper.INSTANCE.normalizeKeyword(user.getNickName()));
        // The id column falls back to the short id when the unique id is null or empty.
        String imUid = user.getUniqueId();
        if (TextUtils.isEmpty(imUid)) {
            imUid = user.getShortId();
        }
        contentValues.put("fts_dy_id", ImSearchHelper.INSTANCE.normalizeKeyword(imUid));
        DbManager.getInstance().insert("fts_contact_index_table", null, contentValues);
    }

    /**
     * Builds one MATCH query, collects a uid-keyed map of hits, then loads users and
     * conversations. Example: keywords split into ["ab","cd"] give the expression ab AND cd
     * applied to each column and joined with OR. A row therefore hits when any single column holds
     * both terms. The result drops uids with no stored user, and users who are neither followed
     * nor in a non-stranger conversation.
     */
    public final List<ContactResult> queryContacts(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 30820);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String[] splitKeyword = ImSearchHelper.INSTANCE.splitKeyword(str);
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int length = splitKeyword.length;
        int index = 0;
        while (index < length) {
            sb.append(splitKeyword[index]);
            // AND goes only between terms, never after the last; an empty split gives an empty
            // expression.
            if (index != splitKeyword.length - 1) {
                sb.append(" AND ");
            }
            index++;
        }
        // Quotes are doubled so the terms stay inside the SQL string literal
        String matchTerms = sb.toString().replace("'", "''");
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT rowid,offsets(fts_contact_index_table) FROM fts_contact_index_table");
        queryBuilder.append(" WHERE ");
        queryBuilder.append("fts_remark_name MATCH '");
        queryBuilder.append(matchTerms);
        queryBuilder.append("' OR ");
        queryBuilder.append("fts_nick_name MATCH '");
        queryBuilder.append(matchTerms);
        queryBuilder.append("' OR ");
        queryBuilder.append("fts_dy_id MATCH '");
        queryBuilder.append(matchTerms);
        queryBuilder.append('\'');
        String query = queryBuilder.toString();
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("");
        sqlBuilder.append(query);
        String sql = sqlBuilder.toString();
        QueryCursor queryCursor = null;
        HashMap hashMap = new HashMap();
        try {
            try {
                ImSearchHelper.INSTANCE.logDebug(sql);
                queryCursor = DbManager.getInstance().rawQuery(sql, null);
                // moveToNext is compared with Boolean true, so a null result also ends the loop.
                while (Intrinsics.areEqual((Object) queryCursor.moveToNext(), (Object) Boolean.valueOf(true))) {
                    ContactResult contactResult = new ContactResult();
                    contactResult.uid = queryCursor.getString(0);
                    // The hit type is the first number returned by offsets()
                    String offsets = queryCursor.getString(1);
                    if (offsets == null) {
                        Intrinsics.throwNpe();
                    }
                    // offsets() returns space-separated integers in groups of four (column, term,
                    // byte offset, size). The text before the first space is the column of the
                    // first match. Example: "1 0 0 3" gives hitType 1, a nick name hit.
                    int spaceIndex = StringsKt.indexOf(offsets, " ", 0, false);
                    if (offsets == null) {
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                    String substring = offsets.substring(i, spaceIndex);
                    contactResult.hitType = Integer.parseInt(substring);
                    String uid = contactResult.uid;
                    if (uid == null) {
                        Intrinsics.throwNpe();
                    }
                    // The map lets the later loops look results up by uid.
                    hashMap.put(uid, contactResult);
                }
            } catch (SQLiteException e) {
                ImLog.logErrorWithTrace("imsearch", e);
            }
        } catch (Throwable th) {
            if (queryCursor != null) {
                queryCursor.close();
            }
            throw th;
        }
        if (queryCursor != null) {
            queryCursor.close();
        }
        ArrayList uids = new ArrayList();
        uids.addAll(hashMap.keySet());
        List<IMUser> users = new ArrayList<>();
        // Users load one by one and uids with no stored user are dropped. HashMap key order is
        // unspecified, which is harmless because the list is sorted at the end.
        for (Object uid : uids) {
            IMUser user = IMUserDatabase.getInstance().getUserByUid((String) uid);
            if (user != null) {
                users.add(user);
            }
        }
        ArrayList contacts = new ArrayList();
        for (IMUser user : users) {
            ContactResult result = (ContactResult) hashMap.get(user.getUid());
            if (result != null) {
                result.imUser = user;
            }
            if (result != null) {
                IMUser resultUser = result.imUser;
                // Looks up the conversation for this user's uid; the result may be null.
                String conversationUuid = ConversationMemberManager.Companion.getConversationUuid(resultUser != null ? resultUser.getUid() : null);
                Conversation conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(conversationUuid);
                result.conversation = conversationByConvId;
                result.sortKey = ImCoreUtils.getLastMessageTime(conversationByConvId);
                result.conversation = conversationByConvId;
                IMUser followedUser = result.imUser;
                // Users with follow status 1 or more are kept even without a conversation. Others
                // are kept only when they have a conversation that is not marked stranger.
                if ((followedUser != null ? followedUser.getFollowStatus() : 0) >= 1) {
                    contacts.add(result);
                    continue;
                }
                IMUser chatUser = result.imUser;
                if ((chatUser != null ? chatUser.getUid() : null) != null && conversationByConvId != null && !conversationByConvId.isStranger()) {
                    contacts.add(result);
                }
            }
        }
        // Sorts in place, then reports the result count and the time elapsed since the method
        // started.
        CollectionsKt.sortWith(contacts, RecentOrderComparator.INSTANCE);
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("queryContacts size=");
        logBuilder.append(contacts.size());
        ImSearchHelper.INSTANCE.reportCost(logBuilder.toString(), currentTimeMillis);
        return contacts;
    }

    /**
     * Only upgrades from version 19 or lower act. They create the table and triggers, then start
     * clearing the IMUserDatabase contacts in the background without waiting. newVersion is only
     * logged.
     */
    public final void onUpgrade(SqlDatabase sqlDatabase, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{sqlDatabase, Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 30823).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("FTSContactDao onUpgrade oldVersion = ");
        sb.append(i);
        sb.append(", newVersion = ");
        sb.append(i2);
        ImSearchHelper.INSTANCE.logDebug(sb.toString());
        if (i <= 19) {
            if (sqlDatabase != null) {
                sqlDatabase.execSQL(createTableSql());
            }
            for (String sql : createTriggerSql()) {
                if (sqlDatabase != null) {
                    sqlDatabase.execSQL(sql);
                }
            }
            Task.callInBackground(ClearContactsCallable.INSTANCE);
        }
    }
}
