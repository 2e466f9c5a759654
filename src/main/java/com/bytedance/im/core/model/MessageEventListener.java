/*
 * Declares the callbacks for joining, leaving, deleting, updating and dissolving conversations,
 * for member changes, and for failed operations. Implementers report a priority through
 * getPriority and receive each event through its own method.
 */
package com.bytedance.im.core.model;

import java.util.List;

/**
 * Conversation and member events the SDK hands to its observers; observers are called by priority.
 */
public interface MessageEventListener {
    int getPriority();

    void onJoinConversation(Conversation conversation);

    void onLeaveConversation(Conversation conversation);

    void onDeleteConversation(Conversation conversation);

    /**
     * A failure arrives with the server's code as text alongside the SDK's numeric errCode.
     */
    void onOperationFailed(String serverCode, int errCode);

    void onUpdateConversation(Conversation conversation, int changeType);

    void onAddMembers(List<ConversationParticipant> members);

    void onRemoveMembers(List<ConversationParticipant> members);

    void onUpdateMembers(List<ConversationParticipant> members);

    void onLoadMembers(String conversationId, List<ConversationParticipant> members);

    void onDissolveConversation(Conversation conversation);

    void onSubConversationsDeleted(String conversationId, int returnCode, List<Long> subConversationShortIds);
}
