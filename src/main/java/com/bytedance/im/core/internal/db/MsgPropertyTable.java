/*
 * Supplies the name and the creation statement of the message property table to whatever builds
 * the schema.
 */
package com.bytedance.im.core.internal.db;

/**
 * The msg_property_new table: the properties set on messages.
 */
public class MsgPropertyTable {

    public static final String TABLE = "msg_property_new";

    public static String getCreateTableSql() {
        // The composite key lets one message hold many keys, and one key several rows told apart
        // by idempotent_id.
        return "CREATE TABLE IF NOT EXISTS msg_property_new(msg_uuid TEXT,conversation_id TEXT NOT NULL,key TEXT,idempotent_id TEXT,sender INTEGER,sender_sec TEXT,create_time INTEGER,value TEXT,deleted INTEGER,version INTEGER,status INTEGER,PRIMARY KEY(msg_uuid,key,idempotent_id))";
    }
}
