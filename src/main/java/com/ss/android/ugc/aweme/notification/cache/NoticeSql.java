package com.ss.android.ugc.aweme.notification.cache;

import android.content.ContentValues;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class NoticeSql {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String createTableSql() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34891);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // With all four columns this yields "create table if not exists GENERAL_NOTICE (GROUP_ID
        // TEXT PRIMARY KEY NOT NULL,NID TEXT NOT NULL,C_TIME TEXT NOT NULL,S_CONTENT TEXT NOT
        // NULL);".
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists GENERAL_NOTICE (");
        for (NoticeColumn noticeColumn : NoticeColumn.values()) {
            sb.append(noticeColumn.getKey()).append(" ").append(noticeColumn.getType()).append(",");
        }
        String columns = sb.toString();
        StringBuilder result = new StringBuilder();
        // drop the trailing comma before closing the column list
        int length = columns.length() - 1;
        return result.append(columns.substring(0, length)).append(");").toString();
    }

    public final String dropTableSql() {
        return "drop table if exists GENERAL_NOTICE";
    }

    public final String selectAllSql() {
        return "select * from GENERAL_NOTICE";
    }

    public final String selectByIdSql(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 34890);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // i is an int, so it is written unquoted, e.g. 7 gives "... where GROUP_ID == 7". SQLite
        // applies the column's TEXT affinity to the literal, so it matches the "7" written by
        // toValues().
        return "select * from GENERAL_NOTICE where " + NoticeColumn.COLUMN_GROUP_ID.getKey() + " == " + i;
    }

    public final ContentValues toValues(GeneralNoticeStorageModel generalNoticeStorageModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{generalNoticeStorageModel}, this, changeQuickRedirect, false, 34892);
        if (proxy.isSupported) {
            return (ContentValues) proxy.result;
        }
        ContentValues contentValues = new ContentValues();
        // Numbers are stored as decimal strings to fit the TEXT columns. groupId must stay in this
        // form for selectByIdSql() to find the row.
        contentValues.put(NoticeColumn.COLUMN_GROUP_ID.getKey(), String.valueOf(generalNoticeStorageModel.groupId));
        contentValues.put(NoticeColumn.COLUMN_NID.getKey(), generalNoticeStorageModel.nid);
        contentValues.put(NoticeColumn.COLUMN_C_TIME.getKey(), String.valueOf(generalNoticeStorageModel.noticeCreateTime));
        contentValues.put(NoticeColumn.COLUMN_SHOW_CONTENT.getKey(), generalNoticeStorageModel.showContent);
        return contentValues;
    }
}
