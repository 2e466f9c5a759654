/*
 * Builds the SQL for the attchment table and its msg_uuid index; both statements use if not
 * exists, so running them again changes nothing.
 */
package com.bytedance.im.core.internal.db;

/**
 * The attchment table: the attachments of the stored messages.
 */
public class AttachmentTable {

    public static final String TABLE = "attchment";

    public static String getCreateTableSql() {
        return "create table if not exists " + TABLE + "(msg_uuid text,remote_url text,local_uri text,size bigint,type text,hash text,"
                + "display_type text,mime_type text,ext text,status integer,idx integer)";
    }

    /**
     * Lets the attachments of one message be found by msg_uuid without scanning the whole table.
     */
    public static String getCreateIndexSql() {
        return "create index if not exists ATTACHMENT_MSG_UUID_INDEX on " + TABLE + "(msg_uuid)";
    }
}
