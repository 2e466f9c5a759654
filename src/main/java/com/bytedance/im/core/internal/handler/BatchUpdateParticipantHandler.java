/*
 * Sends a batch update of participants' role, with optional business ext, for one conversation. On
 * success it saves the returned participants to ConversationMemberCache and, when that save
 * succeeds, to ConversationManager. updateParticipants checks the conversation and the list before
 * sending and carries the conversation id in the packet args, where handleResponse reads it. The
 * response body is delivered right after the save is scheduled, so the caller can hear of success
 * before the stored members change. Each response is reported to ConversationSyncTask with the
 * conversation id.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.monitor.ConversationSyncTask;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.internal.db.ConversationMemberCache;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.utils.ConversationUtils;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.proto.BatchUpdateConversationParticipantRequestBody;
import com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.UpdateConversationParticipantResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BatchUpdateParticipantHandler extends RequestHandler<BatchUpdateConversationParticipantResponseBody> {
    public BatchUpdateParticipantHandler() {
        super(IMCMD.BATCH_UPDATE_CONVERSATION_PARTICIPANT.getValue());
    }

    public BatchUpdateParticipantHandler(ResultCallback2<BatchUpdateConversationParticipantResponseBody> st) {
        super(IMCMD.BATCH_UPDATE_CONVERSATION_PARTICIPANT.getValue(), st);
    }

    @Override
    public boolean isValidResponse(ImPacket response) {
        // Unlike the read-index handler, this does not check the packet or packet.response for
        // null, so handleResponse must receive a packet that carries a response.
        return response.response.body != null &&
                response.response.body.batch_update_conversation_participant_body != null;
    }

    @Override
    public void handleResponse(ImPacket packet, final Runnable callback) {
        // Set by updateParticipants as the only packet argument.
        final String conversationId = (String) packet.args[0];
        boolean isSuccess = packet.isSuccess() && isValidResponse(packet);
        if (isSuccess) {
            final BatchUpdateConversationParticipantResponseBody body = packet.response.body.batch_update_conversation_participant_body;
            final List<UpdateConversationParticipantResult> results = body.success_participants;
            // A missing or empty success list skips all storage but still delivers the body as a
            // success.
            if (results != null && !results.isEmpty()) {
                final List participants = new ArrayList<>();
                for (UpdateConversationParticipantResult r : results) {
                    // Null results and results without a participant are dropped before
                    // conversion.
                    if (r != null && r.participant != null) {
                        participants.add(ConversationUtils.toParticipant(conversationId, r.participant));
                    }
                }
                Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
                // Storage is skipped, and only logged, when the conversation is not loaded in
                // ConversationManager.
                if (conversation != null) {
                    // saveMembers runs through TaskExecutor; the callback pushes the participants
                    // into ConversationManager only when the save returned true, so a refused or
                    // null save leaves memory unchanged.
                    TaskExecutor.execute(new AsyncTask2() {
                        @Override
                        public Object onRun() {
                            Boolean result = ConversationMemberCache.saveMembers(conversationId, conversation.getConversationType(), participants);
                            return result;
                        }
                    }, new TaskCallback() {
                        @Override
                        public void onCallback(Object data) {
                            applyResult((Boolean) data);
                        }

                        private void applyResult(Boolean result) {
                            if (result != null && result) {
                                ConversationManager.getInstance().updateParticipants(participants);
                            }
                        }
                    });
                } else {
                    ImLogger.d("BatchUpdateMemberHandler try update member db, but conversation is null, convId:" + conversationId);
                }
            }
            // Delivery does not wait for the asynchronous save scheduled above.
            deliver(body);
            ConversationSyncTask.create(packet, true).addParam("conversation_id", conversationId).report();
        } else {
            // On failure the report is sent before the error is delivered, the reverse of the
            // success order.
            ConversationSyncTask.create(packet, false).addParam("conversation_id", conversationId).report();
            deliverTaskResult(packet);
        }
    }

    /**
     * An unknown conversation delivers error -1017 and a null or empty participant list delivers
     * -1015, both without sending a request.
     */
    public void updateParticipants(String conversationId, List<Long> participants, int role, Map<String, String> bizExt) {
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation == null) {
            deliverTaskResult(ImPacket.createError(-1017));
        } else if (participants == null || participants.isEmpty()) {
            deliverTaskResult(ImPacket.createError(-1015));
        } else {
            BatchUpdateConversationParticipantRequestBody.Builder builder = new BatchUpdateConversationParticipantRequestBody.Builder()
                    .conversation_id(conversationId)
                    .conversation_short_id(conversation.getConversationShortId())
                    .conversation_type(conversation.getConversationType())
                    .participants(participants).role(role);
            // biz_ext is set only when a map is given, so the field stays unset otherwise.
            if(bizExt != null) {
                builder.biz_ext(bizExt);
            }
            RequestBody requestBody = new RequestBody.Builder()
                    .batch_update_conversation_participant_body(builder.build())
                    .build();
            // The conversation's inbox type selects where the request goes; the conversation id
            // rides in the args for handleResponse.
            sendWithInbox(conversation.getInboxType(), requestBody, null, new Object[]{conversationId});
        }
    }
}
