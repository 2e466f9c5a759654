/*
 * Follows the same empty-default pattern as the conversation listener, but over the library's
 * MessageEventListener, so an observer implements just the conversation events it cares about;
 * priority defaults to 0.
 */
package com.bytedance.ies.im.core.api.callback;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.MessageEventListener;

import java.util.List;

/**
 * 会话的观察者，监听Conversation类型消息事件，可以根据需要进行选择性实现
 */
public interface ConversationObserver extends MessageEventListener {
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

    /**
     * The default swallows the failure, so an observer that must report errors has to override
     * this.
     */
    @Override
    default void onOperationFailed(String serverCode, int errCode) {
    }

    @Override
    default void onUpdateConversation(Conversation conversation, int changeType) {
    }

    /**
     * All three member callbacks use the parameter name kickedMembers, the added and updated ones
     * included, and each default ignores the list.
     */
    @Override
    default void onAddMembers(List<ConversationParticipant> kickedMembers) {
    }

    @Override
    default void onRemoveMembers(List<ConversationParticipant> kickedMembers) {
    }

    @Override
    default void onUpdateMembers(List<ConversationParticipant> kickedMembers) {
    }

    @Override
    default void onLoadMembers(String conversationId, List<ConversationParticipant> members) {
    }

    @Override
    default void onDissolveConversation(Conversation conversation) {
    }

    @Override
    default void onSubConversationsDeleted(String conversationId, int returnCode, List<Long> subConversationShortIds) {
    }
}
