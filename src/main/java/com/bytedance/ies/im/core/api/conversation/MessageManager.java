/*
 * Abstract API over locally stored messages and conversations: send a local message, remove or
 * clear a conversation, delete messages by id, list conversations, refresh, and register or
 * unregister message listeners and observers. The instance comes from the internal ImCore through
 * Companion.getManager() or getInstance(). The outer class has no static shortcut, so callers go
 * through Companion.
 */
package com.bytedance.ies.im.core.api.conversation;

import com.bytedance.im.core.client.MessageRequest;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.listener.ImMessageListener;
import com.bytedance.im.core.listener.ImMessageObserver;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.ies.im.core.api.ImInternals;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 管理本地数据库的消息
 */
@Metadata
public abstract class MessageManager {

    /**
     * 发送本地消息
     */
    public abstract void sendMessage(MessageRequest request);

    /**
     * 移除会话
     */
    public abstract void removeConversation(String conversationId, ResultCallback2<Boolean> callback);

    /**
     * 删除消息
     */
    public abstract void removeMessages(List<Long> messageIds, ResultCallback2<Boolean> callback);

    /**
     * 清除会话
     */
    public abstract void clearConversation(String conversationId, ResultCallback2<Boolean> callback);

    /**
     * 获取所有会话
     */
    public abstract List<Conversation> getConversations();

    /**
     * 注册消息监听
     */
    public abstract void registerListener(ImMessageListener listener);

    /**
     * 注销监听
     */
    public abstract void unregisterListener(ImMessageListener listener);

    /**
     * 注册会话监听
     */
    public abstract void registerObserver(ImMessageObserver observer);

    /**
     * Counterpart to registerObserver. Listeners and observers are separate registrations, each
     * with its own unregister call, and an observer added through registerObserver is removed
     * here, not by unregisterListener.
     */
    public abstract void unregisterObserver(ImMessageObserver observer);

    /**
     * 再刷一次所有数据
     */
    public abstract void refresh();

    public static final class Companion {
        /**
         * 获取本地数据库接口
         *
         * @return 本地数据库接口
         */
        public final MessageManager getManager() {
            // Backed by status() on the internal service and fetched again on every call;
            // nothing is cached here.
            return ImInternals.getInternalService().status();
        }

        /**
         * Alias for getManager(), with the same per-call fetch.
         */
        public final MessageManager getInstance() {
            return getManager();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Null marker, ignored by the Companion constructor.
     */
    public static final Companion Companion = new Companion(null);
}
