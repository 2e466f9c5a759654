/*
 * Sends a UserAction to a conversation as a message of type MESSAGE_TYPE_USER_ACTION.
 * sendUserAction checks the action, finds its conversation through ConversationManager and
 * serializes the action to JSON as the message content, then sends it under the conversation's
 * inbox type. Each failed check delivers an error and sends nothing. handleResponse reports only
 * whether the packet succeeded.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.internal.utils.JsonUtils;
import com.bytedance.im.core.model.UserAction;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageType;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.SendMessageRequestBody;

/**
 * إرسال رسالة إلى الخادم
 */
public class SendMessageHandler extends RequestHandler<Boolean> {

    public SendMessageHandler() {
        super(IMCMD.SEND_MESSAGE.getValue());
    }

    public SendMessageHandler(com.bytedance.im.core.client.callback.ResultCallback2<Boolean> observer) {
        super(IMCMD.SEND_MESSAGE.getValue(), observer);
    }

    /**
     * Error -1015 covers a null or invalid action and a serialization failure; error -1017 covers
     * an unknown conversation.
     */
    public void sendUserAction(UserAction action) {
        if (action == null || !action.isValid()) {
            deliverTaskResult(com.bytedance.im.core.internal.request.ImPacket.createError(-1015));
            return;
        }
        com.bytedance.im.core.model.Conversation conversation = com.bytedance.im.core.model.ConversationManager.getInstance().getConversation(action.conversationId);
        if (conversation == null) {
            deliverTaskResult(com.bytedance.im.core.internal.request.ImPacket.createError(-1017));
            return;
        }
        String content;
        try {
            // Any exception from serialization becomes error -1015 rather than reaching the
            // caller.
            content = JsonUtils.GSON.toJson(action);
        } catch (Exception e) {
            deliverTaskResult(com.bytedance.im.core.internal.request.ImPacket.createError(-1015));
            return;
        }
        // The ticket comes from the local conversation together with its id, short id and type.
        SendMessageRequestBody body = new SendMessageRequestBody.Builder()
                .conversation_id(conversation.getConversationId())
                .conversation_short_id(conversation.getConversationShortId())
                .conversation_type(conversation.getConversationType())
                .content(content)
                .message_type(MessageType.MESSAGE_TYPE_USER_ACTION.getValue())
                .ticket(conversation.getTicket())
                .build();
        RequestBody requestBody = new RequestBody.Builder().send_message_body(body).build();
        sendWithInbox(conversation.getInboxType(), requestBody, null);
    }

    @Override
    public boolean isValidResponse(com.bytedance.im.core.internal.request.ImPacket packet) {
        // Every reply passes, so the outcome rests on packet.isSuccess alone.
        return true;
    }

    @Override
    public void handleResponse(com.bytedance.im.core.internal.request.ImPacket packet, final Runnable callback) {
        // The callback runs before the observer is told, and only when one was given.
        if (callback != null) {
            callback.run();
        }
        if (packet.isSuccess()) {
            deliver(true);
        } else {
            deliverTaskResult(packet);
        }
    }
}
