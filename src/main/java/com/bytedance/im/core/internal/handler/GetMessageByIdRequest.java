/*
 * Looks up a single message by its server ID, trying an in-memory LRU cache, then the local
 * message store, then the server. A cache hit is delivered at once. A store lookup runs on
 * SyncExecutor and delivers from its callback. A miss in both sends a request that carries the
 * conversation's ID, short ID, type and inbox. handleResponse builds a Message2 from the reply,
 * sets its status, caches it and delivers it, then reports the sync outcome.
 */
package com.bytedance.im.core.internal.handler;

import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.SyncExecutor;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.ConversationUtils;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.monitor.ConversationSyncTask;
import com.bytedance.im.core.proto.GetMessageByIdRequestBody;
import com.bytedance.im.core.proto.GetMessageByIdResponseBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;

import java.util.Map;

public class GetMessageByIdRequest extends RequestHandler<Message2> {
    /**
     * Static, so it applies to every instance; when false, fetchMessage skips both local lookups,
     * though server replies are still cached.
     */
    public static boolean useCache = true;
    /**
     * Per-instance cache, filled with message.getMsgId() as key and read with the server ID;
     * Android's LruCache rejects a messageCacheSize of zero or less in the constructor.
     */
    public LruCache<Long, Message2> messageCache;

    public GetMessageByIdRequest() {
        super(IMCMD.GET_MESSAGE_INFO_BY_SERVER_ID.getValue());
        int cacheSize = ImClient.getInstance().getOptions().messageCacheSize;
        messageCache = new LruCache<>(cacheSize);
    }

    public GetMessageByIdRequest(ResultCallback2<Message2> callback) {
        super(IMCMD.GET_MESSAGE_INFO_BY_SERVER_ID.getValue(), callback);
        int cacheSize = ImClient.getInstance().getOptions().messageCacheSize;
        messageCache = new LruCache<>(cacheSize);
    }

    @Override
    public boolean isValidResponse(ImPacket response) {
        return response != null
                && response.response != null
                && response.response.body != null
                && response.response.body.get_message_by_id_body != null
                && response.response.body.get_message_by_id_body.msg_info != null
                && response.response.body.get_message_by_id_body.msg_info.body != null;
    }

    @Override
    public boolean isSequenceRequired() {
        // Replies to this command are handled as they arrive, not in send order.
        return false;
    }

    public void fetchMessage(final long serverMessageId, final Conversation conversation) {
        if (!useCache) {
            requestFromServer(serverMessageId, conversation);
            return;
        }
        // A hit is delivered synchronously on the caller's thread; messages found in the store are
        // delivered but not added to this cache.
        Message2 message = messageCache.get(serverMessageId);
        if (message != null) {
            deliver(message);
            return;
        }
        // The last argument runs the store lookup on SyncExecutor instead of the default executor.
        TaskExecutor.execute(
                new AsyncTask2() {
                    @Override
                    public Object onRun() {
                        return loadMessage();
                    }

                    private Message2 loadMessage() {
                        return MessageCache.getMessageByServerId(serverMessageId);
                    }
                },
                new TaskCallback() {
                    @Override
                    public void onCallback(Object message) {
                        handleMessage((Message2) message);
                    }

                    private void handleMessage(Message2 message) {
                        if (message != null) {
                            deliver(message);
                        } else {
                            // Only a store miss reaches the network.
                            requestFromServer(serverMessageId, conversation);
                        }
                    }
                }, SyncExecutor.getExecutor()
        );
    }

    @Override
    public void handleResponse(ImPacket pkt, Runnable startNextTask) {
        // isSuccess also needs pkt.isSuccess(), but the branch below checks only the body, so a
        // valid body is delivered even when the packet reports failure; the sync report still uses
        // isSuccess.
        boolean isSuccess = pkt.isSuccess() && isValidResponse(pkt);
        if (isValidResponse(pkt)) {
            GetMessageByIdResponseBody resBody = pkt.response.body.get_message_by_id_body;
            Map<String, String> ext = resBody.msg_info.body.ext;
            // Uses the ext entry "s:client_message_id" when present and non-empty, otherwise an
            // empty string.
            String clientMsgId = ext != null && ext.containsKey("s:client_message_id") && !TextUtils.isEmpty(ext.get("s:client_message_id"))
                    ? ext.get("s:client_message_id") : "";
            Message2 message = ConversationUtils.buildMessage(clientMsgId, null, resBody.msg_info.body);
            message.setMessageStatus(resBody.msg_info.status);
            messageCache.put(message.getMsgId(), message);
            deliver(message);
        } else {
            deliverTaskResult(pkt);
        }
        // Reported after delivery, for both outcomes.
        ConversationSyncTask.create(pkt, isSuccess).report();
    }

    public void requestFromServer(final long serverMessageId, final Conversation conversation) {
        // conversation must be non-null, as its getters are called directly.
        GetMessageByIdRequestBody body = new GetMessageByIdRequestBody.Builder()
                .conversation_id(conversation.getConversationId())
                .conversation_short_id(conversation.getConversationShortId())
                .conversation_type(conversation.getConversationType())
                .server_message_id(serverMessageId)
                .build();
        RequestBody requestBody = new RequestBody.Builder().get_message_by_id_body(body).build();
        sendWithInbox(conversation.getInboxType(), requestBody, null, new Object[0]);
    }

}
