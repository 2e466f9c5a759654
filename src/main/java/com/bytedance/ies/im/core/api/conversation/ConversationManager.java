/*
 * Abstract conversation API: lookup by conversation id or short id, paged and sorted loading
 * through ConversationListCallback, listener registration, local message edits and permission
 * checks, with most results reported through callbacks. The concrete manager comes from the
 * internal ImCore via Companion.getManager(), Companion.getInstance() or the static getInstance(),
 * all of which end in the same call. hadRecentMessage is the only instance method with a body, and
 * it builds on loadMessages to tell whether a user posted recently.
 */
package com.bytedance.ies.im.core.api.conversation;

import com.bytedance.im.core.client.MessageRequest;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.client.callback.ConversationListCallback;
import com.bytedance.im.core.client.callback.ConversationUpdateCallback;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationTask;
import com.bytedance.im.core.model.ListenerRegistry;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.ConversationFilter;
import com.bytedance.im.core.model.ReadIndexInfo;
import com.bytedance.im.core.proto.SortType;
import com.bytedance.ies.im.core.api.ImInternals;
import com.bytedance.ies.im.core.api.callback.ConversationListener;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 会话管理器
 */
@Metadata
public abstract class ConversationManager {

    /**
     * 会话信息更新状态
     */
    public abstract void updateConversationStatus(long conversationShortId, int status);

    /**
     * 通过会话 uuid 获取会话
     */
    public abstract Conversation getConversationByConvId(String conversationId);

    /**
     * 通过会话 inbox uid 获取会话
     */
    public abstract Conversation getConversationById(Long conversationShortId);

    /**
     * 获取第一页会话
     */
    public abstract void loadConversations(long cursor, long limit, ConversationListCallback<List<Conversation>> callback);

    /**
     * 获取会话
     *
     * @param cursor 起始会话 短 id
     */
    public abstract void loadConversationsBySort(long cursor, SortType sortType, ConversationListCallback<List<Conversation>> callback);

    /**
     * 获取本地会话
     */
    public abstract void loadConversationLocal(String conversationId, ResultCallback2<Conversation> callback);

    /**
     * 增加会话监听
     */
    public abstract void addListener(ConversationListener listener);

    /**
     * 移除会话监听
     */
    public abstract void removeListener(ConversationListener listener);

    /**
     * 会话开启消息任务
     */
    public abstract void sendMessageTask(MessageRequest request);

    /**
     * 设置会话属性
     */
    public abstract void updateConversationExt(List<String> conversationIds, Map<String, String> ext, ConversationUpdateCallback<Conversation> callback);

    /**
     * 根据时间戳获取会话
     */
    public abstract void loadConversationAtTime(String conversationId, long time, ResultCallback2<Conversation> callback);

    public abstract void fetchConversation(String conversationId, ResultCallback2<Conversation> callback);

    /**
     * 丢弃正在发送的消息
     */
    public abstract void removeMessage(ListenerRegistry registry);

    /**
     * 根据ListenerRegistry 更新本地消息
     */
    public abstract void updateMessageLocal(ConversationTask task);

    /**
     * 根据ListenerRegistry 删除消息
     */
    public abstract void deleteMessageLocal(ListenerRegistry registry);

    /**
     * 获取会话 uuid
     */
    public abstract void getConversationUuid(String conversationId, ResultCallback2<String> callback);

    /**
     * 是否已经在内存中
     */
    public abstract boolean isInitialized();

    /**
     * 检查权限
     */
    public abstract boolean checkPermission(String conversationId, String key, long value, int[] types);

    /**
     * 检查内存中是否存在 Conversation
     */
    public abstract boolean checkMessage(String conversationId, String key, long value, int[] types);

    /**
     * 刷新消息
     */
    public abstract void refreshMessages(List<? extends ConversationFilter> elements);

    public abstract void sendTask(ConversationTask task);

    public abstract void removeConversations(List<String> conversationIds);

    public abstract List<Conversation> getConversations();

    public abstract List<Conversation> getAllConversations();

    public abstract void loadRecentConversations(long cursor, SortType sortType, ConversationListCallback<List<Conversation>> callback);

    public abstract boolean hasConversation(String conversationId);

    public abstract void markConversationRead(String conversationId);

    /**
     * 查询消息信息
     */
    public abstract List<Message2> loadMessages(String conversationId, int[] types, boolean flag, long start, long end);

    public abstract void loadMessagesFromCache(List<Message2> messages, String conversationId, ResultCallback2<List<ReadIndexInfo>> callback);

    /**
     * 获取会话，返回可为 null
     */
    public abstract Conversation getConversationOrNull(String conversationId);

    /**
     * Whether the user sent a message of one of the types in the conversation within the last
     * windowSeconds seconds, as far as the stored messages tell.
     */
    public boolean hadRecentMessage(String userId, String conversationId, long windowSeconds, int[] types) {
        // Message times are in milliseconds, so the window is converted to match.
        long since = System.currentTimeMillis() - windowSeconds * 1000;
        // Asks for the whole stored range, Long.MIN_VALUE to Long.MAX_VALUE, with the given types
        // and flag true, so the time window is applied in the loop rather than by the query.
        // windowSeconds times 1000 must fit in a long for the cutoff to be right.
        List<Message2> messages = loadMessages(conversationId, types, true, Long.MIN_VALUE, Long.MAX_VALUE);
        // A null result counts as no messages, so the method answers false.
        if (messages != null) {
            for (Message2 message : messages) {
                // Sender ids are compared as decimal strings against userId, so a null userId
                // never matches, and the time test is strict. Example: windowSeconds 60 at clock
                // 1,000,000 ms gives a cutoff of 940,000. A message from the user created at
                // 950,000 returns true; one created at exactly 940,000 does not.
                if (String.valueOf(message.getSender()).equals(userId) && message.getCreatedAt() > since) {
                    return true;
                }
            }
        }
        // Reached when no message from userId falls inside the window, including when the list is
        // empty.
        return false;
    }

    public static final class Companion {
        public final ConversationManager getManager() {
            // The conversation manager is whatever unreadCount() on the internal service
            // returns.
            return ImInternals.getInternalService().unreadCount();
        }

        /**
         * Identical to getManager(); both fetch through the internal ImCore on every call.
         */
        public final ConversationManager getInstance() {
            return getManager();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Built with a null DefaultConstructorMarker, which the matching Companion constructor
     * ignores.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Static shortcut over Companion.getManager(), so callers need not go through Companion.
     */
    public static final ConversationManager getInstance() {
        return Companion.getManager();
    }
}
