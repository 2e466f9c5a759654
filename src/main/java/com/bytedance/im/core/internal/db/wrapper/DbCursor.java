package com.bytedance.im.core.internal.db.wrapper;

/**
 * Rows of a query on the IM database, whichever database engine answers it.
 */
public interface DbCursor {
    boolean moveToNext();

    int getColumnIndex(String columnName);

    int getInt(int columnIndex);

    long getLong(int columnIndex);

    String getString(int columnIndex);

    void close();
}
