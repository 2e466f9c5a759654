/*
 * Sends a command as a message of the given type to a conversation found by its short id, over the
 * send-message command. query looks the conversation up locally and fails at once when it is
 * missing. Otherwise it fills the request from the stored conversation and sends it in that
 * conversation's inbox. The response path checks that a send-message body came back before
 * delivering it, and anything else is handed on as the task's result.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.SendMessageRequestBody;

/**
 * Sends a command to a conversation named by its short id: a message of the command's type with
 * the command as content. The server's answer is delivered.
 */
public class TagQueryHandler extends RequestHandler<Object> {

    public TagQueryHandler(ResultCallback2<Object> callback) {
        super(IMCMD.SEND_MESSAGE.getValue(), callback);
    }

    public void query(long conversationShortId, int type, String content) {
        Conversation conversation = ConversationManager.getInstance().getConversationById(conversationShortId);
        if (conversation == null) {
            // -1017: the conversation is not known here.
            deliverResult(ImError.from(ImPacket.createError(-1017)));
            return;
        }
        // Id, type and ticket come from the stored conversation, so only the short id, message
        // type and content come from the caller.
        SendMessageRequestBody body = new SendMessageRequestBody.Builder()
                .conversation_id(conversation.getConversationId())
                .conversation_short_id(conversationShortId)
                .conversation_type(conversation.getConversationType())
                .content(content)
                .message_type(type)
                .ticket(conversation.getTicket())
                .build();
        sendWithInbox(conversation.getInboxType(), new RequestBody.Builder().send_message_body(body).build(), null);
    }

    @Override
    public boolean isValidResponse(ImPacket packet) {
        return packet.response != null && packet.response.body != null
                && packet.response.body.send_message_body != null;
    }

    @Override
    public void handleResponse(ImPacket packet, Runnable complete) {
        // The completion runnable runs before anything is delivered, on both the success and the
        // failure path.
        if (complete != null) {
            complete.run();
        }
        if (packet.isSuccess() && isValidResponse(packet)) {
            deliver(packet.response.body.send_message_body);
        } else {
            deliverTaskResult(packet);
        }
    }
}
