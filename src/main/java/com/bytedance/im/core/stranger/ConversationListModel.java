package com.bytedance.im.core.stranger;

import com.bytedance.im.core.model.Conversation;

/**
 * A paged list of conversations kept in memory, loaded from the local store and the server, and
 * kept up to date with the changes of its conversations.
 */
public interface ConversationListModel {
    boolean isLoading();

    void release();

    Conversation getConversation(String conversationId);

    Conversation getConversationByShortId(long shortId);

    void setListener(StrangerListener listener);

    /** Loads the first page again; false while a load is running. */
    boolean refresh(String serverParam);

    /** Loads the next page; false when it cannot start now. */
    boolean loadMore(String serverParam);

    void deleteAllConversations();

    /** The conversation left the list (moved out of the strangers' box). */
    void onStrangerTransfer(String conversationId);

    void markAllRead();

    void onDeleteConversation(Conversation conversation);

    void onUpdateConversation(Conversation conversation, int reason);

    void onConversationChanged(Conversation conversation);

    void updateMemoryConversation(Conversation conversation);
}
