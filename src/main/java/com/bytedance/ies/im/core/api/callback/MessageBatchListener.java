package com.bytedance.ies.im.core.api.callback;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;

import java.util.List;

/**
 * 批量消息观察者
 */
public interface MessageBatchListener {

    /**
     * Both are no-ops by default; batch sends report the whole list in one call.
     */
    default void onSendSuccess(Conversation conversation, Message2 message) {
    }

    default void onBatchSendSuccess(Conversation conversation, List<Message2> msgList) {
    }

    /** With send type 0: the message was made and stored, and is left for the caller to send. */
    default void onMessageCreated(Conversation conversation, Message2 message) {
    }

    default void onMessagesCreated(Conversation conversation, List<Message2> messages) {
    }
}
