/*
 * Serializable bean for one member of a conversation: the conversation id and type, the user's uid
 * and sec uid, the alias and the role. Its fields are set and read one by one through plain
 * setters and getters.
 */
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

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Takes a boxed Long and stores 0 for null, so getUid never fails on unboxing; after that, a
     * null uid and a uid of 0 cannot be told apart.
     */
    public void setUid(Long uid) {
        this.uid = uid != null ? uid : 0L;
    }

    public String getSecUid() {
        return secUid;
    }

    public void setSecUid(String secUid) {
        this.secUid = secUid;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
