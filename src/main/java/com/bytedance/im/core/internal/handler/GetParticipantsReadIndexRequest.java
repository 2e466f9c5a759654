/*
 * Fetches each participant's read index for one conversation from the server. requestReadIndex
 * looks the conversation up in ConversationManager and fails at once when it is unknown or only
 * local. Otherwise it sends the request and attaches the conversation as the packet's first param.
 * handleResponse reads that conversation back to tag the sync report with its ID and type. It
 * delivers either the index list or the packet's error.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.monitor.ConversationSyncTask;
import com.bytedance.im.core.proto.GetConversationParticipantsReadIndexV3RequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.ParticipantReadIndex;
import com.bytedance.im.core.proto.RequestBody;

import java.util.List;

public class GetParticipantsReadIndexRequest extends
        RequestHandler<List<ParticipantReadIndex>> {

    public GetParticipantsReadIndexRequest() {
        super(IMCMD.GET_CONVERSATION_PARTICIPANTS_READ_INDEX_V3.getValue());
    }

    public GetParticipantsReadIndexRequest(ResultCallback2<List<ParticipantReadIndex>> callback) {
        super(IMCMD.GET_CONVERSATION_PARTICIPANTS_READ_INDEX_V3.getValue(), callback);
    }

    @Override
    public boolean isValidResponse(ImPacket response) {
        // The indexes list itself is not checked, so a valid response may deliver null.
        return response != null
                && response.response != null
                && response.response.body != null
                && response.response.body.participants_read_index_body != null;
    }

    public void requestReadIndex(String conversationId) {
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        // Unknown or local conversations are rejected without any network request, with error code
        // -1017.
        if (conversation == null || conversation.isLocal()) {
            deliverTaskResult(ImPacket.fromErrorCode(-1017));
            return;
        }
        GetConversationParticipantsReadIndexV3RequestBody body = new GetConversationParticipantsReadIndexV3RequestBody.Builder()
                .conversation_short_id(conversation.getConversationShortId())
                .conversation_type(conversation.getConversationType())
                .conversation_id(conversation.getConversationId())
                .build();
        RequestBody requestBody = new RequestBody.Builder().participants_read_index_body(body).build();
        // The conversation must be params[0]; handleResponse casts it back from there.
        sendWithInbox(conversation.getInboxType(), requestBody, null, new Object[]{conversation});
    }

    @Override
    public void handleResponse(ImPacket pkt, Runnable startTask) {
        boolean isSuccess = pkt.isSuccess() && isValidResponse(pkt);
        // Assumes the packet came from requestReadIndex, which is what puts a Conversation at
        // index 0.
        Conversation conv = (Conversation) pkt.params[0];
        String conversationId = conv.getConversationId();
        if (isSuccess) {
            deliver(pkt.response.body.participants_read_index_body.indexes);
        } else {
            deliverTaskResult(pkt);
        }
        // Reported after delivery, for both outcomes, with the conversation's ID and type added.
        ConversationSyncTask.create(pkt, isSuccess).put("conversation_id", conversationId)
                .put("conversation_type", conv.getConversationType()).report();
    }

}
