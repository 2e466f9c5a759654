package com.bytedance.im.core.internal.handler;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.utils.ConversationUtils;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.internal.utils.MessageProcessor;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageRepairInfo;
import com.bytedance.im.core.model.SyncState;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.MessageType;
import com.bytedance.im.core.proto.NewMessageNotify;

import java.util.Collections;
import java.util.UUID;

/**
 * Brings a message from the server into the local store: a message missing here is added, a
 * known one is updated when the server's copy is newer. As the handler of a new-message notify it
 * does this for the pushed message and moves its conversation on, one more unread for another's message new here.
 */
public class MessageRepairChecker extends RequestHandler<Message2> {

    public MessageRepairChecker() {
        super(IMCMD.NEW_MSG_NOTIFY.getValue());
    }

    protected MessageRepairChecker(int cmd) {
        super(cmd);
    }

    /**
     * Checks the body against the stored message (null for one deleted here). Messages loaded as
     * history (markRead) count as read; others keep the unread state of a newly received message.
     */
    public static MessageRepairInfo check(MessageBody body, boolean markRead, int source) {
        if (body == null || TextUtils.isEmpty(body.conversation_id)) {
            return null;
        }
        Message2 stored = body.server_message_id != null ? MessageCache.getMessageByServerId(body.server_message_id) : null;
        String uuid = body.ext != null ? body.ext.get("s:client_message_id") : null;
        if (stored == null && !TextUtils.isEmpty(uuid)) {
            stored = MessageCache.getMessage(uuid);
        }
        if (stored != null && stored.isDeleted()) {
            return null;
        }
        MessageRepairInfo info = new MessageRepairInfo();
        if (stored == null) {
            Message2 message = ConversationUtils.buildMessage(TextUtils.isEmpty(uuid) ? UUID.randomUUID().toString() : uuid, null, body);
            message.setReadStatus(markRead ? 1 : 0);
            info.message = message;
            info.repaired = MessageCache.insertMessage(message);
            info.needRepair = true;
            info.shouldNotify = info.repaired && !markRead;
        } else {
            long version = body.version != null ? body.version : 0L;
            if (version > stored.getVersion()) {
                int readStatus = stored.getReadStatus();
                ConversationUtils.buildMessage(null, stored, body);
                stored.setReadStatus(markRead ? 1 : readStatus);
                info.needRepair = MessageCache.updateMessage(stored);
            }
            info.message = stored;
        }
        ImLogger.d("MessageRepairChecker check source:" + source + ", repaired:" + info.repaired + ", needRepair:" + info.needRepair);
        return info;
    }

    /** As check, with one local ext entry put on the message before it is stored. */
    public static MessageRepairInfo check(MessageBody body, boolean markRead, Pair<String, String> localExt, int source) {
        MessageRepairInfo info = check(body, markRead, source);
        if (info != null && info.message != null && localExt != null) {
            info.message.getLocalExt().put(localExt.first, localExt.second);
            MessageCache.updateMessage(info.message);
        }
        return info;
    }

    /**
     * Moves the conversation on to its latest message and the server's badge count; the unread
     * count follows the badge count less what was already read. A badge count comes with the
     * message it counts up to, and one that comes with a message older than the conversation's
     * latest is left, as the conversation holds a newer count.
     */
    public static void repair(Conversation conversation, Message2 lastMessage, Integer badgeCount, int source) {
        if (conversation == null) {
            return;
        }
        if (lastMessage != null && lastMessage.getOrderIndex() >= conversation.getLastMessageOrderIndex()) {
            conversation.setLastMessage(lastMessage);
            conversation.setLastMessageIndex(lastMessage.getIndex());
            conversation.setLastMessageOrderIndex(lastMessage.getOrderIndex());
            conversation.setMaxIndexV2(lastMessage.getIndexInConversationV2());
            conversation.setUpdatedTime(lastMessage.getCreatedAt());
        }
        if (badgeCount != null && (lastMessage == null || conversation.getLastMessage() == lastMessage)) {
            conversation.setBadgeCount(badgeCount);
            conversation.setUnreadCount(Math.max(0, badgeCount - conversation.getReadBadgeCount()));
        }
        ImLogger.d("MessageRepairChecker repair source:" + source + ", conversation:" + conversation.getConversationId());
        ConversationCache.updateConversation(conversation);
    }

