/*
 * Callbacks for changes to the stranger conversation list: the whole list deleted or read, one
 * conversation deleted or updated, and page results from a query, refresh or load more, where
 * paged results carry a hasMore flag.
 */
package com.bytedance.im.core.stranger;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;

import java.util.List;

/**
 * Changes of the stranger conversation list: loads, refreshes, updates and deletions.
 */
public interface StrangerListener {
    void onAllConversationsDeleted();

    void onAllRead();

    void onConversationDeleted(Conversation conversation);

    void onConversationUpdated(Conversation conversation, int reason);

    void onQueryConversations(List<Conversation> conversations);

    void onRefreshConversations(List<Conversation> conversations, boolean hasMore);

    void onRefreshFailed(ImError error);

    void onLoadMoreConversations(List<Conversation> conversations, boolean hasMore);
}
