package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MarkConversationReadRequestBody;
import com.bytedance.im.core.proto.RequestBody;

/**
 * Tells the server how far the user has read a conversation: up to its last message, or up to a
 * given index. The local read state is left to the caller.
 */
public class ReadIndexMarker extends RequestHandler<Boolean> {

    public ReadIndexMarker() {
        super(IMCMD.MARK_CONVERSATION_READ_V3.getValue());
    }

    public void mark(String conversationId) {
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation != null) {
            mark(conversationId, conversation.getLastMessageIndex());
        }
    }

    /** Nothing is sent for a conversation that is not known here. */
    public void mark(String conversationId, long readIndex) {
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation == null) {
            return;
        }
        MarkConversationReadRequestBody body = new MarkConversationReadRequestBody.Builder()
                .conversation_id(conversationId)
                .conversation_short_id(conversation.getConversationShortId())
                .conversation_type(conversation.getConversationType())
                .read_message_index(readIndex)
                .ticket(conversation.getTicket())
                .build();
        sendWithInbox(conversation.getInboxType(), new RequestBody.Builder().mark_conversation_read_body(body).build(), null);
    }

    @Override
    public boolean isValidResponse(ImPacket packet) {
        return packet.response != null;
    }

    @Override
    public void handleResponse(ImPacket packet, Runnable complete) {
        if (complete != null) {
            complete.run();
        }
        deliver(packet.isSuccess());
    }
}
