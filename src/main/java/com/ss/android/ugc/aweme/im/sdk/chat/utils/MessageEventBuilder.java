package com.ss.android.ugc.aweme.im.sdk.chat.utils;

import com.bytedance.im.core.model.Message2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the send_message event of a message that is being sent: its conversation, type and uuid,
 * how the chat was entered and where the message comes from.
 */
public final class MessageEventBuilder {
    public final String event;
    public final Map<String, Object> params = new LinkedHashMap<>();

    private MessageEventBuilder(String event) {
        this.event = event;
    }

    public static MessageEventBuilder build(Message2 message, String enterMethod, MessageSource source) {
        MessageEventBuilder builder = new MessageEventBuilder("send_message");
        builder.params.put("conversation_id", message.getConversationId());
        builder.params.put("conversation_type", message.getConversationType());
        builder.params.put("message_type", message.getMsgType());
        builder.params.put("message_uuid", message.getUuid());
        builder.params.put("enter_method", enterMethod);
        builder.params.put("message_source", source.value);
        return builder;
    }
}
