package com.bytedance.im.core.internal.db;

/**
 * The local read state of the conversations: reading a conversation clears its unread mentions.
 */
public class ReadStateCache {

    /** Drops the unread mention rows of the conversation just read. */
    public static void onConversationRead(String conversationId) {
        if (conversationId == null) {
            return;
        }
        MentionCache.deleteMentions(conversationId);
    }
}
