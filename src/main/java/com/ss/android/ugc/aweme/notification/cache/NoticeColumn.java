package com.ss.android.ugc.aweme.notification.cache;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

/**
 * Column order here is the column order of the created table. Every value is stored as TEXT.
 */
@Metadata
public enum NoticeColumn {
    /**
     * Primary key, so each group keeps at most one row and a later save for the same group
     * overwrites it.
     */
    COLUMN_GROUP_ID("GROUP_ID", "TEXT PRIMARY KEY NOT NULL"),
    COLUMN_NID("NID", "TEXT NOT NULL"),
    COLUMN_C_TIME("C_TIME", "TEXT NOT NULL"),
    COLUMN_SHOW_CONTENT("S_CONTENT", "TEXT NOT NULL");
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String key;
    public final String type;

    public final String getKey() {
        return this.key;
    }

    public final String getType() {
        return this.type;
    }

    private NoticeColumn(String str, String str2) {
        this.key = str;
        this.type = str2;
    }
}
