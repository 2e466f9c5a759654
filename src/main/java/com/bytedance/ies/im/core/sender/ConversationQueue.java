package com.bytedance.ies.im.core.sender;

import com.bytedance.ies.im.core.impl.ConversationApiImpl;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationListener;
import com.bytedance.im.core.model.ConversationManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The conversations whose first messages wait in the message queue until the conversation is
 * created on the server; when the conversation manager reports it, their messages are sent.
 */
public class ConversationQueue implements ConversationListener {
    private final MessageQueue messageQueue;
    /**
     * Conversation id to whether it was new (not yet indexed) when it was queued.
     */
    private final Map<String, Boolean> waiting = new LinkedHashMap<>();

    public ConversationQueue(MessageQueue messageQueue) {
        this.messageQueue = messageQueue;
        ConversationManager.getInstance().addListener(this);
    }

    @Override
    public void onJoinConversation(Conversation conversation) {
        onConversationReady(conversation.getConversationId());
    }

    @Override
    public void onUpdateConversation(Conversation conversation, int changeType) {
        onConversationReady(conversation.getConversationId());
    }

    public synchronized void enqueue(String conversationId, boolean isNewConversation) {
        if (!waiting.containsKey(conversationId)) {
            waiting.put(conversationId, isNewConversation);
        }
    }

    /**
     * Called once the conversation is known and no longer temporary: its waiting messages go out.
     */
    public void onConversationReady(String conversationId) {
        Conversation conversation = conversationId == null ? null : ConversationApiImpl.INSTANCE.getConversationByConvId(conversationId);
        if (conversation == null || conversation.isTemp()) {
            return;
        }
        synchronized (this) {
            if (waiting.remove(conversationId) == null) {
                return;
            }
        }
        messageQueue.flush(conversation);
    }

    public synchronized void clear() {
        waiting.clear();
    }
}
