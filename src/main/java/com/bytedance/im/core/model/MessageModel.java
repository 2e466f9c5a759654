/*
 * Offers static entry points for message operations. Sending, resending, drafts and loading go to
 * HandlerCenter. Forwarding, updating, read marking and deleting act on MessageCache directly, and
 * checkFlag reads the message's ext. Where a callback is passed it gets the result, and a null
 * callback is skipped.
 */
package com.bytedance.im.core.model;

import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.handler.HandlerCenter;
import com.bytedance.im.core.internal.utils.MessageProcessor;

import java.util.List;
import java.util.Map;

/**
 * The message operations of the SDK: send, resend, store, load, delete and mark read.
 */
public final class MessageModel {
    private MessageModel() {
    }

    public static void sendMessage(Message2 message, ResultCallback2<Message2> callback) {
        HandlerCenter.getInstance().sendMessage(message, callback);
    }

    public static void resendMessage(Message2 message, ResultCallback2<Message2> callback) {
        // Resending takes the same path as a first send.
        HandlerCenter.getInstance().sendMessage(message, callback);
    }

    /** Stores the message as it stands, without sending it. */
    public static void forwardMessage(Message2 message, ResultCallback2<Message2> callback) {
        // An update is tried first, and an insert only when the update returns false, so an
        // already stored message is overwritten rather than duplicated.
        boolean saved = MessageCache.updateMessage(message) || MessageCache.insertMessage(message);
        if (callback != null) {
            if (saved) {
                callback.onSuccess(message);
            } else {
                callback.onFailure(ImError.create().withMessage("message not saved").error);
            }
        }
    }

    public static void updateMessage(Message2 message, ResultCallback2<Message2> callback) {
        boolean updated = MessageCache.updateMessage(message);
        if (callback != null) {
            if (updated) {
                callback.onSuccess(message);
            } else {
                callback.onFailure(ImError.create().withMessage("message not found").error);
            }
        }
    }

    public static void sendDraft(ConversationUpdateEvent event, ResultCallback2<ConversationUpdateEvent> callback) {
        HandlerCenter.getInstance().sendReceipt(event, callback);
    }

    /** Removes the stored message and tells the message listeners; the conversation's last message, it gives way to the newest one left. */
    public static void deleteMessage(Message2 message, ConversationMemberManager conversation) {
        if (MessageCache.deleteMessage(message)) {
            MessageProcessor.getInstance().onMessageRecalled(message);
            Conversation owner = ConversationManager.getInstance().getConversation(message.getConversationId());
            // The last message is matched by uuid, and its replacement is the first row
            // queryMessages returns with limit 1, or null when the conversation is left empty.
            if (owner != null && owner.getLastMessage() != null && message.getUuid().equals(owner.getLastMessage().getUuid())) {
                List<Message2> newest = MessageCache.queryMessages(owner.getConversationId(), 1);
                owner.setLastMessage(newest.isEmpty() ? null : newest.get(0));
                ConversationManager.getInstance().updateConversation(owner, 2);
            }
        }
    }

    public static void checkFlag(MessageFlag flag, ResultCallback2<Boolean> callback) {
        Map<String, String> ext = flag.message != null ? flag.message.getExt() : null;
        // Only the ext values "1" and "true" count as set. A null message, a null key or any other
        // value yields false, which is still delivered through onSuccess.
        boolean set = ext != null && flag.key != null && ("1".equals(ext.get(flag.key)) || "true".equals(ext.get(flag.key)));
        if (callback != null) {
            callback.onSuccess(set);
        }
    }

    public static void loadMessage(long messageId, Conversation conversation, ResultCallback2<Message2> callback) {
        HandlerCenter.getInstance().sendToConversation(messageId, conversation, callback);
    }

    public static void setMessageRead(Message2 message, boolean read, ResultCallback2<Message2> callback) {
        // Read is stored as 1 and unread as 0, then saved through updateMessage, so a message that
        // was never stored fails with "message not found".
        message.setReadStatus(read ? 1 : 0);
        updateMessage(message, callback);
    }
}
