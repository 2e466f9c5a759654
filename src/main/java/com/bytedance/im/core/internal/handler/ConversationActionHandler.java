/*
 * Sends a GET_MESSAGES_BY_CONVERSATION request anchored at a message index and handles its answer.
 * Failed or malformed responses go to deliverTaskResult. For good ones, a background task checks
 * each message through MessageRepairChecker and repairs the conversation toward the highest order
 * index seen; on the callback the manager is updated, the completion runs and the conversation is
 * delivered.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageRepairInfo;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.MessageDirection;
import com.bytedance.im.core.proto.MessagesInConversationRequestBody;
import com.bytedance.im.core.proto.RequestBody;

import java.util.List;

/**
 * Pulls a page of a conversation's messages from the server, stores them, moves the conversation
 * on to the newest of them, and delivers the conversation.
 */
public class ConversationActionHandler extends RequestHandler<Conversation> {
    /**
     * Page size of the catch-up request only; the explicit overload takes its own count.
     */
    private static final int PAGE_SIZE = 20;

    public ConversationActionHandler() {
        super(IMCMD.GET_MESSAGES_BY_CONVERSATION.getValue());
    }

    public ConversationActionHandler(ResultCallback2<Conversation> callback) {
        super(IMCMD.GET_MESSAGES_BY_CONVERSATION.getValue(), callback);
    }

    /** Pulls the messages after the last known one, so the conversation catches up with the server. */
    public void request(String conversationId) {
        // An unknown conversation returns silently here, unlike the overload below, which delivers
        // error -1017.
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation == null) {
            return;
        }
        // Asks for newer messages after the last message index, so only messages after it come
        // back; requestTime is the current clock.
        request(conversation.getInboxType(), conversationId, conversation.getLastMessageIndex(), PAGE_SIZE,
                System.currentTimeMillis(), false);
    }

    /**
     * Pulls count messages before (older) or after anchorIndex; requestTime is only logged.
     */
    public void request(int inboxType, String conversationId, long anchorIndex, int count, long requestTime, boolean older) {
        // Looked up again because the request body needs the conversation's short id and type.
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation == null) {
            // -1017: the conversation is not known here.
            deliverResult(ImError.from(ImPacket.createError(-1017)));
            return;
        }
        ImLogger.info("ConversationActionHandler request, cid:" + conversationId + ", anchor:" + anchorIndex + ", time:" + requestTime);
        MessagesInConversationRequestBody body = new MessagesInConversationRequestBody.Builder()
                .conversation_id(conversationId)
                .conversation_short_id(conversation.getConversationShortId())
                .conversation_type(conversation.getConversationType())
                .direction(older ? MessageDirection.OLDER : MessageDirection.NEWER)
                .anchor_index(anchorIndex)
                .limit(count)
                .build();
        // conversationId is passed as the extra argument so that handleResponse can read it back
        // from packet.args[0].
        sendWithInbox(inboxType, new RequestBody.Builder().messages_in_conversation_body(body).build(), null, conversationId);
    }

    @Override
    public boolean isValidResponse(ImPacket packet) {
        // Checks each link from the response down to the messages body, so handleResponse can read
        // the messages without further null checks on that chain.
        return packet.response != null && packet.response.body != null
                && packet.response.body.messages_in_conversation_body != null;
    }

    @Override
    public void handleResponse(final ImPacket packet, final Runnable complete) {
        // The completion runs before the error is delivered, in the same order as the success
        // path.
        if (!packet.isSuccess() || !isValidResponse(packet)) {
            if (complete != null) {
                complete.run();
            }
            deliverTaskResult(packet);
            return;
        }
        final String conversationId = (String) packet.args[0];
        final List<MessageBody> bodies = packet.response.body.messages_in_conversation_body.messages;
        TaskExecutor.execute(new AsyncTask2<Conversation>() {
            @Override
            public Conversation onRun() {
                // Tracks the message with the highest order index; bodies with order indexes 5, 9
                // and 7 leave newest at 9. Bodies for which the checker returns null, or no
                // message, are ignored.
                Message2 newest = null;
                for (MessageBody body : bodies) {
                    MessageRepairInfo info = MessageRepairChecker.check(body, true, 1);
                    if (info != null && info.message != null
                            && (newest == null || info.message.getOrderIndex() > newest.getOrderIndex())) {
                        newest = info.message;
                    }
                }
                // Fetched after the loop, so the repair applies to the manager's current
                // conversation object.
                Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
                if (conversation != null && newest != null) {
                    // When no body yielded a message, nothing is repaired, but the conversation is
                    // still returned and delivered.
                    MessageRepairChecker.repair(conversation, newest, null, 1);
                }
                return conversation;
            }
        }, new TaskCallback<Conversation>() {
            @Override
            public void onCallback(Conversation conversation) {
                if (conversation != null) {
                    // A conversation that left the manager while the task ran skips this update
                    // and is delivered as null.
                    ConversationManager.getInstance().updateConversation(conversation, 2);
                }
                if (complete != null) {
                    complete.run();
                }
                deliver(conversation);
            }
        });
    }
}
