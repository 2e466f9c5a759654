/*
 * Abstract per-conversation queue of history and pending messages, with a listener, reset and
 * flush. Companion.getQueue() asks the internal ImCore's queryMessages for one built from a
 * conversation id, a set of message types and a limit.
 */
package com.bytedance.ies.im.core.api.conversation;

import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.ImInternals;
import com.bytedance.ies.im.core.api.callback.MessageListener;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 消息队列
 */
@Metadata
public abstract class MessageQueue {

    public abstract void addListener(MessageListener listener);

    /**
     * 清空所有消息状态
     */
    public abstract void reset();

    /**
     * 发送当前所有未发送队列中的消息
     */
    public abstract void flush();

    public abstract List<Message2> getHistory();

    public abstract List<Message2> getPending();

    public static final class Companion {
        public final MessageQueue getQueue(String conversationId, int[] types, int limit) {
            // All three arguments pass through unchanged; queryMessages decides what limit and an
            // empty types array mean.
            return ImInternals.getInternalService().queryMessages(conversationId, types, limit);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
