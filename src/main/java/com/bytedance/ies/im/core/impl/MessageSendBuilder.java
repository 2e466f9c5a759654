package com.bytedance.ies.im.core.impl;

import com.bytedance.ies.im.core.api.callback.ExtendedMessageListener;
import com.bytedance.ies.im.core.api.callback.MessageBatchListener;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.im.core.api.reboot.DefaultConfig;
import com.bytedance.ies.im.core.api.reboot.SessionInfo;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageAttachment;
import com.bytedance.im.core.proto.ReferenceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Collects what a send needs, builds the messages through MessageOperator and sends each one.
 */
public final class MessageSendBuilder implements MessageBuilder.Builder {
    private String conversationId;
    private List<? extends DefaultConfig> contents;
    private List<? extends MessageAttachment> attachments;
    private Map<String, String> ext;
    private String localId;
    private ReferenceInfo reference;
    private SessionInfo sessionInfo;
    private int type;
    private List<Message2> messages;

    @Override
    public void build() {
        if (messages == null) {
            messages = contents == null || conversationId == null ? new ArrayList<Message2>()
                    : MessageOperator.instance.buildMessages(conversationId, contents, attachments, sessionInfo, ext, null, reference);
        }
    }

    @Override
    public void send(MessageBatchListener listener) {
        build();
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        for (Message2 message : messages) {
            MessageOperator.instance.sendInternal(message, new ListenerCallback(conversation, message, listener), 0, null);
        }
    }

    @Override
    public void sendAsync(ExtendedMessageListener listener) {
        build();
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (listener != null) {
            for (Message2 message : messages) {
                listener.onSendStart(conversation, message);
            }
        }
        send(listener);
    }

    @Override
    public MessageBuilder.Builder setAttachments(List<? extends MessageAttachment> attachmentList) {
        this.attachments = attachmentList;
        return this;
    }

    @Override
    public MessageBuilder.Builder setReceiver(DefaultConfig config) {
        this.contents = Collections.singletonList(config);
        return this;
    }

    @Override
    public MessageBuilder.Builder setReceivers(List<? extends DefaultConfig> configs) {
        this.contents = configs;
        return this;
    }

    @Override
    public MessageBuilder.Builder setExtensions(Map<String, String> extensions) {
        this.ext = extensions;
        return this;
    }

    @Override
    public MessageBuilder.Builder setLocalId(String localId) {
        this.localId = localId;
        return this;
    }

    @Override
    public MessageBuilder.Builder setReference(ReferenceInfo reference) {
        this.reference = reference;
        return this;
    }

    @Override
    public MessageBuilder.Builder setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    @Override
    public MessageBuilder.Builder setSessionInfo(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
        return this;
    }

    @Override
    public MessageBuilder.Builder setType(int type) {
        this.type = type;
        return this;
    }

    /** Tells the listener how each message's send ended. */
    private static final class ListenerCallback implements ResultCallback2<Message2> {
        private final Conversation conversation;
        private final MessageBatchListener listener;
        private final Message2 message;

        ListenerCallback(Conversation conversation, Message2 message, MessageBatchListener listener) {
            this.conversation = conversation;
            this.message = message;
            this.listener = listener;
        }

        @Override
        public void onSuccess(Message2 result) {
            if (listener != null) {
                listener.onSendSuccess(conversation, result);
            }
        }

        @Override
        public void onFailure(ImError error) {
            if (listener instanceof ExtendedMessageListener) {
                ((ExtendedMessageListener) listener).onSendFailure(conversation, message, error);
            }
        }
    }
}
