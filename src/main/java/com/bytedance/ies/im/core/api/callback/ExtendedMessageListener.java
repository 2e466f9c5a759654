/*
 * Adds failure and send-start callbacks, all empty by default, to the success and creation
 * callbacks inherited from the batch listener.
 */
package com.bytedance.ies.im.core.api.callback;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;

import java.util.List;
import java.util.Map;

/**
 * 批量消息全生命周期观察者
 */
public interface ExtendedMessageListener extends MessageBatchListener {

    /**
     * errors maps each failed message to its own error.
     */
    default void onBatchSendFailure(Conversation conversation, List<Message2> messages, Map<Message2, ImError> errors) {

    }

    default void onSendFailure(Conversation conversation, Message2 message, ImError error) {

    }

    default void onSendStart(Conversation conversation, Message2 message) {

    }
}
