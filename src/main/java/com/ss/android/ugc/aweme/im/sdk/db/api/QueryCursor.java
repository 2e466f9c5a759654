/*
 * Row-by-row read contract over query results, with boxed return values so an implementation can
 * answer null.
 */
package com.ss.android.ugc.aweme.im.sdk.db.api;

import kotlin.Metadata;

@Metadata
public interface QueryCursor {
    void close();

    Integer getColumnIndex(String columnName);

    Integer getCount();

    Integer getInt(int columnIndex);

    Long getLong(int columnIndex);

    String getString(int columnIndex);

    Boolean moveToNext();
}
