/*
 * Runs on a background task: each message is updated in place or, failing that, inserted. The
 * callback receives one result per message, in input order, through onSuccess only.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a batch of messages, each over its row or as a new one, and tells for each whether it
 * was stored.
 */
public final class MessageListHandler {
    /**
     * One shared instance, created when the class loads.
     */
    private static final MessageListHandler INSTANCE = new MessageListHandler();

    public static MessageListHandler getInstance() {
        return INSTANCE;
    }

    /** from names the caller, for the log. */
    public void handle(final List<Message2> messages, final String from, final ResultCallback2<List<MessageResult>> callback) {
        TaskExecutor.execute(new AsyncTask2<List<MessageResult>>() {
            @Override
            public List<MessageResult> onRun() {
                List<MessageResult> results = new ArrayList<>();
                // A null list gives an empty result list, which is still delivered as a success.
                if (messages != null) {
                    for (Message2 message : messages) {
                        // The insert is tried only when the update reports false; stored is true
                        // when either call succeeded.
                        boolean stored = MessageCache.updateMessage(message) || MessageCache.insertMessage(message);
                        results.add(new MessageResult(message, stored));
                    }
                }
                // count is the number of results, which equals the number of messages handled.
                ImLogger.info("MessageListHandler handle, from:" + from + ", count:" + results.size());
                return results;
            }
        }, new TaskCallback<List<MessageResult>>() {
            @Override
            public void onCallback(List<MessageResult> results) {
                if (callback != null) {
                    callback.onSuccess(results);
                }
            }
        });
    }
}
