/*
 * Sends a request to delete all stranger conversations in one inbox and reports the outcome
 * through the callback. On success the callback gets true; on failure the response packet goes to
 * deliverTaskResult. In both cases a conversation sync task is reported with the matching success
 * flag.
 */
package com.bytedance.im.core.stranger2;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.handler.RequestHandler;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.proto.DeleteStrangerAllConversationRequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.monitor.ConversationSyncTask;

public class DeleteAllStrangerConversationsHandler extends RequestHandler<Boolean> {

    public DeleteAllStrangerConversationsHandler(ResultCallback2<Boolean> callback) {
        super(IMCMD.DELETE_ALL_STRANGER_CONVERSATIONS.getValue(), callback);
    }

    @Override
    public boolean isSequenceRequired() {
        return true;
    }

    /**
     * The request body carries no fields, so the inbox type passed to sendWithInbox is the only
     * thing that selects which conversations are deleted.
     */
    public void deleteAll(int inboxType) {
        ImLogger.info("DeleteAllStrangerConversationsHandler delete, inbox:" + inboxType);
        DeleteStrangerAllConversationRequestBody.Builder builder = new DeleteStrangerAllConversationRequestBody.Builder();
        final DeleteStrangerAllConversationRequestBody body = builder.build();
        sendWithInbox(inboxType, new RequestBody.Builder().delete_stranger_all_conversation_body(body).build(), null, new Object[0]);
    }


    @Override
    public boolean isValidResponse(ImPacket resp) {
        return true;
    }

    @Override
    public void handleResponse(ImPacket resp, Runnable runnable) {
        if (resp.isSuccess()) {
            deliver(true);
            ConversationSyncTask.create(resp, true).report();
        } else {
            deliverTaskResult(resp);
            ConversationSyncTask.create(resp, false).report();
        }
    }
}
