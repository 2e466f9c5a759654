/*
 * Builds a read mark from one message of a conversation and sends it, with the event itself as the
 * packet's first arg. handleResponse runs complete and then delivers that same event on success,
 * or the packet's error otherwise.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationUpdateEvent;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MarkConversationReadRequestBody;
import com.bytedance.im.core.proto.RequestBody;

/**
 * Sends the read receipt of one message: the conversation counts as read up to that message.
 */
public class ReceiptSender extends RequestHandler<ConversationUpdateEvent> {

    public ReceiptSender(ResultCallback2<ConversationUpdateEvent> callback) {
        super(IMCMD.MARK_CONVERSATION_READ_V3.getValue(), callback);
    }

    public void send(ConversationUpdateEvent event) {
        Conversation conversation = event != null ? event.conversation : null;
        Message2 message = event != null ? event.message : null;
        if (conversation == null || message == null) {
            // -1015: the event names no conversation or message.
            deliverResult(ImError.from(ImPacket.createError(-1015)));
            return;
        }
        // The read position is taken from the message: its index, its v2 index in the conversation
        // and its server id all go in the one request.
        MarkConversationReadRequestBody body = new MarkConversationReadRequestBody.Builder()
                .conversation_id(conversation.getConversationId())
                .conversation_short_id(conversation.getConversationShortId())
                .conversation_type(conversation.getConversationType())
                .read_message_index(message.getIndex())
                .read_message_index_v2(message.getIndexInConversationV2())
                .server_message_id(message.getMsgId())
                .ticket(conversation.getTicket())
                .build();
        sendWithInbox(conversation.getInboxType(), new RequestBody.Builder().mark_conversation_read_body(body).build(), null, event);
    }

    @Override
    public boolean isValidResponse(ImPacket packet) {
        // Any packet with a response counts as valid; the body is not inspected.
        return packet.response != null;
    }

    @Override
    public void handleResponse(ImPacket packet, Runnable complete) {
        if (complete != null) {
            complete.run();
        }
        // Success hands back the event passed to send, unchanged; a failed packet, or one without
        // args, goes out as the packet's error.
        if (packet.isSuccess() && packet.args != null && packet.args.length > 0) {
            deliver((ConversationUpdateEvent) packet.args[0]);
        } else {
            deliverTaskResult(packet);
        }
    }
}
