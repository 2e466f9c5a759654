package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.utils.ImLogger;

/**
 * Drops the conversations and messages kept in memory; the stored rows stay and are read again
 * on next use.
 */
public class CacheClearHandler {

    public void execute() {
        int conversations = ConversationCache.clear();
        MessageCache.clearMemory();
        ImLogger.info("CacheClearHandler execute, conversations dropped:" + conversations);
    }
}
