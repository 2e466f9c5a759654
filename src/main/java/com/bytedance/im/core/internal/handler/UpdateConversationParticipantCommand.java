/*
 * Sends a request that changes one member of a conversation, either its role or its alias, and
 * handles the server's answer. Both send methods build the body from the conversation the manager
 * holds and pass the conversation id as the packet's only param, which handleResponse reads back.
 * On a failed or malformed answer a failed sync is reported and the packet goes to the caller. On
 * success a background task converts and stores the returned member, then the callback updates the
 * manager, reports success and delivers the member. onComplete runs once on each path, after the
 * result is handed over.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.monitor.ConversationSyncTask;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.internal.db.ConversationMemberCache;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestObserver;
import com.bytedance.im.core.internal.utils.ConversationUtils;
import com.bytedance.im.core.proto.ConversationOperationStatus;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.Participant;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.UpdateConversationParticipantRequestBody;

import java.util.Collections;
import java.util.Map;

/**
 * Typed on ConversationParticipant: that is the value deliver hands to the callback given in the
 * second constructor.
 */
public final class UpdateConversationParticipantCommand extends RequestHandler<ConversationParticipant> {

    public UpdateConversationParticipantCommand() {
        super(IMCMD.UPDATE_CONVERSATION_PARTICIPANT.getValue());
    }

    public UpdateConversationParticipantCommand(ResultCallback2<ConversationParticipant> callback) {
        super(IMCMD.UPDATE_CONVERSATION_PARTICIPANT.getValue(), callback);
    }

    @Override
    public boolean isValidResponse(ImPacket packet) {

        // True only when every level down to the participant is present and the status equals
        // OP_SUCCEED. The null check on status has to stay ahead of the comparison that reads it.
        return
                packet.response.body != null
                        && packet.response.body.update_conversation_participant_body != null
                        && packet.response.body.update_conversation_participant_body.status != null
                        && packet.response.body.update_conversation_participant_body.status == ConversationOperationStatus.OP_SUCCEED.getValue()
                        && packet.response.body.update_conversation_participant_body.participant != null;
    }

    @Override
    public void handleResponse(ImPacket packet, final Runnable onComplete) {
        // Set by updateParticipantRole or updateParticipantAlias. It is read before the validity
        // check so that the failure report can carry it as well.
        final String conversationId = (String) packet.params[0];
        // The transport check comes first, so isValidResponse only looks at the body when the
        // packet itself succeeded.
        if (!packet.isSuccess() || !isValidResponse(packet)) {
            ConversationSyncTask.create(packet, false).put("conversation_id", conversationId).report();
            // The failed packet itself is passed to the callback. The return keeps the success
            // path from running a second delivery.
            deliverTaskResult(packet);
            onComplete.run();
            return;
        }

        // Taken on the calling thread once the answer is known to be valid, so the task only works
        // on this reference.
        final Participant participant = packet.response.body.update_conversation_participant_body.participant;
        TaskExecutor.execute(new AsyncTask2() {
            @Override
            public Object onRun() {
                return buildParticipant();
            }

            public ConversationParticipant buildParticipant() {
                ConversationParticipant result = ConversationUtils.toParticipant(conversationId, participant);
                Conversation c = ConversationManager.getInstance().getConversation(conversationId);
                // When the manager does not know the conversation, -1 is passed as the type. The
                // boolean from saveMembers decides the outcome: false makes the task return null
                // instead of the member.
                boolean isValidParticipant = ConversationMemberCache.saveMembers(conversationId, c == null ? -1 : c.getConversationType(), Collections.singletonList(result));

                if (!isValidParticipant) {
                    return null;
                }

                return result;
            }
        }, new TaskCallback() {
            @Override
            public void onCallback(Object o) {
                onParticipantReady((ConversationParticipant) o);
            }

            public void onParticipantReady(ConversationParticipant result) {
                // null here means saveMembers refused the member. The caller then gets an error
                // packet with code -3001, and no success is reported.
                if (result != null) {
                    // The manager's member list changes only after the store accepted the member,
                    // so memory follows what was saved.
                    ConversationManager.getInstance().updateMembers(Collections.singletonList(result));
                    ConversationSyncTask.create(packet, true).put("conversation_id", conversationId).report();
                    deliver(result);
                } else {
                    deliverTaskResult(ImPacket.fromErrorCode(-3001));
                }
                // Runs on both branches after delivery, so the handler finishes once per answer.
                onComplete.run();
            }
        });
    }

    /**
     * Takes the short id, type and inbox type from the manager's conversation. bizExt is optional
     * and is left out of the body when null. Returns whatever sendWithInbox returns.
     */
    public long updateParticipantRole(String conversationId, long userId, int role, Map<String, String> bizExt, RequestObserver observer) {
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        UpdateConversationParticipantRequestBody.Builder builder = new UpdateConversationParticipantRequestBody.Builder()
                .conversation_id(conversationId)
                .conversation_short_id(conversation.getConversationShortId())
                .conversation_type(conversation.getConversationType())
                .user_id(userId)
                .role(role);
        if (bizExt != null) {
            builder.biz_ext(bizExt);
        }
        UpdateConversationParticipantRequestBody body = builder.build();
        RequestBody requestBody = new RequestBody.Builder().update_conversation_participant_body(body).build();
        // The conversation id is the single param that handleResponse later reads as params[0].
        return sendWithInbox(conversation.getInboxType(), requestBody, observer, new Object[]{conversationId});
    }

    /**
     * Same request as the role change, but it sets alias together with is_alias_set true and
     * leaves the role unset.
     */
    public long updateParticipantAlias(String conversationId, long userId, String alias, Map<String, String> bizExt, RequestObserver observer) {
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        UpdateConversationParticipantRequestBody.Builder builder = new UpdateConversationParticipantRequestBody.Builder()
                .conversation_id(conversationId)
                .conversation_short_id(conversation.getConversationShortId())
                .conversation_type(conversation.getConversationType())
                .user_id(userId)
                .alias(alias)
                .is_alias_set(true);
        if (bizExt != null) {
            builder.biz_ext(bizExt);
        }

        UpdateConversationParticipantRequestBody body = builder.build();
        RequestBody requestBody = new RequestBody.Builder().update_conversation_participant_body(body).build();
        return sendWithInbox(conversation.getInboxType(), requestBody, observer, new Object[]{conversationId});
    }

}
