/*
 * Callback interface for the SDK's message events: received, recalled, sent, inserted, queried,
 * loaded, updated and changed messages, plus conversation and member updates. An implementer must
 * supply all twelve methods, since none has a default body.
 */
package com.bytedance.im.core.model;

import java.util.List;
import java.util.Map;

/**
 * Message events of the SDK: received, recalled, sent, inserted, loaded and changed messages.
 */
public interface ConversationEventListener {
    void onReceiveMessage(Message2 message);

    void onRecallMessage(Message2 message);

    /**
     * isShadowMessage is passed along with the sent message as a separate flag.
     */
    void onMessageSent(Message2 message, boolean isShadowMessage);

    void onInsertMessages(List<Message2> messageList);

    void onQueryMessages(List<Message2> messageList, boolean isActive);

    void onUpdateMessages(List<Message2> changeMessageList, boolean isSingle);

    /**
     * The int in the second place is named lastMessage but is a number, not a message.
     */
    void onReceiveMessages(List<Message2> messageList, int lastMessage, SyncState syncState);

    void onLoadMessages(List<Message2> messageList, int lastMessage, String changedKey);

    void onSendMessage(int code, Message2 message);

    /**
     * changeInfo carries the send path and the per-stage costs, in milliseconds.
     */
    void onMessageChanged(int code, Message2 message, ConversationChangeInfo changeInfo);

    void onConversationUpdate(int code, ConversationUpdateEvent updateEvent);

    void onUpdateMessageMembers(Message2 message, Map<String, List<ConversationMember>> addedMembers,
            Map<String, List<ConversationMember>> removedMembers);
}
