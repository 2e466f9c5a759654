package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;

/**
 * Moves a stored conversation whose info is still awaited on to the latest message and badge
 * count a pull brought, so it shows them once its info arrives. A conversation not stored yet is
 * left to the info fetch.
 */
public final class UnreadBadgeUpdater {
    private UnreadBadgeUpdater() {
    }

    /** notify tells whether listeners hear of the change now. */
    public static void update(int inboxType, Message2 lastMessage, Integer badgeCount, boolean notify) {
        if (lastMessage == null) {
            return;
        }
        Conversation conversation = ConversationCache.getConversation(lastMessage.getConversationId());
        if (conversation == null || conversation.getInboxType() != inboxType) {
            return;
        }
        MessageRepairChecker.repair(conversation, lastMessage, badgeCount, 4);
        if (notify) {
            com.bytedance.im.core.model.ConversationManager.getInstance().updateConversation(conversation, 2);
        }
    }
}
