package com.ss.android.ugc.aweme.im.sdk.model;

/**
 * Posted on the event bus when a message to a stranger has been sent in a conversation.
 */
public class StrangerMsgSendEvent {
    public final String conversationId;

    public StrangerMsgSendEvent(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return this.conversationId;
    }
}
