package com.bytedance.im.core.search;

import com.bytedance.im.core.internal.db.wrapper.SqlBatch;

/**
 * Keeps the search table of conversation names in the IM database.
 */
public class SearchTableHelper {

    private static final SearchTableHelper INSTANCE = new SearchTableHelper();

    public static SearchTableHelper getInstance() {
        return INSTANCE;
    }

    private static String getCreateTableSql() {
        return "create table if not exists search_conversation(conversation_id text primary key,name text,member_names text)";
    }

    public void onCreate(SqlBatch batch) {
        batch.execSQL(getCreateTableSql());
    }

    /** Databases of any older version get the table when it is missing. */
    public void onUpgrade(SqlBatch batch, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            batch.execSQL(getCreateTableSql());
        }
    }
}
