/*
 * Requests the read index each participant has reached for a list of messages and turns the
 * response into one ReadIndexInfo per message. requestReadIndexes keeps only messages the current
 * user sent, builds the request from the conversations found locally and stores the kept messages
 * in the packet args. handleResponse reads those messages back through markSequence. The result or
 * the error is delivered directly on the main thread and posted through HandlerCenter otherwise.
 * Every response, successful or not, is reported to ConversationSyncTask.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.monitor.ConversationSyncTask;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.ReadIndexInfo;
import com.bytedance.im.core.internal.db.ConversationMemberCache;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.ThreadUtils;
import com.bytedance.im.core.proto.BatchGetConversationParticipantsReadIndexRequestBody;
import com.bytedance.im.core.proto.ConversationParticipantReadIndex;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.ParticipantReadIndex;
import com.bytedance.im.core.proto.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchGetReadIndexHandler extends RequestHandler<List<ReadIndexInfo>> {

    public BatchGetReadIndexHandler() {
        super(IMCMD.BATCH_GAT_CONVERSATION_PARTICIPANTS_READINDEX.getValue());
    }

    @Override
    public ExecuteMode getType() {
        // When CoreUtils.hasFlag(16) is true the handler runs in ExecuteMode.DEFAULT; otherwise it
        // keeps the mode chosen by RequestHandler.
        return CoreUtils.hasFlag(16) ? ExecuteMode.DEFAULT : super.getType();
    }

    public BatchGetReadIndexHandler(ResultCallback2<List<ReadIndexInfo>> st) {
        super(IMCMD.BATCH_GAT_CONVERSATION_PARTICIPANTS_READINDEX.getValue(), st);
    }

    @Override
    public boolean isValidResponse(ImPacket response) {
        // Checks every level from the packet down to the batch read-index body, so markSequence
        // can read that body without further null checks; the list inside the body is not checked
        // here.
        return response != null
                && response.response != null
                && response.response.body != null
                && response.response.body.batch_get_conversation_participants_readindex != null;
    }

    /**
     * Maps conversation id to its read-index entry, then, for each sent message whose conversation
     * has an entry, collects the other participants who have reached the message's index. A
     * message whose conversation is absent from the response yields no ReadIndexInfo, so the
     * result can be shorter than the input. If two entries share a conversation id, the later one
     * replaces the earlier in the map.
     */
    private List<ReadIndexInfo> markSequence(ImPacket response) {
        // args[0] is the sendMessages list that requestReadIndexes put into the packet; the cast
        // is unchecked.
        List<Message2> sequenceMessages = (List<Message2>) response.args[0];
        Map<String, ConversationParticipantReadIndex> indexMap = new HashMap<>();
        List<ReadIndexInfo> readyMessages = new ArrayList<>();
        for (ConversationParticipantReadIndex index : response.response.body.batch_get_conversation_participants_readindex.conversationParticipantsReadIndex) {
            indexMap.put(index.conversation_id, index);
        }
        for (Message2 message : sequenceMessages) {
            ConversationParticipantReadIndex participantReadIndex = indexMap.get(message.getConversationId());
            if (participantReadIndex != null) {
                List<Long> readList = new ArrayList<>();
                List<Long> memberIds = new ArrayList<>();
                Conversation conversation = ConversationManager.getInstance().getConversation(participantReadIndex.conversation_id);
                // Prefers the in-memory conversation's member list and falls back to
                // ConversationMemberCache when the conversation is missing or its list is null or
                // empty.
                if (conversation != null && conversation.getMemberIds() != null && conversation.getMemberIds().size() > 0) {
                    memberIds.addAll(conversation.getMemberIds());
                } else {
                    memberIds.addAll(ConversationMemberCache.getMembers(participantReadIndex.conversation_id));
                }
                // Boxing into Long selects List.remove(Object), so the current user's id is
                // removed by value rather than read as a position; only its first occurrence is
                // removed.
                memberIds.remove(Long.valueOf(ImClient.getInstance().account.getUserId()));
                for (ParticipantReadIndex readIndex : participantReadIndex.participantReadIndex) {
                    if (readIndex.user_id != ImClient.getInstance().account.getUserId()) {
                        // A locally assigned index must be strictly exceeded to count as read
                        if ("1".equals(message.getLocalExt().get("s:message_index_is_local"))) {
                            if (readIndex.index > message.getIndex()) {
                                readList.add(readIndex.user_id);
                            }
                        } else if (readIndex.index >= message.getIndex()) {
                            readList.add(readIndex.user_id);
                        }
                    }
                }
                // readList and memberIds are new for each message, so entries for messages in the
                // same conversation do not share lists.
                readyMessages.add(new ReadIndexInfo(readList, memberIds, participantReadIndex.conversation_id, message.getMsgId(), message.getSender()));
            }
        }
        return readyMessages;
    }

    @Override
    public void handleResponse(final ImPacket response, Runnable callback) {
        // Success needs both a successful packet and a complete body; otherwise the packet itself
        // is delivered as the failure result.
        final boolean isSuccess = response.isSuccess() && isValidResponse(response);
        if (ThreadUtils.isMainThread()) {
            if (isSuccess) {
                deliver(markSequence(response));
            } else {
                deliverTaskResult(response);
            }
        } else {
            // Off the main thread, markSequence runs on the current thread and only the delivery
            // is posted.
            if (isSuccess) {
                final List<ReadIndexInfo> readyMessages = markSequence(response);
                HandlerCenter.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(readyMessages);
                    }
                });
            } else {
                HandlerCenter.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        deliverTaskResult(response);
                    }
                });
            }
        }
        // The report runs immediately on every path, so on the posted paths it can happen before
        // the result is delivered.
        ConversationSyncTask.create(response, isSuccess).report();
    }

    @Override
    public boolean isSequenceRequired() {
        return true;
    }

    /**
     * Messages sent by others are skipped. A sent message whose conversation is not found locally
     * still goes into sendMessages, but adds no conversation id or short id to the request.
     */
    public void requestReadIndexes(List<Message2> messages, String requestFrom) {
        List<Message2> sendMessages = new ArrayList<>();
        List<String> conversationIds = new ArrayList<>();
        List<Long> shortIds = new ArrayList<>();
        // The request uses the inbox type of the last conversation found, or 0 when none is found;
        // a conversation's id is added once per message, so duplicates are possible.
        int inboxType = 0;
        for (Message2 message : messages) {
            if (message.getSender() != ImClient.getInstance().account.getUserId()) {
                continue;
            }
            sendMessages.add(message);
            String conversationId = message.getConversationId();
            Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
            if (conversation != null) {
                inboxType = conversation.getInboxType();
                conversationIds.add(conversationId);
                shortIds.add(conversation.getConversationShortId());
            }
        }
        BatchGetConversationParticipantsReadIndexRequestBody requestBody = new BatchGetConversationParticipantsReadIndexRequestBody.Builder()
                .conversation_id(conversationIds)
                .conversation_short_id(shortIds)
                .request_from(requestFrom)
                .build();
        // The kept messages travel in the packet args so that markSequence can match them to the
        // response; no observer is passed.
        sendWithInbox(inboxType, new RequestBody.Builder()
                .batch_get_conversation_participants_readindex(requestBody)
                .build(), null, new Object[]{sendMessages});
    }
}
