package com.bytedance.im.core.model;

import java.io.Serializable;

/**
 * A member of a conversation: the user's ids, the alias set in the conversation and the group role.
 */
public class ConversationParticipant implements Serializable {
    private String conversationId;
    private int conversationType;
    private long uid;
    private String secUid;
    private String alias;
    private int role;

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid != null ? uid : 0L;
    }

    public String getSecUid() {
        return secUid;
    }

    public String getAlias() {
        return alias;
    }

    public int getRole() {
        return role;
    }
}
