/*
 * Clears a stranger conversation's unread state in two steps. A background task updates the cached
 * conversation, and the callback then publishes it to the conversation manager and sends the new
 * read index through ReadIndexMarker.
 */
package com.bytedance.im.core.stranger.handler;

import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.handler.ReadIndexMarker;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;

/**
 * Clears the badge of a stranger's conversation: it counts as read here and on the server.
 */
public class StrangeBadgeHandler {

    public void request(final String conversationId) {
        TaskExecutor.execute(new AsyncTask2<Conversation>() {
            @Override
            public Conversation onRun() {
                Conversation conversation = ConversationCache.getConversation(conversationId);
                // A missing conversation, or one already at zero unread, needs no change;
                // returning null also makes the callback do nothing.
                if (conversation == null || conversation.getUnreadCount() == 0) {
                    return null;
                }
                conversation.setUnreadCount(0);
                // The read index moves up to the last message's index, and the read badge count
                // catches up with the badge count.
                conversation.setReadIndex(conversation.getLastMessageIndex());
                conversation.setReadBadgeCount(conversation.getBadgeCount());
                // If saving fails, null is returned, so neither the in-memory update nor the read
                // mark happens for an unsaved change.
                return ConversationCache.updateConversation(conversation) ? conversation : null;
            }
        }, new TaskCallback<Conversation>() {
            @Override
            public void onCallback(Conversation conversation) {
                if (conversation != null) {
                    ConversationManager.getInstance().updateConversation(conversation, 3);
                    new ReadIndexMarker().mark(conversationId, conversation.getReadIndex());
                }
            }
        });
    }
}
