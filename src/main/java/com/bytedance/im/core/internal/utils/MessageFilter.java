/*
 * Selects, from a pulled list and in its order, the messages of the given conversation that
 * another user sent and whose read status is 0.
 */
package com.bytedance.im.core.internal.utils;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.model.Message2;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks from pulled messages those that may be pushed to the user: unread and sent by others.
 */
public final class MessageFilter {
    private MessageFilter() {
    }

    public static List<Message2> filter(String conversationId, List<Message2> messages) {
        List<Message2> result = new ArrayList<>();
        // A null list gives an empty, modifiable list, not null.
        if (messages == null) {
            return result;
        }
        // Read once, so every message is compared with the same signed-in uid.
        long uid = ImClient.getInstance().sdkContext.getUid();
        for (Message2 message : messages) {
            // conversationId must not be null because it is the receiver of equals; null entries
            // are skipped.
            if (message != null && conversationId.equals(message.getConversationId())
                    && message.getSender() != uid && message.getReadStatus() == 0) {
                result.add(message);
            }
        }
        return result;
    }
}
