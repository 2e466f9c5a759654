/*
 * Reads the conversation from storage on a background task. On the callback it either falls back
 * to a server query through ConversationQueryHandler, which is given the caller's callback, or it
 * marks the conversation stranger if asked, adds it to the manager when absent and reports success
 * with the id.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;

/**
 * Loads a stored conversation into the conversation manager, or asks the server for it when it is
 * not stored; the conversation id is delivered.
 */
public final class ConversationLoader {
    private ConversationLoader() {
    }

    public static void load(final String conversationId, final boolean stranger, final ResultCallback2<String> callback) {
        TaskExecutor.execute(new AsyncTask2<Conversation>() {
            @Override
            public Conversation onRun() {
                return ConversationCache.getConversation(conversationId);
            }
        }, new TaskCallback<Conversation>() {
            @Override
            public void onCallback(Conversation conversation) {
                if (conversation == null) {
                    // The caller's callback is handed to the query handler, and this method
                    // reports nothing itself on this path.
                    new ConversationQueryHandler(callback).query(conversationId, true);
                    return;
                }
                if (stranger) {
                    conversation.setStranger(true);
                }
                // A conversation already in the manager is kept as it is, and the freshly read
                // copy, stranger flag included, is dropped.
                if (!ConversationManager.getInstance().hasConversation(conversationId)) {
                    ConversationManager.getInstance().addConversation(conversation);
                }
                if (callback != null) {
                    callback.onSuccess(conversationId);
                }
            }
        });
    }
}
