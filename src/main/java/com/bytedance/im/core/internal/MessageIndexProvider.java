/*
 * Defines how the next message index and order index are obtained for a conversation.
 * MessageIndexProviderDefaults supplies the fallback rule, last value plus one, as static helpers
 * that take the provider as an explicit $this.
 */
package com.bytedance.im.core.internal;

import com.bytedance.im.core.model.Conversation;

/**
 *
 * Description:消息索引提供者
 */
public interface MessageIndexProvider {
    long getNextOrderIndex(Conversation conversation);
    long getNextIndex(Conversation conversation);

    // BEGIN ------------ default impl begin ------------
    public final static class MessageIndexProviderDefaults {

        public static long getNextOrderIndex(MessageIndexProvider $this, Conversation conversation) {
            // $this is not used, so the result depends only on the conversation; a last order
            // index of 41 gives 42.
            return conversation.getLastMessageOrderIndex() + 1;
        }

        public static long getNextIndex(MessageIndexProvider $this, Conversation conversation) {
            return conversation.getLastMessageIndex() + 1;
        }
    }
//  ------------ default impl end ------------  END
}
