/*
 * Maps ConversationLoader's calls onto the StrangerListModel singleton. Unread state is worked out
 * from the model's in-memory conversations, load asks the model to refresh, and getConversation
 * falls back to ConversationManager for ids the model doesn't hold. The model keeps one listener:
 * addListener replaces it, and unregisterCallback clears it only while it is still the given one.
 */
package com.bytedance.ies.im.core.impl;

import com.bytedance.ies.im.core.api.conversation.ConversationLoader;
import com.bytedance.ies.im.core.api.conversation.LoadTrigger;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.stranger.StrangerListModel;
import com.bytedance.im.core.stranger.StrangerListener;

import java.util.ArrayList;

/**
 * Loader of the stranger box, over the SDK's StrangerListModel.
 */
public final class StrangerConversationLoader extends ConversationLoader {

    /**
     * True when a conversation of the stranger box has unread messages.
     */
    @Override
    public void fetchUnreadState(ResultCallback2<Boolean> callback) {
        boolean unread = false;
        // Iterates a copy of the values, so changes to the model's map during the loop do not
        // disturb it. Null entries are skipped and the loop stops at the first unread
        // conversation.
        for (Conversation conversation : new ArrayList<>(StrangerListModel.getInstance().conversations.values())) {
            if (conversation != null && conversation.getUnreadCount() > 0) {
                unread = true;
                break;
            }
        }
        // Answered at once on the calling thread; a null callback just skips the answer.
        if (callback != null) {
            callback.onSuccess(unread);
        }
    }

    @Override
    public void load(LoadTrigger trigger) {
        StrangerListModel.getInstance().refresh(null);
    }

    @Override
    public void addListener(StrangerListener listener) {
        StrangerListModel.getInstance().setListener(listener);
    }

    /**
     * From the stranger box when it holds the conversation, else from the conversation list.
     */
    @Override
    public void getConversation(String conversationId, ResultCallback2<Conversation> callback) {
        Conversation conversation = StrangerListModel.getInstance().getConversation(conversationId);
        if (conversation == null) {
            // The manager answers the callback itself in this case.
            ConversationManager.getInstance().getConversation(conversationId, callback);
        } else if (callback != null) {
            callback.onSuccess(conversation);
        }
    }

    @Override
    public void unregisterCallback(StrangerListener listener) {
        StrangerListModel model = StrangerListModel.getInstance();
        // Identity check, so a listener set later by another caller is not dropped.
        if (model.listener == listener) {
            model.listener = null;
        }
    }
}
