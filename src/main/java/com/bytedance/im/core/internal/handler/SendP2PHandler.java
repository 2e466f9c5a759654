/*
 * Sends P2P message requests with a global rate limit. sendMessage looks up the message's
 * conversation and forwards its fields to sendP2PRequest, with the target uid as the only visible
 * user. sendP2PRequest drops the request, only logging it, when P2P is disabled in ImConfig2 or
 * when the previous accepted send was too recent. Otherwise it builds a SendMessageP2PRequestBody
 * and sends it under the given inbox type. Dropped requests deliver nothing to the observer.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.internal.ImConfig2;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.SendMessageP2PRequestBody;
import com.bytedance.im.core.proto.SendType;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * معالج إرسال رسائل P2P
 */

public class SendP2PHandler extends RequestHandler {
    /**
     * Static, so one time in milliseconds is shared by every instance; it starts at 0 and changes
     * only when a send is accepted.
     */
    public static long lastSendTime;

    public SendP2PHandler() {
        super(IMCMD.SEND_MESSAGE_P2P.getValue());
    }

    public void sendMessage(com.bytedance.im.core.model.Message2 message, long toUid) {
        if (message == null) {
            deliverTaskResult(com.bytedance.im.core.internal.request.ImPacket.createError(-1015));
            return;
        }
        com.bytedance.im.core.model.Conversation conversation = com.bytedance.im.core.model.ConversationManager.getInstance().getConversation(message.getConversationId());
        if (conversation == null) {
            deliverTaskResult(com.bytedance.im.core.internal.request.ImPacket.createError(-1017));
        } else {
            List<Long> invisibleUsers = null;
            // The message uuid is sent as the client message id, the target is the only visible
            // user, and no invisible list is set.
            sendP2PRequest(conversation.getInboxType(), SendType.BY_CONVERSATION, conversation.getConversationId(),
                    conversation.getConversationShortId(), conversation.getConversationType(), Collections.singletonList(toUid),
                    invisibleUsers, message.getMsgType(), message.getContent(), message.getExt(), message.getUuid());

        }
    }

    /**
     * إرسال رسالة P2P، مع حد أدنى للفاصل الزمني بين عمليات الإرسال
     */
    public void sendP2PRequest(int inboxType, SendType sendType, String conversationId,
                               long conversationShortId, int conversationType, List<Long> visibleUsers, List<Long> inVisibleUsers,
                               int messageType, String content, Map<String, String> ext, String clientMessageId) {
        // A disabled P2P setting returns before the clock is read, so lastSendTime stays as it
        // was.
        if (!ImConfig2.isP2pEnabled()) {
            ImLogger.d("P2PSendHandler sendP2P, isP2PEnabled=false");
            return;
        }
        long now = System.currentTimeMillis();
        long interval = ImConfig2.getP2pMinInterval();
        // For example, with an interval of 1000, a last send at 5000 and now at 5600, the gap of
        // 600 drops the request. Dropped calls leave lastSendTime alone, so they do not extend the
        // wait.
        if (now - lastSendTime < interval) {
            ImLogger.d("P2PSendHandler sendP2P, interval less than :" + interval);
            return;
        }
        lastSendTime = now;

        SendMessageP2PRequestBody.Builder builder = new SendMessageP2PRequestBody.Builder();
        builder.send_type(sendType)
                .conversation_id(conversationId)
                .conversation_short_id(conversationShortId)
                .conversation_type(conversationType)
                .message_type(messageType)
                .content(content)
                .client_message_id(clientMessageId);

        // Optional fields are set only when given, so null lists and a null ext are left out of
        // the body.
        if (visibleUsers != null) {
            builder.visible_user(visibleUsers);
        }
        if (inVisibleUsers != null) {
            builder.invisible_user(inVisibleUsers);
        }
        if (ext != null) {
            builder.ext(ext);
        }
        RequestBody requestBody = new RequestBody.Builder().send_message_p2p_body(builder.build()).build();
        sendWithInbox(inboxType, requestBody, null);
    }

    @Override
    public boolean isValidResponse(com.bytedance.im.core.internal.request.ImPacket packet) {
        // Every reply passes validation.
        return true;
    }

    @Override
    public void handleResponse(com.bytedance.im.core.internal.request.ImPacket packet, final Runnable callback) {

    }

    @Override
    public boolean isSequenceRequired() {
        return true;
    }
}
