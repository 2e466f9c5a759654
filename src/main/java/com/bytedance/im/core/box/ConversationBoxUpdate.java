package com.bytedance.im.core.box;

import com.bytedance.im.core.model.Conversation;

/**
 * The state of the message box as one row shows it: the latest conversation in the box and the
 * box's unread count.
 */
public final class ConversationBoxUpdate {
    public Conversation conversation;
    public long unreadCount;

    public ConversationBoxUpdate(Conversation conversation, long unreadCount) {
        this.conversation = conversation;
        this.unreadCount = unreadCount;
    }
}
