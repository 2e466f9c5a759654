/*
 * Marks a conversation as read. markRead runs on a background task: it clears the cached
 * conversation's unread state, saves it, notifies the read-state and message caches, and sends a
 * mark-read request. Its callback then copies the new read fields onto the conversation held by
 * ConversationManager. requestMarkRead and doMark send a request built from values the caller
 * supplies, without touching local state. Every response is accepted and ignored.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.UnreadCounter;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.db.ReadStateCache;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MarkConversationReadRequestBody;
import com.bytedance.im.core.proto.RequestBody;

final public class MarkConversationReadHandler extends RequestHandler {

    public MarkConversationReadHandler() {
        super(IMCMD.MARK_CONVERSATION_READ_V3.getValue());
    }

    public void markRead(final String conversationId) {
        TaskExecutor.execute(new AsyncTask2() {
            @Override
            public Object onRun() {
                Conversation conversation = ConversationCache.getConversation(conversationId, false);
                // Only a conversation with unread content goes on, meaning its last message index
                // is ahead of its read index or its unread count is nonzero. Otherwise the task
                // returns null and the callback changes nothing.
                if (conversation != null
                        && (conversation.getLastMessageIndex() > conversation.getReadIndex() || conversation.getUnreadCount() != 0)) { // 只处理有未读的会话
                    //合成已读相关的状态-变化
                    long totalUnread = -1;
                    // This must run before the unread count is zeroed, because it subtracts the
                    // conversation's old count: a total of 10 with 3 unread here sends 7. When the
                    // option is off, -1 stays, and doRequest then leaves total_unread_count out.
                    if (ImClient.inst().getOptions().totalUnreadEnabled) {
                        totalUnread = UnreadCounter.inst().getTotalUnreadCount() - conversation.getUnreadCount();
                    }
                    conversation.setUnreadCount(0); // 未读清零
                    // The read index, the v2 read index and the read badge count each catch up to
                    // their latest values, so nothing below them counts as unread.
                    conversation.setReadIndex(conversation.getLastMessageIndex());
                    conversation.setReadIndexV2(conversation.getMaxIndexV2());
                    conversation.setReadBadgeCount(conversation.getBadgeCount());

                    conversation.setUnreadSelfMentionedMessages(null);
                    conversation.setUnreadGroupOwnerMessages(null);

                    // The caches are notified and the request is sent only if the update succeeds.
                    // On failure the task returns null, so the business-layer copy keeps its old
                    // state.
                    if (ConversationCache.updateConversation(conversation)) {
                        ReadStateCache.onConversationRead(conversationId);
                        MessageCache.onConversationRead(conversationId);
                        // doRequest reads the read index that was just set, so it reports the last
                        // message as the read position.
                        doRequest(conversation, totalUnread);
                        return conversation; //这里要更新到业务已读状态
                    }
                }
                return null;
            }
        }, new TaskCallback() {
            @Override
            public void onCallback(Object o) {
                // o is the updated conversation, or null when nothing changed; syncLocalState
                // ignores null.
                syncLocalState((Conversation) o);
            }

            public void syncLocalState(Conversation conversation) {
                ///这里只需要做同步业务层已读状态
                if (conversation != null) {
                    // The copy held by ConversationManager is a separate object from the cached
                    // one. If the manager has no copy for this id, nothing is synced.
                    Conversation conv = ConversationManager.inst().getConversation(conversationId);
                    if (conv != null) {
                        conv.setUnreadCount(conversation.getUnreadCount());
                        conv.setReadIndex(conversation.getReadIndex());
                        conv.setReadIndexV2(conversation.getReadIndexV2());
                        conv.setReadBadgeCount(conversation.getReadBadgeCount());
                        // A positive read badge count also sets a flag in the conversation's local
                        // extension map.
                        if (conv.getReadBadgeCount() > 0) {
                            conv.getLocalExt().put("s:read_badge_count_update", "1");
                        }
                        conv.setUnreadSelfMentionedMessages(conversation.getUnreadSelfMentionedMessages());
                        conv.setUnreadGroupOwnerMessages(conversation.getUnreadGroupOwnerMessages());
                        ConversationManager.inst().updateConversation(conv, 3);
                    }
                }
            }
        });
    }


    public void requestMarkRead(Conversation conversation, long totalUnreadCount) {
        // Resends the conversation's current read fields with the last message's id. The id is 0
        // when there is no last message.
        doMark(conversation, conversation.getReadIndex(), conversation.getReadIndexV2(), conversation.getReadBadgeCount(),
                totalUnreadCount, (conversation.getLastMessage() != null) ? conversation.getLastMessage().getMsgId() : 0);
    }

    public void doRequest(Conversation conversation, long totalUnreadCount) {
        // This looks up the message at the read index to report its server id. If that message is
        // not cached, the id stays 0 and server_message_id is left out of the request.
        Message2 msg = MessageCache.getMessageByIndex(conversation.getConversationId(), conversation.getReadIndex());
        long uniReadMsgId = 0;
        if (msg != null) {
            uniReadMsgId = msg.getMsgId();
        }
        // Local conversations are only logged and never sent. The message lookup above still runs
        // first.
        if (conversation.isLocal()) {
            ImLogger.d("MarkConversationReadHandler doRequest local:" + conversation.getConversationId());
            return;
        }
        MarkConversationReadRequestBody.Builder builder = new MarkConversationReadRequestBody.Builder()
                .conversation_id(conversation.getConversationId())
                .conversation_short_id(conversation.getConversationShortId())
                .conversation_type(conversation.getConversationType())
                .read_message_index(conversation.getReadIndex())
                .ticket(conversation.getTicket())
                .read_message_index_v2(conversation.getReadIndexV2())
                .read_badge_count(conversation.getReadBadgeCount())
                .conv_unread_count(conversation.getUnreadCount());

        if (totalUnreadCount >= 0) {
            builder.total_unread_count(totalUnreadCount);
        }

        if (uniReadMsgId > 0) {
            builder.server_message_id(uniReadMsgId);
        }
        RequestBody sd = new RequestBody.Builder()
                .mark_conversation_read_body(builder.build())
                .build();
        // The request is sent with no per-request callback; handleResponse does nothing in any
        // case.
        sendWithInbox(conversation.getInboxType(), sd, null);
    }

    /**
     * Unlike doRequest, this always sends an unread count of 0 and always sets total_unread_count
     * and server_message_id, even when they are negative or 0.
     */
    public void doMark(Conversation conversation, long readIndex, long readIndexV2,
                       int readBadgeCount, long totalUnreadCount, long serverMessageId) {
        if (conversation.isLocal()) {
            ImLogger.d("MarkConversationReadHandler doMark local:" + conversation.getConversationId());
            return;
        }
        MarkConversationReadRequestBody.Builder builder = new MarkConversationReadRequestBody.Builder()
                .conversation_id(conversation.getConversationId())
                .conversation_short_id(conversation.getConversationShortId())
                .conversation_type(conversation.getConversationType())
                .ticket(conversation.getTicket())
                .read_message_index(readIndex)
                .read_message_index_v2(readIndexV2)
                .read_badge_count(readBadgeCount)
                .conv_unread_count(0L)
                .total_unread_count(totalUnreadCount)
                .server_message_id(serverMessageId);
        RequestBody sd = new RequestBody.Builder()
                .mark_conversation_read_body(builder.build())
                .build();
        sendWithInbox(conversation.getInboxType(), sd, null);
    }

    @Override
    public boolean isValidResponse(ImPacket response) {
        // Every packet counts as a valid response.
        return true;
    }

    @Override
    public void handleResponse(ImPacket response, Runnable callback) {
        //不处理响应结果
    }
}
