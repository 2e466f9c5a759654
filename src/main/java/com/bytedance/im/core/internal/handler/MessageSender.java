package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.utils.MessageProcessor;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.SendMessageRequestBody;
import com.bytedance.im.core.proto.SendMessageResponseBody;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a stored message to the server. The message is sending (status 1) until the answer, then
 * sent (2) with its server id, or failed (3).
 */
public class MessageSender extends RequestHandler<Message2> {

    public MessageSender() {
        super(IMCMD.SEND_MESSAGE.getValue());
    }

    public MessageSender(ResultCallback2<Message2> callback) {
        super(IMCMD.SEND_MESSAGE.getValue(), callback);
    }

    public void send(Message2 message) {
        Conversation conversation = message == null ? null
                : ConversationManager.getInstance().getConversation(message.getConversationId());
        if (conversation == null) {
            // -1017: the conversation is not known here.
            deliverResult(ImError.from(ImPacket.createError(-1017)));
            return;
        }
        message.setMsgStatus(1);
        if (!MessageCache.updateMessage(message)) {
            MessageCache.insertMessage(message);
        }
        // The chat moves on to the message, as a received one moves it, so the chat list shows it.
        conversation.setLastMessage(message);
        conversation.setUpdatedTime(message.getCreatedAt());
        ConversationCache.updateConversation(conversation);
        ConversationManager.getInstance().updateConversation(conversation, 2);
        MessageProcessor.getInstance().onSendFailed(0, message, null);
        // Its id goes with it, so the server's copy pushed back to the user's links, which brings its index, finds it here.
        Map<String, String> ext = new HashMap<>(message.getExt());
        ext.put("s:client_message_id", message.getUuid());
        SendMessageRequestBody body = new SendMessageRequestBody.Builder()
                .conversation_id(conversation.getConversationId())
                .conversation_short_id(conversation.getConversationShortId())
                .conversation_type(conversation.getConversationType())
                .content(message.getContent())
                .message_type(message.getMsgType())
                .ticket(conversation.getTicket())
                .ext(ext)
                .build();
        // The message goes with the packet as its first arg, so the answer finds it.
        sendWithInbox(conversation.getInboxType(), new RequestBody.Builder().send_message_body(body).build(), null, message);
    }

    @Override
    public boolean isValidResponse(ImPacket packet) {
        return packet.response != null && packet.response.body != null
                && packet.response.body.send_message_body != null;
    }

    @Override
    public void handleResponse(ImPacket packet, Runnable complete) {
        Message2 message = packet.args != null && packet.args.length > 0 && packet.args[0] instanceof Message2
                ? (Message2) packet.args[0] : null;
        boolean success = packet.isSuccess() && isValidResponse(packet);
        if (message != null) {
            if (success) {
                SendMessageResponseBody body = packet.response.body.send_message_body;
                message.setMsgId(body.server_message_id != null ? body.server_message_id : 0L);
                message.setMsgStatus(2);
            } else {
                message.setMsgStatus(3);
            }
            MessageCache.updateMessage(message);
            // The chat shows the message sent, or failed, as it showed it going out (on the main thread, where it draws it), and so does the chat list.
            HandlerCenter.getInstance().runOnMainThread(() -> MessageProcessor.getInstance().onSendFailed(success ? 0 : packet.errorCode, message, null));
            HandlerCenter.getInstance().runOnMainThread(() -> ConversationManager.getInstance().updateConversation(ConversationManager.getInstance().getConversation(message.getConversationId()), 2));
        }
        if (complete != null) {
            complete.run();
        }
        if (success) {
            deliver(message);
        } else {
            deliverTaskResult(packet);
        }
    }
}
