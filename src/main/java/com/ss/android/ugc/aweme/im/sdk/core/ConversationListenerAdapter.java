/*
 * Supplies empty bodies for the conversation-listener callbacks and the lifecycle-monitor
 * callbacks. A subclass overrides only the events it cares about and inherits no-ops for the rest,
 * and getChatType reports 0 unless it is overridden.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.ies.im.core.api.callback.ConversationListener;
import com.bytedance.ies.uikit.base.LifeCycleMonitor;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationParticipant;

import java.util.List;

public class ConversationListenerAdapter implements ConversationListener, LifeCycleMonitor {
    /**
     * Subclasses that need a different chat type must override this method, because the base value
     * is fixed at 0.
     */
    public int getChatType() {
        return 0;
    }

    public void onCreateConversation(Conversation conversation) {
    }

    @Override
    public void onAddMembers(List<ConversationParticipant> members) {
    }

    @Override
    public void onRemoveMembers(List<ConversationParticipant> members) {
    }

    @Override
    public void onUpdateMembers(List<ConversationParticipant> members) {
    }

    /**
     * Both the changed conversation and the int type are ignored here, so a subclass has to
     * override this method to react to updates.
     */
    @Override
    public void onUpdateConversation(Conversation conversation, int type) {
    }

    public void a(Conversation conversation, int type) {
    }

    /**
     * Like the other callbacks, this one does nothing here, so a subclass that never overrides it
     * simply does not react to read receipts.
     */
    public void onReadReceipts(String conversationId, int i, List<Long> coreInfos) {
    }

    @Override
    public void onDeleteConversation(Conversation conversation) {
    }

    @Override
    public void onLoadMembers(String conversationId, List<ConversationParticipant> participants) {
    }

    @Override
    public void onJoinConversation(Conversation conversation) {
    }

    public void onProgressChanged(String conversationId, int i) {
    }

    @Override
    public void onLeaveConversation(Conversation conversation) {
    }

    /**
     * The four LifeCycleMonitor hooks are also no-ops, so a subclass can override any one of them
     * without providing the others.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
