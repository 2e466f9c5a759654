package com.bytedance.im.core.model;

/**
 * Told by ConversationDispatcher of conversations whose local state went stale: invalidated,
 * evicted, or with a changed count.
 */
public interface ConversationQueryListener {
    void onConversationInvalidated(String conversationId);

    void evictCache(String conversationId, int from);

    void onConversationCountChanged(Conversation conversation, int count);
}
