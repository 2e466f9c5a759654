package com.bytedance.im.core.model;

import com.bytedance.im.core.proto.OPERATION_TYPE;

/**
 * A change to a property of a message (a like, a reaction...) to be sent for a conversation: the
 * conversation, the message, and the operation on one property item (its key, value and owner).
 */
public class ConversationUpdateEvent {
    public Conversation conversation;
    public Message2 message;
    public OPERATION_TYPE operation;
    public String key;
    public String value;
    public String idempotentId;

    /** The conversation's id, else that of the message, else null. */
    public String getConversationId() {
        if (conversation != null) {
            return conversation.getConversationId();
        }
        return message != null ? message.getConversationId() : null;
    }

    public static class Builder {
        public final ConversationUpdateEvent event = new ConversationUpdateEvent();

        public Builder setConversation(Conversation conversation) {
            event.conversation = conversation;
            return this;
        }

        public Builder setMessage(Message2 message) {
            event.message = message;
            return this;
        }

        public Builder setPropertyItem(OPERATION_TYPE operation, String key, String value, String idempotentId) {
            event.operation = operation;
            event.key = key;
            event.value = value;
            event.idempotentId = idempotentId;
            return this;
        }
    }
}
