package com.bytedance.im.core.model;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide dispatcher of conversation state. It remembers which conversations had their
 * messages preloaded.
 */
public final class ConversationDispatcher {
    private static final ConversationDispatcher INSTANCE = new ConversationDispatcher();

    private final Set<String> preloaded = ConcurrentHashMap.newKeySet();

    public static ConversationDispatcher getInstance() {
        return INSTANCE;
    }

    public void markPreloaded(String conversationId) {
        if (conversationId != null) {
            preloaded.add(conversationId);
        }
    }
}
