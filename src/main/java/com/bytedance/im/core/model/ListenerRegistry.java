/*
 * Holds a conversation id together with messages to remove, and the listeners that notifyRemoved
 * calls through onRecallMessage for each removed message.
 */
package com.bytedance.im.core.model;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Which messages of a conversation to remove, and the listeners told of each message removed.
 */
public class ListenerRegistry {
    public String conversationId;
    public final List<Message2> messages = new ArrayList<>();
    private final List<ConversationEventListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(ConversationEventListener listener) {
        // Null and already-added listeners are ignored, and the copy-on-write list lets listeners
        // be removed while a notification loop runs.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConversationEventListener listener) {
        listeners.remove(listener);
    }

    public void notifyRemoved(Message2 message) {
        for (ConversationEventListener listener : listeners) {
            listener.onRecallMessage(message);
        }
    }
}
