package com.bytedance.im.core.observer;

import com.bytedance.im.core.model.Conversation;

import java.util.ArrayList;

/**
 * Told of changes to the message box: a conversation moved in or out, changed while in it, or
 * the whole box read again.
 */
public interface ConversationBoxObserver {
    void onConversationChanged(Conversation conversation, int reason);

    void onConversationAdded(Conversation conversation);

    void removeConversation(Conversation conversation);

    void onListChanged(ArrayList<Conversation> conversations);
}
