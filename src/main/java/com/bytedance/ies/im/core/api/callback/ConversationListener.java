/*
 * Adapts the library's conversation listener so an implementor overrides only the events it needs:
 * every callback has an empty default, and the priority defaults to 0.
 */
package com.bytedance.ies.im.core.api.callback;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationParticipant;

import java.util.List;
import java.util.Map;

/**
 * 会话的监听器，监听Conversation类型消息事件，可以根据需要进行选择性实现
 */
public interface ConversationListener extends com.bytedance.im.core.model.ConversationListener {
    @Override
    default void onUpdateConversation(Conversation conversation, int changeType) {
    }

    @Override
    default void onQueryConversation(Map<String, Conversation> conversations) {
    }

    /**
     * Any implementation that does not override this reports priority 0.
     */
    @Override
    default int getPriority() {
        return 0;
    }

    @Override
    default void onJoinConversation(Conversation conversation) {
    }

    @Override
    default void onLeaveConversation(Conversation conversation) {
    }

    @Override
    default void onDeleteConversation(Conversation conversation) {
    }

    @Override
    default void onAddMembers(List<ConversationParticipant> members) {
    }

    @Override
    default void onRemoveMembers(List<ConversationParticipant> members) {
    }

    @Override
    default void onUpdateMembers(List<ConversationParticipant> members) {
    }

    /**
     * A failure arrives here as a server code string plus an integer error code, and the default
     * drops it silently.
     */
    @Override
    default void onOperationFailed(String serverCode, int errCode) {
    }

    /**
     * Passes the parent conversation id, a return code and the short ids of the deleted
     * sub-conversations.
     */
    @Override
    default void onSubConversationsDeleted(String conversationId, int returnCode, List<Long> subConversationShortIds) {
    }

    @Override
    default void onLoadMembers(String conversationId, List<ConversationParticipant> members) {
    }

    @Override
    default void onDissolveConversation(Conversation conversation) {
    }
}
