package com.bytedance.im.core.model;

/**
 * Counts the unread messages of the conversations the client holds.
 */
public class UnreadCounter {

    private static final UnreadCounter INSTANCE = new UnreadCounter();

    public static UnreadCounter inst() {
        return INSTANCE;
    }

    /** The unread count summed over the held conversations, strangers' ones left out. */
    public long getTotalUnreadCount() {
        long total = 0;
        for (Conversation conversation : ConversationManager.inst().getAllConversations()) {
            if (conversation != null && !conversation.isStranger()) {
                total += conversation.getUnreadCount();
            }
        }
        return total;
    }
}
