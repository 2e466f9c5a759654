/*
 * Implements MessageService as a singleton that forwards most operations to MessageModel,
 * MessageCache or HandlerCenter. It has its own logic in three places. deleteMessage rejects an
 * unknown or temporary conversation before deleting. buildMessages turns content configs into
 * Message2 objects whose order indexes continue after the conversation's last message.
 * sendInternal adds ext keys and connection state, then either sends the message or, given a
 * non-zero error code, marks it failed locally; both paths report through the messageCb lambdas.
 */
package com.bytedance.ies.im.core.impl;

import android.os.SystemClock;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.conversation.MessageService;
import com.bytedance.ies.im.core.api.reboot.DefaultConfig;
import com.bytedance.ies.im.core.api.reboot.SessionInfo;
import com.bytedance.ies.im.core.api.helper.GsonHelper;
import com.bytedance.ies.im.core.api.helper.UniqueIdGenerator;
import com.bytedance.ies.im.core.sender.MessageInfo;
import com.bytedance.ies.im.core.sender.MsgSender;
import com.bytedance.ies.ugc.time.ServerTimeFacade;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.handler.HandlerCenter;
import com.bytedance.im.core.internal.utils.MessageProcessor;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ConversationUpdateEvent;
import com.bytedance.im.core.model.MessageFlag;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageAttachment;
import com.bytedance.im.core.model.MessageModel;
import com.bytedance.im.core.proto.ReferenceInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class MessageOperator extends MessageService {
    /**
     * The single shared instance.
     */
    public static final MessageOperator instance = new MessageOperator();

    @Override
    public Message2 getMessage(String messageId) {
        return MessageCache.getMessage(messageId);
    }

    @Override
    public void forwardMessage(Message2 message, ResultCallback2<Message2> resultCallback) {
        MessageModel.forwardMessage(message, resultCallback);
    }

    @Override
    public void resendMessage(Message2 message, ResultCallback2<Message2> resultCallback) {
        MessageModel.resendMessage(message, resultCallback);
    }

    @Override
    public void recallMessage(Message2 message, ResultCallback2<Message2> resultCallback) {
        // A recall is handed to HandlerCenter.updateConversation along with the message and
        // callback.
        HandlerCenter.getInstance().updateConversation(message, resultCallback);
    }

    @Override
    public void updateMessage(Message2 message, ResultCallback2<Message2> resultCallback) {
        MessageModel.updateMessage(message, resultCallback);
    }

    @Override
    public void sendDraft(ConversationUpdateEvent conversationUpdateEvent, ResultCallback2<ConversationUpdateEvent> resultCallback) {
        MessageModel.sendDraft(conversationUpdateEvent, resultCallback);
    }

    @Override
    public void deleteMessage(Message2 message, ResultCallback2<Boolean> resultCallback) {
        Conversation conversation = ConversationManager.getInstance().getConversation(message.getConversationId());
        // An unknown or temporary conversation fails with code -100001, and the message text
        // carries the conversation id and the isTemp value, or null when there is no conversation.
        if (conversation == null || conversation.isTemp()) {
            if (resultCallback != null) {
                resultCallback.onFailure(ImError.newBuilder().code(-100001).message("Invalid conversation: " + message.getConversationId() + ", " + (conversation != null ? Boolean.valueOf(conversation.isTemp()) : null)).error);
            }
            return;
        }
        // The delete call takes no callback, so onSuccess(true) is reported as soon as it returns.
        MessageModel.deleteMessage(message, ConversationMemberManager.Companion.getConversation(message.getConversationId()));
        if (resultCallback != null) {
            resultCallback.onSuccess(true);
        }
    }

    @Override
    public void checkFlag(MessageFlag flagRequest, ResultCallback2<Boolean> resultCallback) {
        MessageModel.checkFlag(flagRequest, resultCallback);
    }

    public final List<Message2> buildMessageList(MessageInfo messageInfo) {
        String conversationId = messageInfo.conversationId;
        List<? extends DefaultConfig> contents = messageInfo.contents;
        // Unpacks the MessageInfo fields into buildMessages, so both entry points build messages
        // the same way.
        return buildMessages(conversationId, contents, messageInfo.attachments, messageInfo.sessionInfo, messageInfo.ext, messageInfo.localExt, messageInfo.referenceInfo);
    }

    @Override
    public void loadMessage(long id, Conversation conversation, ResultCallback2<Message2> resultCallback) {
        MessageModel.loadMessage(id, conversation, resultCallback);
    }

    @Override
    public void setMessageRead(Message2 message, boolean read, ResultCallback2<Message2> resultCallback) {
        MessageModel.setMessageRead(message, read, resultCallback);
    }

    public final void sendInternal(Message2 message, ResultCallback2<Message2> resultCallback, int errorCode, ImError error) {
        // The client bridge sees the message before any ext keys are added below.
        ImDependencies.INSTANCE.getClientBridge().addMessage(message);
        // Both branches report to MessageSendHelper before the caller's callback, which may be
        // null.
        ResultCallback2 createCallback = ImUtils.createCallback(new MessageOperator$sendInternal$messageCb$1(resultCallback), new MessageOperator$sendInternal$messageCb$2(message, resultCallback));
        // An existing old_client_message_id is kept, so sending the same message object again
        // keeps its id; otherwise a new one comes from UniqueIdGenerator.
        if (!message.getExt().containsKey("old_client_message_id")) {
            message.getExt().put("old_client_message_id", String.valueOf(UniqueIdGenerator.nextId()));
        }
        try {
            // A time of 0 means no server time is known, and the key is omitted. Any exception
            // is swallowed so the timestamp never stops the send.
            long serverTime = ServerTimeFacade.INSTANCE.getCurrentTime();
            if (serverTime > 0) {
                message.getExt().put("im_client_send_msg_time", String.valueOf(serverTime));
            }
        } catch (Exception unused) {
        }
        // When no SessionInfo is returned, the connection state and start time are not recorded.
        SessionInfo sessionInfo = MsgSender.INSTANCE.getOrCreateConversation(message);
        if (sessionInfo != null) {
            // Records whether the websocket was connected at send time and asks the network layer
            // to connect if it was not; the send itself goes ahead either way.
            sessionInfo.online = ImDependencies.INSTANCE.getWsDepend().isConnected();
            if (!sessionInfo.online) {
                ImDependencies.INSTANCE.getNetworkDepend().connect();
            }
            sessionInfo.startTime = SystemClock.uptimeMillis();
        }
        // Code 0 sends normally, and the outcome arrives through createCallback.
        if (errorCode == 0) {
            MessageModel.sendMessage(message, createCallback);
            return;
        }
        // A non-zero code marks the message as failed without sending it.
        forwardMessage(message, null);
        // The conversation, if found, is updated with the value 2 passed to updateConversation.
        Conversation conversation = ConversationManager.getInstance().getConversation(message.getConversationId());
        if (conversation != null) {
            ConversationManager.getInstance().updateConversation(conversation, 2);
        }
        // MessageProcessor gets the code, and then the failure branch reports the given error to
        // MessageSendHelper and the caller.
        MessageProcessor.getInstance().onSendFailed(errorCode, message, null);
        createCallback.onFailure(error);
    }

    public final List<Message2> buildMessages(String conversationId, List<? extends DefaultConfig> contents, List<? extends MessageAttachment> attachments, SessionInfo sessionInfo, Map<String, String> ext, Map<String, String> localExt, ReferenceInfo referenceInfo) {
        // An unknown conversation yields an empty list and builds nothing.
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation == null) {
            ImDependencies.INSTANCE.getLoggerDepend().logDebug("MessageOperator", "buildMessageList conversation null: " + conversationId);
            return new ArrayList();
        }
        ArrayList messages = new ArrayList();
        Message2 lastMessage = conversation.getLastMessage();
        // For example, if the last message has order index 41, the built messages get 42, 43 and
        // so on; with no last message they start at 1.
        long orderIndex = (lastMessage != null ? lastMessage.getOrderIndex() : 0) + 1;
        for (DefaultConfig defaultConfig : contents) {
            int msgType = ImDependencies.INSTANCE.getClientBridge().getUnreadCount(defaultConfig);
            // The getUnreadCount result serves as the message type; a negative value skips that
            // content without using up an order index, so the kept messages stay consecutive.
            if (msgType <= -1) {
                ImDependencies.INSTANCE.getLoggerDepend().logDebug("MessageOperator", "buildMessageList msgType unknown: " + defaultConfig);
            } else {
                Message2 message = new Message2.Builder().conversation(conversation).msgType(msgType).content(GsonHelper.INSTANCE.toJson2(defaultConfig)).build();
                // The two keys are written into the caller's own map, and that same map is
                // attached to every message built in this call.
                if (ext != null) {
                    ext.put("s:saas_sdk", "true");
                    ext.put("a:saas_host_aid", String.valueOf(ImDependencies.INSTANCE.getRuntimeDepend().getAppId()));
                    message.putExt(ext);
                } else {
                    // Without a caller map, each message gets its own new map holding only the two
                    // keys.
                    LinkedHashMap defaultExt = new LinkedHashMap();
                    defaultExt.put("s:saas_sdk", "true");
                    defaultExt.put("a:saas_host_aid", String.valueOf(ImDependencies.INSTANCE.getRuntimeDepend().getAppId()));
                    message.putExt(defaultExt);
                }
                if (localExt != null) {
                    message.putLocalExt(localExt);
                }
                message.setOrderIndex(orderIndex);
                if (attachments != null) {
                    // The same attachment objects are stamped again for each message, so after the
                    // loop they carry the uuid of the last message built.
                    for (MessageAttachment messageAttachment : attachments) {
                        messageAttachment.setMsgUuid(message.getUuid());
                    }
                }
                // Called even when attachments is null.
                message.setAttachments((List<MessageAttachment>) attachments);
                if (sessionInfo != null) {
                    // Links the caller's SessionInfo to this message through MsgSender.
                    MsgSender.INSTANCE.putConversation(message, sessionInfo);
                }
                if (referenceInfo != null) {
                    message.setReferenceInfo(referenceInfo);
                }
                // Each message is dispatched to the client bridge before it is added to the
                // returned list.
                ImDependencies.INSTANCE.getClientBridge().dispatchMessage(conversation, message, defaultConfig);
                orderIndex++;
                messages.add(message);
            }
        }
        return messages;
    }
}