    /** Received messages are handled one at a time, in order, so a message pushed twice is stored and counted once. */
    @Override
    public ExecuteMode getType() {
        return ExecuteMode.RECEIVE_MESSAGE;
    }

    /** Called before a notified conversation is moved on to its new message. */
    protected void onConversationNotified(Conversation conversation) {
    }

    @Override
    public boolean isValidResponse(ImPacket packet) {
        return packet != null && packet.response != null && packet.response.body != null
                && packet.response.body.has_new_message_notify != null
                && packet.response.body.has_new_message_notify.message != null;
    }

    @Override
    public void handleResponse(ImPacket packet, Runnable complete) {
        if (isValidResponse(packet) && Integer.valueOf(MessageType.MESSAGE_TYPE_READ_COMMAND.getValue()).equals(packet.response.body.has_new_message_notify.message.message_type)) {
            // Another member's read: not a message of the chat, its read indexes are asked of the server.
            ReadCommandDispatcher.getInstance().handleReadCommand(ConversationUtils.buildMessage(null, null, packet.response.body.has_new_message_notify.message));
        } else if (isValidResponse(packet)) {
            NewMessageNotify notify = packet.response.body.has_new_message_notify;
            MessageRepairInfo info = check(notify.message, false, 3);
            if (info != null && info.message != null) {
                Conversation conversation = ConversationManager.getInstance().getConversation(notify.conversation_id);
                if (conversation != null) {
                    onConversationNotified(conversation);
                    repair(conversation, info.message, info.shouldNotify && !info.message.isSelf() ? conversation.getReadBadgeCount() + (int) conversation.getUnreadCount() + 1 : null, 3);
                    ConversationManager.getInstance().updateConversation(conversation, 2);
                    if (conversation.isGroupChat() && Integer.valueOf(1002).equals(notify.message.message_type)) {
                        // The server's tip in a group tells of a change to it (a rename, new members): its info is asked anew.
                        HandlerCenter.getInstance().queryConversationFromServer(notify.conversation_id, true, null);
                    }
                } else {
                    // A new chat's first message: its conversation is asked of the server and kept. Each message
                    // pushed before the answer asks too: once the chat is held, it takes the held count, one more for a new message
                    // not the user's own (as a held chat's),
                    // and the held last message when that is the newer (the answers may come back out of order).
                    final Message2 message = info.message;
                    new GetConversationInfoListHandler(new com.bytedance.im.core.client.callback.ResultCallback2<java.util.List<Conversation>>() {
                        @Override
                        public void onSuccess(java.util.List<Conversation> result) {
                            Conversation held = ConversationManager.getInstance().getConversation(result.get(0).getConversationId());
                            Message2 last = held != null && held.getLastMessage() != null && held.getLastMessageOrderIndex() > message.getOrderIndex() ? held.getLastMessage() : message;
                            repair(result.get(0), last, held == null ? (message.isSelf() ? 0 : 1) : held.getReadBadgeCount() + (int) held.getUnreadCount() + (info.shouldNotify && !message.isSelf() ? 1 : 0), 3);
                            ConversationManager.getInstance().addConversation(result.get(0));
                        }

                        @Override
                        public void onFailure(com.bytedance.im.core.model.ImError error) {
                        }
                    }).sendBatched(0, Collections.singletonList(new com.bytedance.im.core.model.ConversationIdentifier(notify.conversation_id,
                            notify.message.conversation_short_id, notify.message.conversation_type)));
                }
                if (info.shouldNotify) {
                    final Message2 received = info.message;
                    HandlerCenter.getInstance().runOnMainThread(() -> MessageProcessor.getInstance().process(Collections.singletonList(received), 3, new SyncState()));
                } else if (info.needRepair && info.message.isRecalled()) {
                    // A held message pushed again as recalled: the open chat is told, as of the user's own recall.
                    final Message2 recalled = info.message;
                    HandlerCenter.getInstance().runOnMainThread(() -> MessageProcessor.getInstance().onMessageRecalled(recalled));
                }
                deliver(info.message);
            }
        }
        if (complete != null) {
            complete.run();
        }
    }
}
