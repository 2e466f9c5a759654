/*
 * A singleton that forwards the message manager API to the SDK's ConversationCore singleton,
 * looking it up again on each call and keeping no state of its own. Listener and observer
 * registration are passed straight through, so unregistering needs the same object that was
 * registered. clearConversation and removeConversation reach the same core method and differ only
 * in the boolean they pass.
 */
package com.bytedance.ies.im.core.impl;

import com.bytedance.ies.im.core.api.conversation.MessageManager;
import com.bytedance.im.core.client.MessageRequest;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.service.ConversationCore;
import com.bytedance.im.core.listener.ImMessageListener;
import com.bytedance.im.core.listener.ImMessageObserver;

import java.util.List;

public final class ImSdkBridge extends MessageManager {
    /**
     * Holds no fields, so the single instance can be shared freely.
     */
    public static final ImSdkBridge INSTANCE = new ImSdkBridge();

    @Override
    public void refresh() {
        ConversationCore.getInstance().refresh();
    }

    @Override
    public List<Conversation> getConversations() {
        return ConversationCore.getInstance().getConversations();
    }

    @Override
    public void unregisterListener(ImMessageListener conversationCoreListener) {
        ConversationCore.getInstance().unregisterListener(conversationCoreListener);
    }

    @Override
    public void sendMessage(MessageRequest messageTask) {
        ConversationCore.getInstance().sendMessage(messageTask);
    }

    @Override
    public void registerListener(ImMessageListener conversationCoreListener) {
        ConversationCore.getInstance().registerListener(conversationCoreListener);
    }

    @Override
    public void unregisterObserver(ImMessageObserver conversationCoreObserver) {
        ConversationCore.getInstance().unregisterObserver(conversationCoreObserver);
    }

    @Override
    public void registerObserver(ImMessageObserver conversationCoreObserver) {
        ConversationCore.getInstance().registerObserver(conversationCoreObserver);
    }

    @Override
    public void clearConversation(String str, ResultCallback2<Boolean> resultCallback) {
        // Passes false, the only difference from removeConversation.
        ConversationCore.getInstance().removeConversation(str, false, resultCallback);
    }

    @Override
    public void removeConversation(String str, ResultCallback2<Boolean> resultCallback) {
        // Passes true, the only difference from clearConversation.
        ConversationCore.getInstance().removeConversation(str, true, resultCallback);
    }

    @Override
    public void removeMessages(List<Long> list, ResultCallback2<Boolean> resultCallback) {
        // The message ids are passed as given, with no parsing or empty check here.
        ConversationCore.getInstance().removeMessages(list, resultCallback);
    }
}
