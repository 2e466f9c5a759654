/*
 * Recalls a message, either through a server request or locally only. recallMessage sends a
 * RECALL_MESSAGE request for messages MessageUtils reports as sent, and passes the message along
 * as a request parameter. For any other message it goes straight to local marking. After a
 * successful reply, or for a local-only recall, markRecalled writes recall markers into the
 * message ext, drops its mention record and saves it through MessageCache. onRecallResult then
 * delivers the message and notifies MessageProcessor. handleResponse reads the message back from
 * packet.params[0].
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.MentionCache;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.MessageProcessor;
import com.bytedance.im.core.internal.utils.MessageUtils;
import com.bytedance.im.core.internal.utils.ThreadUtils;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RecallMessageRequestBody;
import com.bytedance.im.core.proto.RequestBody;

import java.util.List;
import java.util.Map;

public final class RecallMessageHandler extends RequestHandler<com.bytedance.im.core.model.Message2> {

    public RecallMessageHandler() {
        super(IMCMD.RECALL_MESSAGE.getValue());
    }

    public RecallMessageHandler(com.bytedance.im.core.client.callback.ResultCallback2<com.bytedance.im.core.model.Message2> observer) {
        super(IMCMD.RECALL_MESSAGE.getValue(), observer);
    }

    @Override
    public ExecuteMode getType() {
        // When CoreUtils reports flag 524288 set, requests run in ExecuteMode.DEFAULT; otherwise
        // the base RequestHandler picks the mode.
        if (CoreUtils.hasFlag(524288)) {
            return ExecuteMode.DEFAULT;
        } else {
            return super.getType();
        }
    }

    /**
     * التراجع عن الرسالة
     */
    public void recallMessage(final com.bytedance.im.core.model.Message2 recalledMessage) {

        // Unsent messages never reach the server; they are only marked as recalled in local
        // storage through recallAsync.
        if (MessageUtils.isSent(recalledMessage)) {
            com.bytedance.im.core.model.Conversation conversation = com.bytedance.im.core.model.ConversationManager.getInstance().getConversation(recalledMessage.getConversationId());
            // The request needs the short id, type and inbox type of the local conversation, so
            // without it error -1017 is delivered and nothing is sent.
            if (conversation == null) {
                deliverResult(com.bytedance.im.core.model.ImError.from(com.bytedance.im.core.internal.request.ImPacket.createError(-1017)));
            } else {
                RecallMessageRequestBody body = new RecallMessageRequestBody.Builder()
                        .conversation_id(recalledMessage.getConversationId())
                        .conversation_short_id(conversation.getConversationShortId())
                        .conversation_type(conversation.getConversationType())
                        .server_message_id(recalledMessage.getMsgId())
                        .build();

                RequestBody requestBody = new RequestBody.Builder().recall_message_body(body).build();
                // The message travels as an extra parameter so that handleResponse can cast it
                // back from packet.params[0].
                sendWithInbox(conversation.getInboxType(), requestBody, null, recalledMessage);
            }
        } else {
            recallAsync(recalledMessage);
        }
    }

    @Override
    public boolean isValidResponse(com.bytedance.im.core.internal.request.ImPacket packet) {
        // Every reply passes, so the outcome rests on packet.isSuccess alone.
        return true;
    }

    /**
     * Runs the storage work on TaskExecutor and reports the outcome from its TaskCallback.
     */
    private void recallAsync(final com.bytedance.im.core.model.Message2 recalledMessage) {
        TaskExecutor.execute(new AsyncTask2<Boolean>() {
            @Override
            public Boolean onRun() {
                return markRecalled(recalledMessage);
            }
        }, new TaskCallback<Boolean>() {
            @Override
            public void onCallback(Boolean ok) {
                onRecallResult(recalledMessage, ok);
            }
        });
    }

    /**
     * Returns the result of MessageCache.updateMessage, so a recall counts as successful only when
     * the save succeeds; the ext and mention changes come before that save.
     */
    public Boolean markRecalled(com.bytedance.im.core.model.Message2 recalledMessage) {
        // The recall markers are added to the map returned by getExt and written back through
        // putExt.
        Map<String, String> ext = recalledMessage.getExt();
        ext.put("s:is_recalled", "true");

        com.bytedance.im.core.model.Conversation conversation = com.bytedance.im.core.model.ConversationManager.getInstance().getConversation(recalledMessage.getConversationId());
        if (conversation != null && conversation.getMember() != null) {
            // The member's role is stored as a string only when both the conversation and its
            // member are known locally.
            ext.put("s:recall_role", String.valueOf(conversation.getMember().getRole()));
        }

        recalledMessage.putExt(ext);

        recalledMessage.setNeedBuildFtsIndex(0);
        List<Long> mentionIds = recalledMessage.getMentionIds();
        // Mention ids are checked first, so MentionCache is called only for messages with
        // mentions. The conversation is refreshed, with reason 2, only when a mention record was
        // actually deleted.
        if (mentionIds != null && !mentionIds.isEmpty() && MentionCache.deleteMention(recalledMessage.getUuid())) {
            com.bytedance.im.core.model.ConversationManager.getInstance().updateConversation(ConversationCache.getConversation(recalledMessage.getConversationId()), 2);
        }
        boolean ok = MessageCache.updateMessage(recalledMessage);

        return ok;
    }

    /**
     * Runs markRecalled on the current thread and posts only onRecallResult through HandlerCenter;
     * handleResponse uses this path when it is called off the main thread.
     */
    private void recallOnMainThread(final com.bytedance.im.core.model.Message2 recalledMessage) {
        final boolean ok = markRecalled(recalledMessage);
        HandlerCenter.getInstance().post(new Runnable() {
            @Override
            public void run() {
                RecallMessageHandler.this.onRecallResult(recalledMessage, ok);
            }
        });
    }

    /**
     * Any failure, whatever its cause, reaches the observer as error -3001; on success the
     * observer is told before MessageProcessor.
     */
    public void onRecallResult(com.bytedance.im.core.model.Message2 recalledMessage, boolean ok) {
        if (ok) {
            deliver(recalledMessage);
            MessageProcessor.getInstance().onMessageRecalled(recalledMessage);
        } else {
            deliverTaskResult(com.bytedance.im.core.internal.request.ImPacket.createError(-3001));
        }
    }

    @Override
    public void handleResponse(final com.bytedance.im.core.internal.request.ImPacket packet, Runnable callback) {
        boolean ok = packet.isSuccess() && isValidResponse(packet);
        // The cast relies on the request having been sent through the server path of
        // recallMessage, which puts the message first in the parameters.
        final com.bytedance.im.core.model.Message2 message = (com.bytedance.im.core.model.Message2) packet.params[0];

        // On a failure the server packet itself is delivered; off the main thread even that
        // delivery is posted through HandlerCenter.
        if (ThreadUtils.isMainThread()) {
            if (ok) {
                recallAsync(message);
            } else {
                deliverTaskResult(packet);
            }
        } else {
            if (ok) {
                recallOnMainThread(message);
            } else {
                HandlerCenter.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        deliverTaskResult(packet);
                    }
                });
            }
        }
    }
}
