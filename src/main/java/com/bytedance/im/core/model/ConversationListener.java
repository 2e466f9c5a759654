/*
 * Callback set that ConversationManager uses to report conversation events: joins, updates,
 * deletions, a bulk load and member changes. Every method has an empty default body, so an
 * implementation overrides only what it needs. The manager calls listeners directly, in
 * registration order, on the thread that made the change.
 */
package com.bytedance.im.core.model;

import java.util.List;
import java.util.Map;

/**
 * Told by ConversationManager of changes to conversations and their members. Each callback is
 * empty unless overridden, so a listener takes only the events it needs.
 */
public interface ConversationListener extends MessageEventListener {
    default void onUpdateConversation(Conversation conversation, int changeType) {
    }

    /**
     * ConversationManager passes its live map here, not a copy, so later additions and removals
     * show through it.
     */
    default void onQueryConversation(Map<String, Conversation> conversations) {
    }

    default int getPriority() {
        return 0;
    }

    default void onJoinConversation(Conversation conversation) {
    }

    default void onLeaveConversation(Conversation conversation) {
    }

    default void onDeleteConversation(Conversation conversation) {
    }

    default void onAddMembers(List<ConversationParticipant> members) {
    }

    default void onRemoveMembers(List<ConversationParticipant> members) {
    }

    default void onUpdateMembers(List<ConversationParticipant> members) {
    }

    default void onOperationFailed(String serverCode, int errCode) {
    }

    default void onSubConversationsDeleted(String conversationId, int returnCode, List<Long> subConversationShortIds) {
    }

    default void onLoadMembers(String conversationId, List<ConversationParticipant> members) {
    }

    default void onDissolveConversation(Conversation conversation) {
    }
}
