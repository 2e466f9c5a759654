/*
 * The chained setters fill builder state, and build() turns that state into messages lazily.
 * build() keeps its first result in messages, so setter calls made after it no longer change what
 * is sent. A content together with a conversation id becomes one message built here. Otherwise the
 * receiver configs go to MessageOperator.buildMessages, and with neither the list is empty and a
 * send does nothing. sendType 0 forwards each message and reports creation events. Any other
 * sendType goes through sendInternal with one ListenerCallback per message.
 */
package com.bytedance.ies.im.core.impl;

import com.bytedance.ies.im.core.api.callback.ExtendedMessageListener;
import com.bytedance.ies.im.core.api.callback.MessageBatchListener;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.im.core.api.reboot.DefaultConfig;
import com.bytedance.ies.im.core.api.reboot.SessionInfo;
import com.bytedance.ies.im.core.sender.MsgSender;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageAttachment;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.model.AtFriendInteractContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.GameInviteContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageTemplateContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.OnlyPictureContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.RefContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects what a send needs, builds the messages through MessageOperator and sends each one.
 */
public final class MessageSendBuilder implements MessageBuilder.Builder {
    /**
     * Needed by both build paths; when it is null and nothing is built yet, build() ends with an
     * empty list.
     */
    private String conversationId;
    /** Content class to message type, as MessageUtils.getContentClass reads them. */
    private static final Map<Class<?>, Integer> MSG_TYPES = new HashMap<>();

    static {
        MSG_TYPES.put(OnlyPictureContent.class, 2);
        MSG_TYPES.put(EmojiContent.class, 5);
        MSG_TYPES.put(TextContent.class, 7);
        MSG_TYPES.put(ShareAwemeContent.class, 8);
        MSG_TYPES.put(ImageContent.class, 27);
        MSG_TYPES.put(VideoContent.class, 30);
        MSG_TYPES.put(AtFriendInteractContent.class, 31);
        MSG_TYPES.put(ImageTemplateContent.class, 51);
        MSG_TYPES.put(GameInviteContent.class, 79);
        MSG_TYPES.put(RefContent.class, 83);
    }

    private List<? extends DefaultConfig> contents;
    private BaseContent content;
    private List<? extends MessageAttachment> attachments;
    private Map<String, String> ext;
    private String localId;
    private ReferenceInfo reference;
    private SessionInfo sessionInfo;
    private int type;
    /**
     * Only 0 selects the forwarding path; the default 1 and every other value send through
     * sendInternal.
     */
    private int sendType = 1;
    /**
     * Result of build(); once it is non-null, build() leaves it unchanged, so send and sendAsync
     * can each call build() safely.
     */
    private List<Message2> messages;

    @Override
    public void build() {
        // A single content takes precedence over receiver configs when both are set.
        if (messages == null && content != null && conversationId != null) {
            messages = buildContentMessage();
        }
        // Skipped when buildContentMessage returned a list, even an empty one for an unknown
        // conversation, so receiver configs are then not tried either.
        if (messages == null) {
            messages = contents == null || conversationId == null ? new ArrayList<Message2>()
                    : MessageOperator.instance.buildMessages(conversationId, contents, attachments, sessionInfo, ext, null, reference);
        }
    }

    @Override
    public void send(MessageBatchListener listener) {
        build();
        // May be null; it is handed to the listener as it is.
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        // Forwarded messages get no result callback: the listener only hears a start and a
        // creation event per message, then the whole batch.
        if (sendType == 0) {
            for (Message2 message : messages) {
                MessageOperator.instance.forwardMessage(message, null);
                if (listener instanceof ExtendedMessageListener) {
                    ((ExtendedMessageListener) listener).onSendStart(conversation, message);
                }
                if (listener != null) {
                    listener.onMessageCreated(conversation, message);
                }
            }
            if (listener != null) {
                listener.onMessagesCreated(conversation, messages);
            }
            return;
        }
        // Each message is sent on its own, and its outcome comes back through its own
        // ListenerCallback; no batch event is reported on this path.
        for (Message2 message : messages) {
            MessageOperator.instance.sendInternal(message, new ListenerCallback(conversation, message, listener), 0, null);
        }
    }

    @Override
    public void sendAsync(ExtendedMessageListener listener) {
        build();
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        // onSendStart is reported here only for non-zero sendType, because send() reports it
        // itself on the forwarding path, so each message gets it once either way.
        if (listener != null && sendType != 0) {
            for (Message2 message : messages) {
                listener.onSendStart(conversation, message);
            }
        }
        send(listener);
    }

    /** One message whose content is the content set, serialised the way the content classes are read. */
    private List<Message2> buildContentMessage() {
        List<Message2> result = new ArrayList<>();
        // An unknown conversation yields an empty list, which build() then keeps.
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation == null) {
            return result;
        }
        Message2 lastMessage = conversation.getLastMessage();
        // An explicit type wins and 0 means unset; for example a TextContent with type 0 is sent
        // as 7 from the table.
        int msgType = type != 0 ? type : msgTypeOf(content);
        Message2 message = new Message2.Builder().conversation(conversation).msgType(msgType).content(GsonHelper.toJson(content)).build();
        if (ext != null) {
            message.putExt(ext);
        }
        // Places the message right after the last one: a last orderIndex of 41 gives 42, and an
        // empty conversation gives 1.
        message.setOrderIndex((lastMessage != null ? lastMessage.getOrderIndex() : 0) + 1);
        if (attachments != null) {
            for (MessageAttachment attachment : attachments) {
                // Tags the caller's attachment objects with this message's uuid, so they stay tied
                // to it.
                attachment.setMsgUuid(message.getUuid());
            }
            message.setAttachments((List<MessageAttachment>) attachments);
        }
        if (sessionInfo != null) {
            MsgSender.INSTANCE.putConversation(message, sessionInfo);
        }
        if (reference != null) {
            message.setReferenceInfo(reference);
        }
        result.add(message);
        return result;
    }

    /** The message type a content is sent as: the type its class is read for, else its own type. */
    private static int msgTypeOf(BaseContent content) {
        // An exact-class lookup, so subclasses use content.getType().
        Integer msgType = MSG_TYPES.get(content.getClass());
        return msgType != null ? msgType : content.getType();
    }

    @Override
    public MessageBuilder.Builder setContent(BaseContent content) {
        this.content = content;
        return this;
    }

    @Override
    public MessageBuilder.Builder setAttachments(List<? extends MessageAttachment> attachmentList) {
        this.attachments = attachmentList;
        return this;
    }

    @Override
    public MessageBuilder.Builder setReceiver(DefaultConfig config) {
        // A fixed list of one, built into messages like a list of receivers.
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

    @Override
    public MessageBuilder.Builder setSendType(int sendType) {
        this.sendType = sendType;
        return this;
    }

    /** Tells the listener how each message's send ended. */
    private static final class ListenerCallback implements ResultCallback2<Message2> {
        /**
         * The conversation as looked up at send time, possibly null.
         */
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
            // Only an ExtendedMessageListener hears about a failure; a plain MessageBatchListener
            // hears only successes.
            if (listener instanceof ExtendedMessageListener) {
                ((ExtendedMessageListener) listener).onSendFailure(conversation, message, error);
            }
        }
    }
}
