package com.bytedance.im.core.model;

import java.io.Serializable;

/**
 * One property item set on a message by a member (a like, a reaction...): who set it, under which
 * key, on which message of which conversation, and when.
 */
public class ConversationMember implements Serializable {
    public String conversationId;
    public String msgUuid;
    public String key;
    public String value;
    public Long uid;
    public String sec_uid;
    public Long create_time;
    public String idempotent_id;
}
