package com.bytedance.im.core.model;

/**
 * The three ids that name a conversation to the server.
 */
public class ConversationIdentifier {
    public String conversationId;
    public long conversationShortId;
    public int conversationType;

    public ConversationIdentifier(String conversationId, long conversationShortId, int conversationType) {
        this.conversationId = conversationId;
        this.conversationShortId = conversationShortId;
        this.conversationType = conversationType;
    }
}
