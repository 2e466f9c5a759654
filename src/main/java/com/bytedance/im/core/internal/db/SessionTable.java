package com.bytedance.im.core.internal.db;

/**
 * The conversation_session table: the local state of each open conversation session.
 */
public class SessionTable {

    public static final String TABLE = "conversation_session";

    public static String getCreateTableSql() {
        return "create table if not exists " + TABLE + "(conversation_id text primary key,draft_content text,draft_time bigint,ext text)";
    }
}
