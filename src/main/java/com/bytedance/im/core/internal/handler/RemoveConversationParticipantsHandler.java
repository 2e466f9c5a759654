/*
 * Removes members from a conversation on the server and applies the outcome to local storage.
 * removeParticipants builds the request from the local conversation and passes the conversation id
 * and uid list as request parameters. handleResponse reads them back and drops the uids the server
 * reported as failed. On TaskExecutor it then deletes the rest from ConversationMemberCache and
 * lowers the stored member count. In its callback it updates ConversationManager, announces the
 * removed members, delivers them to the observer and runs the request callback. A failed reply
 * only delivers the error, runs the callback and reports an unsuccessful sync.
 */
package com.bytedance.im.core.internal.handler;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.monitor.ConversationSyncTask;
import com.bytedance.im.core.proto.ConversationOperationStatus;
import com.bytedance.im.core.proto.ConversationRemoveParticipantsRequestBody;
import com.bytedance.im.core.proto.ConversationRemoveParticipantsResponseBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RemoveConversationParticipantsHandler extends RequestHandler<List<com.bytedance.im.core.model.ConversationParticipant>> {

    public RemoveConversationParticipantsHandler() {
        super(IMCMD.REMOVE_CONVERSATION_PARTICIPANTS.getValue());
    }

    public RemoveConversationParticipantsHandler(com.bytedance.im.core.client.callback.ResultCallback2<List<com.bytedance.im.core.model.ConversationParticipant>> observer) {
        super(IMCMD.REMOVE_CONVERSATION_PARTICIPANTS.getValue(), observer);
    }

    @Override
    public boolean isValidResponse(com.bytedance.im.core.internal.request.ImPacket packet) {
        // Any status other than OP_SUCCEED counts as a failure, even when the packet itself
        // succeeded.
        return packet.response.body != null
                && packet.response.body.conversation_remove_participants_body != null
                && packet.response.body.conversation_remove_participants_body.status != null
                && packet.response.body.conversation_remove_participants_body.status == ConversationOperationStatus.OP_SUCCEED.getValue();
    }

    /**
     * Builds bare participants that carry only uid and conversation id, skipping null uids; for
     * example, [5, null, 7] gives two participants. Returns null for an empty conversation id or
     * an empty uid list.
     */
    public List<com.bytedance.im.core.model.ConversationParticipant> createParticipants(String conversationId, List<Long> uids) {
        if (TextUtils.isEmpty(conversationId) || uids == null || uids.isEmpty()) {
            return null;
        }
        List<com.bytedance.im.core.model.ConversationParticipant> result = new ArrayList<>();
        for (Long uid : uids) {
            if (uid == null) {
                continue;
            }
            com.bytedance.im.core.model.ConversationParticipant p = new com.bytedance.im.core.model.ConversationParticipant();
            p.setUid(uid);
            p.setConversationId(conversationId);
            result.add(p);
        }
        return result;
    }

    @Override
    public void handleResponse(final com.bytedance.im.core.internal.request.ImPacket packet, final Runnable callback) {
        boolean ok = packet.isSuccess() && isValidResponse(packet);
        // A failure leaves local data untouched; the callback still runs so the request completes.
        if (!ok) {
            deliverTaskResult(packet);
            callback.run();
            ConversationSyncTask.create(packet, false).report();
            return;
        }
        // The order matches the sendWithInbox call in removeParticipants: conversation id first,
        // then the uid list.
        final String conversationId = (String) packet.params[0];
        final List<Long> uids = (List<Long>) packet.params[1];
        final ConversationRemoveParticipantsResponseBody body = packet.response.body.conversation_remove_participants_body;
        TaskExecutor.execute(new AsyncTask2<Pair<com.bytedance.im.core.model.Conversation, List<com.bytedance.im.core.model.ConversationParticipant>>>() {
            @Override
            public Pair<com.bytedance.im.core.model.Conversation, List<com.bytedance.im.core.model.ConversationParticipant>> onRun() {
                if (body.failed_participants != null) {
                    // Changes the list read from packet.params[1]; for example, uids [1, 2, 3]
                    // with failed [2] leave [1, 3] to remove locally.
                    uids.removeAll(body.failed_participants);
                }
                // When every uid failed, nothing changes locally and null is returned, so the
                // callback delivers null and reports no sync.
                if (uids.size() > 0) {
                    // Members are read before the delete so that the removed rows can still be
                    // reported to listeners.
                    List<com.bytedance.im.core.model.ConversationParticipant> members = com.bytedance.im.core.internal.db.ConversationMemberCache.getMembers(conversationId, uids);
                    int deleteCount = com.bytedance.im.core.internal.db.ConversationMemberCache.deleteMembers(conversationId, uids);
                    com.bytedance.im.core.model.Conversation conversation = com.bytedance.im.core.internal.db.ConversationCache.getConversation(conversationId);
                    if (conversation != null && deleteCount > 0) {
                        // The count drops only by the rows actually deleted and never below zero;
                        // for example, a stored count of 3 with 5 deletions gives 0.
                        conversation.setMemberCount(Math.max(0, conversation.getMemberCount() - deleteCount));
                        com.bytedance.im.core.internal.db.ConversationCache.saveConversation(conversation);
                    }
                    // Falls back to bare participants when the cache held no rows for the removed
                    // uids.
                    if (members == null || members.isEmpty()) {
                        members = createParticipants(conversationId, uids);
                    }
                    return new Pair<>(conversation, members);
                }
                return null;
            }
        }, new TaskCallback<Pair<com.bytedance.im.core.model.Conversation, List<com.bytedance.im.core.model.ConversationParticipant>>>() {
            @Override
            public void onCallback(Pair<com.bytedance.im.core.model.Conversation, List<com.bytedance.im.core.model.ConversationParticipant>> ret) {
                if (ret != null) {
                    if (ret.first != null) {
                        // The conversation is pushed to ConversationManager, with reason 8, only
                        // when a stored copy was found.
                        com.bytedance.im.core.model.ConversationManager.getInstance().updateConversation(ret.first, 8);
                    }
                    List<com.bytedance.im.core.model.ConversationParticipant> participants = ret.second;
                    com.bytedance.im.core.model.ConversationManager.getInstance().onMembersRemoved(participants);
                    ConversationSyncTask.create(packet, true).report();
                }
                // Delivery and the request callback happen in this order whether or not anything
                // was removed locally.
                deliver(ret == null ? null : ret.second);
                callback.run();
            }
        });
    }

    public long removeParticipants(String conversationId, List<Long> participants, Map<String, String> ext, com.bytedance.im.core.internal.request.RequestObserver observer) {
        if (participants == null || participants.isEmpty()) {
            // An empty list returns -1 and sends nothing; a conversation not loaded locally also
            // delivers error -1017. Otherwise the value from sendWithInbox is returned.
            return -1;
        }
        com.bytedance.im.core.model.Conversation conversation = com.bytedance.im.core.model.ConversationManager.getInstance().getConversation(conversationId);
        if (conversation == null) {
            deliverTaskResult(com.bytedance.im.core.internal.request.ImPacket.createError(-1017));
            return -1;
        }
        // Short id, type and inbox type come from the local conversation; biz_ext is set only when
        // ext is not null.
        ConversationRemoveParticipantsRequestBody.Builder builder = new ConversationRemoveParticipantsRequestBody.Builder()
                .conversation_id(conversationId)
                .conversation_short_id(conversation.getConversationShortId())
                .conversation_type(conversation.getConversationType())
                .participants(participants);
        if (ext != null) {
            builder.biz_ext(ext);
        }
        ConversationRemoveParticipantsRequestBody body = builder.build();
        RequestBody requestBody = new RequestBody.Builder().conversation_remove_participants_body(body).build();
        // conversationId and participants become packet.params[0] and packet.params[1], which
        // handleResponse reads back.
        return sendWithInbox(conversation.getInboxType(), requestBody, observer, conversationId, participants);
    }
}
