/*
 * Abstract per-message operations (load, update, recall, delete, resend, forward, mark read, flag
 * check and draft sending), each reporting through a ResultCallback2, plus a synchronous
 * getMessage by id string. The concrete service is fetched from the internal ImCore by
 * Companion.getService(), with Companion.getInstance() and the static getInstance() as equivalent
 * entry points.
 */
package com.bytedance.ies.im.core.api.conversation;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationUpdateEvent;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageFlag;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.ies.im.core.api.ImInternals;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class MessageService {

    public static final class Companion {
        public Companion() {
        }

        public final MessageService getService() {
            // Backed by getCountEntry() on the internal service and fetched again on every call.
            return ImInternals.getInternalService().getCountEntry();
        }

        public final MessageService getInstance() {
            return getService();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Built with a null marker; the Companion constructor discards it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Static form of Companion.getService() for callers that skip Companion.
     */
    public static final MessageService getInstance() {
        return Companion.getService();
    }

    /**
     * 加载消息信息
     */
    public abstract void loadMessage(long messageId, Conversation conversation, ResultCallback2<Message2> callback);

    /**
     * 获取消息状态
     */
    public abstract Message2 getMessage(String messageId);

    public abstract void updateMessage(Message2 message, ResultCallback2<Message2> callback);

    /**
     * 撤回消息
     */
    public abstract void recallMessage(Message2 message, ResultCallback2<Message2> callback);

    /**
     * Answers with a Boolean rather than the message, unlike the update, recall and resend calls.
     */
    public abstract void deleteMessage(Message2 message, ResultCallback2<Boolean> callback);

    public abstract void checkFlag(MessageFlag flag, ResultCallback2<Boolean> callback);

    /**
     * The callback receives a ConversationUpdateEvent, matching the input type rather than a
     * Message2.
     */
    public abstract void sendDraft(ConversationUpdateEvent event, ResultCallback2<ConversationUpdateEvent> callback);

    /**
     * 设置消息的状态
     */
    public abstract void setMessageRead(Message2 message, boolean read, ResultCallback2<Message2> callback);

    /**
     * 重发消息
     */
    public abstract void resendMessage(Message2 message, ResultCallback2<Message2> callback);

    public abstract void forwardMessage(Message2 message, ResultCallback2<Message2> callback);
}
