/*
 * Runs on a background task that walks every conversation the manager holds, zeroes its unread
 * count, moves the read index to the last message index and the read badge to the badge count,
 * then stores it. The conversations whose store succeeded are handed back to the manager in one
 * update on the callback.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Clears locally the unread state of an inbox's conversations last updated at or before a time
 * (0: all of them).
 */
public class ClearUnreadHandler {

    public void clear(final int inboxType, final long beforeTime) {
        TaskExecutor.execute(new AsyncTask2<List<Conversation>>() {
            @Override
            public List<Conversation> onRun() {
                List<Conversation> cleared = new ArrayList<>();
                for (Conversation conversation : ConversationManager.getInstance().getAllConversations()) {
                    // Skips other inboxes and conversations already read; with beforeTime 1000, a
                    // conversation updated at 1200 stays unread, while one updated at 1000 is
                    // cleared.
                    if (conversation.getInboxType() != inboxType || conversation.getUnreadCount() == 0
                            || (beforeTime > 0 && conversation.getUpdatedTime() > beforeTime)) {
                        continue;
                    }
                    conversation.setUnreadCount(0);
                    conversation.setReadIndex(conversation.getLastMessageIndex());
                    conversation.setReadBadgeCount(conversation.getBadgeCount());
                    // Only conversations for which the stored update returned true join the batch
                    // given to the manager; the others keep their zeroed fields in memory only.
                    if (ConversationCache.updateConversation(conversation)) {
                        cleared.add(conversation);
                    }
                }
                return cleared;
            }
        }, new TaskCallback<List<Conversation>>() {
            @Override
            public void onCallback(List<Conversation> cleared) {
                if (!cleared.isEmpty()) {
                    ConversationManager.getInstance().updateConversations(true, 3, cleared.toArray(new Conversation[0]));
                }
            }
        });
    }
}
