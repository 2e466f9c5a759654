package com.bytedance.im.core.service;

import com.bytedance.im.core.client.MessageRequest;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.handler.HandlerCenter;
import com.bytedance.im.core.listener.ImMessageListener;
import com.bytedance.im.core.listener.ImMessageObserver;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.Message2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The local store of conversations and messages: sends, removes and clears, and keeps the
 * registered message listeners and observers.
 */
public class ConversationCore {
    private static final ConversationCore INSTANCE = new ConversationCore();

    private final List<ImMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ImMessageObserver> observers = new CopyOnWriteArrayList<>();

    public static ConversationCore getInstance() {
        return INSTANCE;
    }

    /** Pulls the conversations and messages of the default inbox once more. */
    public void refresh() {
        HandlerCenter.getInstance().processPending(0);
    }

    public List<Conversation> getConversations() {
        return ConversationManager.getInstance().getAllConversations();
    }

    public void registerListener(ImMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(ImMessageListener listener) {
        listeners.remove(listener);
    }

    public void registerObserver(ImMessageObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(ImMessageObserver observer) {
        observers.remove(observer);
    }

    public void sendMessage(MessageRequest request) {
        HandlerCenter.getInstance().sendMessage(request.message, request.callback);
    }

    /**
     * Clears the stored messages of the conversation; with remove, the conversation itself goes
     * too, and its messages stay stored as deleted, so that only a newer message brings it back.
     */
    public void removeConversation(String conversationId, boolean remove, ResultCallback2<Boolean> callback) {
        boolean cleared = remove ? MessageCache.deleteConversation(conversationId) : MessageCache.clearConversation(conversationId);
        if (remove) {
            ConversationCache.deleteConversation(conversationId);
            ConversationManager.getInstance().removeConversation(conversationId);
        }
        if (callback != null) {
            callback.onSuccess(cleared);
        }
    }

    /** Removes the stored messages of these server ids. */
    public void removeMessages(List<Long> messageIds, ResultCallback2<Boolean> callback) {
        boolean removed = true;
        for (Long messageId : messageIds) {
            Message2 message = MessageCache.getMessageByServerId(messageId);
            removed &= message != null && MessageCache.deleteMessage(message);
        }
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }
}
