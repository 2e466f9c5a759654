/*
 * Adapts the library's conversation event listener so implementors override only the message
 * events they need, since every callback defaults to doing nothing. It also adds two callbacks
 * that are not marked @Override: a marker change and a reset.
 */
package com.bytedance.ies.im.core.api.callback;

import com.bytedance.im.core.model.ConversationChangeInfo;
import com.bytedance.im.core.model.ConversationEventListener;
import com.bytedance.im.core.model.ConversationMember;
import com.bytedance.im.core.model.ConversationUpdateEvent;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.SyncState;
import com.bytedance.ies.im.core.api.reboot.DefaultConfig;

import java.util.List;
import java.util.Map;

/**
 * 消息的监听器，监听Message类型的消息事件，可以根据需要进行选择性实现
 */
public interface MessageListener extends ConversationEventListener {
    @Override
    default void onReceiveMessage(Message2 message) {

    }

    @Override
    default void onRecallMessage(Message2 message) {
    }

    @Override
    default void onMessageSent(Message2 message, boolean isShadowMessage) {
    }

    @Override
    default void onInsertMessages(List<Message2> messageList) {
    }

    default void onMarkerChanged(String marker, List<DefaultConfig> configs, boolean slowDown) {
    }

    @Override
    default void onQueryMessages(List<Message2> messageList, boolean isActive) {
    }

    @Override
    default void onUpdateMessages(List<Message2> changeMessageList, boolean isSingle) {

    }

    /**
     * Batch variant: besides the list it passes an int lastMessage and the sync state.
     */
    @Override
    default void onReceiveMessages(List<Message2> messageList, int lastMessage, SyncState syncState) {

    }

    @Override
    default void onLoadMessages(List<Message2> messageList, int lastMessage, String changedKey) {

    }

    default void onReset() {
    }

    @Override
    default void onSendMessage(int code, Message2 message) {

    }

    @Override
    default void onMessageChanged(int code, Message2 message, ConversationChangeInfo changeInfo) {

    }

    @Override
    default void onConversationUpdate(int code, ConversationUpdateEvent updateEvent) {

    }

    @Override
    default void onUpdateMessageMembers(Message2 message, Map<String, List<ConversationMember>> addedMembers, Map<String, List<ConversationMember>> removedMembers) {

    }
}
