package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** A group invite password message: the group's conversation id. */
public class GroupInvitePasswordContent extends BaseContent {
    public String conversationId;

    public String getConversationId() {
        return this.conversationId;
    }
}
