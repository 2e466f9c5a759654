/*
 * Process-wide singleton that records which conversation ids had their messages preloaded and
 * keeps a list of conversation query listeners. Both collections are concurrent, so they can be
 * touched from several threads.
 */
package com.bytedance.im.core.model;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide dispatcher of conversation state. It remembers which conversations had their
 * messages preloaded.
 */
public final class ConversationDispatcher {
    private static final ConversationDispatcher INSTANCE = new ConversationDispatcher();

    /**
     * A concurrent key set: marking the same id twice keeps a single entry.
     */
    private final Set<String> preloaded = ConcurrentHashMap.newKeySet();

    private final List<ConversationQueryListener> listeners = new CopyOnWriteArrayList<>();

    public static ConversationDispatcher getInstance() {
        return INSTANCE;
    }

    public void addListener(ConversationQueryListener listener) {
        // Null and an already registered listener are skipped, with "already registered" judged by
        // the listener's equals.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void markPreloaded(String conversationId) {
        // Null ids are dropped here, since the concurrent key set does not accept null.
        if (conversationId != null) {
            preloaded.add(conversationId);
        }
    }
}
