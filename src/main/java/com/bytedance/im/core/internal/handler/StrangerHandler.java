/*
 * Both query and set run through one background task that reads the conversation from the stored
 * cache. With write set, it stores the new stranger flag and passes the conversation to the
 * conversation manager on callback. Without it, the conversation is delivered only when its flag
 * matches the one asked for. Every miss is delivered as error -1017.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestObserver;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ImError;

/**
 * Reads or moves a conversation's place in the stranger box, as stored here; the conversation is
 * delivered.
 */
public class StrangerHandler {
    private final ResultCallback2<Conversation> callback;

    public StrangerHandler(ResultCallback2<Conversation> callback) {
        this.callback = callback;
    }

    /** Delivers the stored conversation when it is (stranger) or is not in the stranger box. */
    public void query(final String conversationId, final boolean stranger, RequestObserver observer) {
        run(conversationId, stranger, false);
    }

    /** Moves the conversation into (stranger) or out of the stranger box. */
    public void set(final String conversationId, final boolean stranger, RequestObserver observer) {
        run(conversationId, stranger, true);
    }

    private void run(final String conversationId, final boolean stranger, final boolean write) {
        TaskExecutor.execute(new AsyncTask2<Conversation>() {
            @Override
            public Conversation onRun() {
                // The stored cache is read, not the in-memory manager, so a conversation not yet
                // stored fails with -1017.
                Conversation conversation = ConversationCache.getConversation(conversationId);
                if (conversation == null) {
                    return null;
                }
                if (write) {
                    // The flag is stored as 1 for stranger and 0 otherwise, then set on the object
                    // that is delivered.
                    ConversationCache.updateStranger(conversationId, stranger ? 1 : 0);
                    conversation.setStranger(stranger);
                } else if (conversation.isStranger() != stranger) {
                    return null;
                }
                return conversation;
            }
        }, new TaskCallback<Conversation>() {
            @Override
            public void onCallback(Conversation conversation) {
                if (conversation == null) {
                    // -1017: no such conversation here (in the asked box).
                    if (callback != null) {
                        callback.onFailure(ImError.from(ImPacket.createError(-1017)));
                    }
                    return;
                }
                // Only a write updates the manager, and it does so from the callback, after the
                // stored flag has changed.
                if (write) {
                    ConversationManager.getInstance().updateConversation(conversation, 2);
                }
                if (callback != null) {
                    callback.onSuccess(conversation);
                }
            }
        });
    }
}
