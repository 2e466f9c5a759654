package com.bytedance.ies.im.core.config2;

import com.bytedance.im.core.internal.utils.RecentConMsgListCache;

/**
 * Drops the message lists kept in memory for recent conversations, so that the next open of a
 * conversation loads its messages again.
 */
public final class ConversationCleaner {
    public static final ConversationCleaner INSTANCE = new ConversationCleaner();

    private ConversationCleaner() {
    }

    public final void clean() {
        RecentConMsgListCache.clearAll();
    }
}
