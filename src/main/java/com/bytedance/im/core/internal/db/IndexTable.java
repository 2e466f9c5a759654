package com.bytedance.im.core.internal.db;

/**
 * The msg_index table: the v2 index of each message in its conversation.
 */
public class IndexTable {

    public static final String TABLE = "msg_index";

    public static String getCreateTableSql() {
        return "create table if not exists " + TABLE + "(msg_uuid text primary key,conversation_id text,index_in_conversation_v2 bigint)";
    }

    public static String getCreateIndexSql() {
        return "create index if not exists INDEX_CONVERSATION_INDEX on " + TABLE + "(conversation_id,index_in_conversation_v2)";
    }
}
