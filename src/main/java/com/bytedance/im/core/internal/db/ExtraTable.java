/*
 * Creates the msg_extra table of key-value pairs per message, plus an index on it by conversation.
 */
package com.bytedance.im.core.internal.db;

/**
 * The msg_extra table: extra key-value data kept per message.
 */
public class ExtraTable {

    public static final String TABLE = "msg_extra";

    public static String getCreateTableSql() {
        // The (msg_uuid,key) primary key allows one value per key per message.
        return "create table if not exists " + TABLE + "(msg_uuid text,conversation_id text,key text,value text,primary key(msg_uuid,key))";
    }

    public static String[] getCreateIndexSqls() {
        return new String[]{"create index if not exists EXTRA_CONVERSATION_INDEX on " + TABLE + "(conversation_id)"};
    }
}
