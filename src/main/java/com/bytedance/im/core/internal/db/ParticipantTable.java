package com.bytedance.im.core.internal.db;

/**
 * The participant table as the version 9 step creates it: the members of each conversation.
 */
public class ParticipantTable {

    public static String getCreateTableSql() {
        return ConversationMemberCache.getCreateTableSql();
    }
}
