package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** An invitation to a creator's fans group: the group's conversation id. */
public class FansGroupInviteContent extends BaseContent {
    public String conversationId;

    public String getConversationId() {
        return this.conversationId;
    }
}
