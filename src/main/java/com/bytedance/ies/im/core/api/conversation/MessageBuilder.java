/*
 * Fluent API for composing and sending messages. Companion.getBuilder(), or the static
 * newBuilder(), obtains a Builder from the internal ImCore. Its setters are declared to return
 * Builder so calls can chain, and send or sendAsync dispatch the message to listeners.
 * getMessageExtra reads the SessionInfo the internal service holds for an existing message.
 */
package com.bytedance.ies.im.core.api.conversation;

import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageAttachment;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.bytedance.ies.im.core.api.ImInternals;
import com.bytedance.ies.im.core.api.callback.ExtendedMessageListener;
import com.bytedance.ies.im.core.api.callback.MessageBatchListener;
import com.bytedance.ies.im.core.api.reboot.DefaultConfig;
import com.bytedance.ies.im.core.api.reboot.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 消息发送接口
 */
@Metadata
public final class MessageBuilder {

    @Metadata
    public interface Builder {

        /**
         * build() returns void; the chain ends with send or sendAsync on the Builder itself.
         */
        void build();

        /**
         * 发送出去
         */
        void send(MessageBatchListener listener);

        /**
         * 发送出去，不关心结果
         */
        default void send() {
            // Passes null, so every send(MessageBatchListener) implementation has to accept a null
            // listener.
            send(null);
        }

        /**
         * 异步发送消息
         */
        void sendAsync(ExtendedMessageListener listener);

        /**
         * 消息内容，序列化后作为消息的 content
         */
        Builder setContent(BaseContent content);

        Builder setAttachments(List<? extends MessageAttachment> attachmentList);

        Builder setReceiver(DefaultConfig config);

        Builder setReceivers(List<? extends DefaultConfig> configs);

        /**
         * 设置自定义参数
         */
        Builder setExtensions(Map<String, String> extensions);

        /**
         * 消息本地 id
         */
        Builder setLocalId(String localId);

        Builder setReference(ReferenceInfo reference);

        Builder setConversationId(String conversationId);

        /**
         * 设置会话信息
         */
        Builder setSessionInfo(SessionInfo sessionInfo);

        /**
         * @param type 消息类型
         */
        Builder setType(int type);

        /**
         * 1, the default, sends the messages; 0 only makes and stores them, telling the listener's
         * onMessageCreated, so the caller sends them once their files are ready.
         */
        Builder setSendType(int sendType);
    }

    public static final class Companion {
        public final Builder getBuilder() {
            // The builder is whatever getMessageBuilder() on the internal service returns.
            return ImInternals.getInternalService().getMessageBuilder();
        }

        public final Builder newBuilder() {
            return getBuilder();
        }

        public final SessionInfo getMessageExtra(Message2 message) {
            // Returns whatever the internal service's getConversationInfo gives for the message,
            // with no null handling here.
            return ImInternals.getInternalService().getConversationInfo(message);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The cast only names the parameter type; the marker value is ignored.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Typical chain:
     * newBuilder().setConversationId(id).setType(type).setContent(content).send(listener). Whether
     * each call yields a fresh builder is decided by getMessageBuilder().
     */
    public static final Builder newBuilder() {
        return Companion.getBuilder();
    }

    public static final SessionInfo getMessageExtra(Message2 message) {
        return Companion.getMessageExtra(message);
    }
}
