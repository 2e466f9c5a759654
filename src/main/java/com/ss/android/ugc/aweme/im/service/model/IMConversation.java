/*
 * Implements IMContact for a conversation. It stores the conversation's id, short id, type, name,
 * avatar, member count and pin flag, and answers every contact getter from these fields. The
 * display name, nickname and user name all return the conversation name, and toUidString returns
 * the conversation id.
 */
package com.ss.android.ugc.aweme.im.service.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * A conversation shown as a contact, such as a group chat in the share lists.
 */
public class IMConversation extends IMContact implements Serializable {
    private String conversationId;
    private long conversationShortId;
    /**
     * Stored as given; nothing in this class reads or checks its value.
     */
    private int conversationType;
    private String conversationName;
    private UrlModel conversationAvatar;
    private int conversationMemberCount;
    /**
     * Only its own getter and setter use it; none of the IMContact getters reads it.
     */
    private boolean stickTop;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public long getConversationShortId() {
        return conversationShortId;
    }

    public void setConversationShortId(long conversationShortId) {
        this.conversationShortId = conversationShortId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public UrlModel getConversationAvatar() {
        return conversationAvatar;
    }

    public void setConversationAvatar(UrlModel conversationAvatar) {
        this.conversationAvatar = conversationAvatar;
    }

    public int getConversationMemberCount() {
        return conversationMemberCount;
    }

    public void setConversationMemberCount(int conversationMemberCount) {
        this.conversationMemberCount = conversationMemberCount;
    }

    public boolean isStickTop() {
        return stickTop;
    }

    public void setStickTop(boolean stickTop) {
        this.stickTop = stickTop;
    }

    @Override
    public String getDisplayName() {
        // A conversation has no remark, so this returns the same name as getNickName and
        // getUserName; all three are null until setConversationName is called.
        return conversationName;
    }

    @Override
    public String getNickName() {
        return conversationName;
    }

    @Override
    public UrlModel getDisplayAvatar() {
        return conversationAvatar;
    }

    /**
     * A conversation has no sec uid of its own.
     */
    @Override
    public String getSecUid() {
        return null;
    }

    @Override
    public String getUserName() {
        return conversationName;
    }

    @Override
    public String toUidString() {
        // Rows are keyed by the conversation id, which is null until setConversationId is called;
        // the short id is never used here.
        return conversationId;
    }
}
