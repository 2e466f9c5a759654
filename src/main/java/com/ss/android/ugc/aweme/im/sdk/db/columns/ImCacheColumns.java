package com.ss.android.ugc.aweme.im.sdk.db.columns;

/**
 * Columns the database upgrades add to the uploaded-resource cache table, each with its SQL type.
 */
public enum ImCacheColumns {
    COLUMN_CACHED_EXPIRE_TIME("expire_time", "INTEGER");

    public String key;

    public String type;

    ImCacheColumns(String key, String type) {
        this.key = key;
        this.type = type;
    }
}
