package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.im.core.model.Conversation;

/**
 * Checks on a conversation that decide which chat-screen panels it gets.
 */
public final class ConversationChecker {
    private ConversationChecker() {
    }

    /**
     * A group chat still standing with unread messages from its owner gets the owner tips.
     */
    public static boolean needsOwnerTips(Conversation conversation) {
        return conversation != null && conversation.isGroupChat() && !conversation.isDissolved()
                && conversation.getUnreadGroupOwnerMessages() != null
                && !conversation.getUnreadGroupOwnerMessages().isEmpty();
    }
}
