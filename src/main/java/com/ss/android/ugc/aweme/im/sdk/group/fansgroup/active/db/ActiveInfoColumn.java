/*
 * Columns of the member activity cache table, each pairing a column name with its SQL type and
 * constraint. ActiveInfoDao uses the names as ContentValues and cursor keys.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.db;

import kotlin.Metadata;

@Metadata
public enum ActiveInfoColumn {
    /**
     * Declaration order sets the column order in the statement built by createTableSql.
     */
    COLUMN_GROUP_ID("GROUP_ID", "TEXT NOT NULL"),
    COLUMN_MEMBER_SEC_ID("MEMBER_SEC_ID", "INTEGER NOT NULL"),
    COLUMN_ACTIVE_DAYS("ACTIVE_DAYS", "INTEGER NOT NULL"),
    COLUMN_INACTIVE_TIME("INACTIVE_TIME", "INTEGER NOT NULL"),
    COLUMN_LAST_PULL_DATE("LAST_PULL_DATE", "TEXT NOT NULL"),
    COLUMN_EXT("EXT", "TEXT");

    public String key;

    public String type;

    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String str) {
        this.type = str;
    }

    ActiveInfoColumn(String key, String type) {
        this.key = key;
        this.type = type;
    }
}
