/*
 * Fetches one page of up to PAGE_SIZE messages for a conversation known in memory and hands the
 * answer on. fetch builds the request from the conversation's short id, type, inbox and last
 * index, and sends it with the conversation id as the packet's first arg. handleResponse checks
 * the answer, then runs each returned message body through MessageRepairChecker on a background
 * task. Once that task calls back, it runs complete and delivers the id it read back from the
 * packet.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestObserver;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.MessageDirection;
import com.bytedance.im.core.proto.MessagesInConversationRequestBody;
import com.bytedance.im.core.proto.RequestBody;

import java.util.List;

/**
 * Pulls the newest page of a conversation's messages in the background and stores it; the
 * conversation id is delivered once stored.
 */
public class MessageAsyncFetcher extends RequestHandler<String> {
    private static final int PAGE_SIZE = 20;

    public MessageAsyncFetcher(ResultCallback2<String> callback) {
        super(IMCMD.GET_MESSAGES_BY_CONVERSATION.getValue(), callback);
    }

    /** The sequence id of the request; -1 when the conversation is not known here. */
    public long fetch(String conversationId, RequestObserver observer) {
        // Only the in-memory conversation manager is asked; a conversation held only in the stored
        // cache counts as unknown.
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation == null) {
            // -1017: the conversation is not known here.
            deliverResult(ImError.from(ImPacket.createError(-1017)));
            return -1L;
        }
        // The anchor is one past the last stored index, e.g. 501 when the last index is 500, and
        // the page reads in the older direction from it.
        MessagesInConversationRequestBody body = new MessagesInConversationRequestBody.Builder()
                .conversation_id(conversationId)
                .conversation_short_id(conversation.getConversationShortId())
                .conversation_type(conversation.getConversationType())
                .direction(MessageDirection.OLDER)
                .anchor_index(conversation.getLastMessageIndex() + 1)
                .limit(PAGE_SIZE)
                .build();
        // The conversation id rides as the packet's first arg; handleResponse reads it back from
        // args[0].
        return sendWithInbox(conversation.getInboxType(), new RequestBody.Builder().messages_in_conversation_body(body).build(),
                observer, conversationId);
    }

    @Override
    public boolean isValidResponse(ImPacket packet) {
        return packet.response != null && packet.response.body != null
                && packet.response.body.messages_in_conversation_body != null;
    }

    @Override
    public void handleResponse(final ImPacket packet, final Runnable complete) {
        // A failed packet, or one lacking the messages body, ends here so the lines below can read
        // that body without null checks; complete still runs before the failure goes out.
        if (!packet.isSuccess() || !isValidResponse(packet)) {
            if (complete != null) {
                complete.run();
            }
            deliverTaskResult(packet);
            return;
        }
        final List<MessageBody> bodies = packet.response.body.messages_in_conversation_body.messages;
        TaskExecutor.execute(new AsyncTask2<String>() {
            @Override
            public String onRun() {
                for (MessageBody body : bodies) {
                    MessageRepairChecker.check(body, true, 1);
                }
                return (String) packet.args[0];
            }
        }, new TaskCallback<String>() {
            @Override
            public void onCallback(String conversationId) {
                if (complete != null) {
                    complete.run();
                }
                deliver(conversationId);
            }
        });
    }
}
