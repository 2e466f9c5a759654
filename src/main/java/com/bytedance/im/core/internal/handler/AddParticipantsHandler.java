/*
 * Sends a request to add user ids to a conversation and, on a successful reply, applies the result
 * to the local caches. addParticipants stores the short id in a field and builds the request
 * through buildAndSend. The conversation id and uid list passed to sendWithInbox come back in
 * handleResponse as the packet's first two args. On success a background task drops the uids the
 * server reported as failed, writes the remaining members with the sec uids from mapSecUids,
 * raises the cached member count and returns the conversation with the member list. Its callback
 * then notifies listeners, delivers the list and reports metrics.
 */
package com.bytedance.im.core.internal.handler;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.ConversationMemberCache;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestObserver;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.ConversationUtils;
import com.bytedance.im.core.monitor.ConversationSyncTask;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.proto.ConversationAddParticipantsRequestBody;
import com.bytedance.im.core.proto.ConversationAddParticipantsResponseBody;
import com.bytedance.im.core.proto.ConversationOperationStatus;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.SecUidPair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AddParticipantsHandler extends RequestHandler<List<ConversationParticipant>> {
    /**
     * Short id from the latest addParticipants call. It stays -1 until then, and only a positive
     * value lets handleResponse insert a placeholder conversation through markWaitInfo.
     */
    public long conversationShortId = -1L;

    public AddParticipantsHandler() {
        super(IMCMD.ADD_CONVERSATION_PARTICIPANTS.getValue());
    }

    public AddParticipantsHandler(ResultCallback2<List<ConversationParticipant>> callback) {
        super(IMCMD.ADD_CONVERSATION_PARTICIPANTS.getValue(), callback);
    }

    /**
     * Builds a uid-to-sec-uid map from the reply's sec_success_participants. Returns null for a
     * null reply or for a null or empty list. Pairs that are null or have a null uid are skipped,
     * and for a repeated uid the later pair wins.
     */
    public Map<Long, String> mapSecUids(ConversationAddParticipantsResponseBody result) {
        if (result == null) {
            return null;
        }
        List<SecUidPair> secPairs = result.sec_success_participants;
        if (secPairs == null || secPairs.isEmpty()) {
            return null;
        }
        Map<Long, String> secUids = new HashMap<>();
        for (SecUidPair secPair : secPairs) {
            if (secPair == null || secPair.uid == null) {
                continue;
            }
            secUids.put(secPair.uid, secPair.sec_uid);
        }
        return secUids;
    }

    /**
     * Inserts a placeholder single-chat conversation with the member flag on and the local ext key
     * s:conv_wait_info set to "1". Its short id is the one stored by addParticipants.
     */
    public void markWaitInfo(String conversationId) {
        Conversation conversation = new Conversation();
        conversation.setConversationId(conversationId);
        conversation.setConversationShortId(conversationShortId);
        conversation.setConversationType(ConversationType2.SINGLE_CHAT);
        conversation.setIsMember(true);
        Map<String, String> localExts = new HashMap<>();
        localExts.put("s:conv_wait_info", "1");
        conversation.setLocalExt(localExts);
        ConversationCache.insertConversation(conversation);
    }

    /**
     * A reply is valid only when its add-participants status is present and equals OP_SUCCEED; any
     * null along the chain makes it invalid.
     */
    @Override
    public boolean isValidResponse(ImPacket imPacket) {
        return imPacket.response.body != null
                && imPacket.response.body.conversation_add_participants_body!=null
                && imPacket.response.body.conversation_add_participants_body.status != null
                && imPacket.response.body.conversation_add_participants_body.status.intValue() == ConversationOperationStatus.OP_SUCCEED.getValue();
    }

    @Override
    public void handleResponse(ImPacket imPacket, Runnable completion) {
        Object[] args = imPacket.args;
        // Both the transport result and the status check must pass; otherwise the failure branch
        // delivers the packet as it is.
        boolean isSuccess = imPacket.isSuccess() && isValidResponse(imPacket);
        // The args are the conversation id and uid list given to sendWithInbox in buildAndSend.
        // totalCount is read before failed uids are removed, so it is the number requested.
        String conversationId = (String) args[0];
        List<Long> datas = (List) args[1];
        int totalCount = datas.size();
        if (isSuccess) {
            ConversationAddParticipantsResponseBody result = imPacket.response.body.conversation_add_participants_body;
            TaskExecutor.execute(new AsyncTask2<Pair<Conversation, List<ConversationParticipant>>>() {
                @Override
                public Pair<Conversation, List<ConversationParticipant>> onRun() {
                    return compute();
                }

                private Pair<Conversation, List<ConversationParticipant>> compute() {
                    // Removes the failed uids from the same list object held in args. Example: 5
                    // uids requested and 2 failed leaves 3, so the member count grows by 3 while
                    // total_count still reports 5.
                    if (result.failed_participants != null) {
                        datas.removeAll(result.failed_participants);
                    }
                    long newVersion = ConversationMemberCache.getMemberVersion(conversationId);
                    Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
                    // A positive short id with no conversation known to the manager leads to a
                    // placeholder row being inserted before the members are written.
                    if (conversationShortId > 0 && conversation == null) {
                        markWaitInfo(conversationId);
                    }
                    // Type -1 is passed when the manager returned no conversation, even if a
                    // placeholder was just inserted.
                    ConversationMemberCache.updateMembers(conversationId, conversation == null ? -1 : conversation.getConversationType(),
                            ConversationUtils.buildParticipants(conversationId, datas, mapSecUids(result), newVersion));
                    Conversation conv = ConversationCache.getConversation(conversationId);
                    if (conv != null) {
                        // The inbox type from the reply is copied onto the cached conversation
                        // before it is saved with the raised member count.
                        if (imPacket.response != null) {
                            conv.setInboxType(imPacket.response.inbox_type);
                        }
                        conv.setMemberCount(conv.getMemberCount() + datas.size());
                        ConversationCache.saveConversation(conv);
                    }
                    // This local participant list, not the reply body, becomes the second element
                    // of the returned pair.
                    List<ConversationParticipant> result = ConversationMemberCache.replaceMembers(conversationId, datas);
                    return new Pair<>(conv, result);
                }
            }, new TaskCallback<Pair<Conversation, List<ConversationParticipant>>>() {
                @Override
                public void onCallback(Pair<Conversation, List<ConversationParticipant>> data) {
                    // The update notification with code 1 is sent only when a cached conversation
                    // was found. Delivery, the participant notification and the report happen
                    // either way, and completion runs last.
                    if (data.first != null) {
                        ConversationManager.getInstance().notifyUpdate(data.first, 1);
                    }
                    deliverWithTask(data.second, imPacket);
                    ConversationManager.getInstance().notifyParticipantsChanged(data.second);
                    // count is the size of the member list returned by replaceMembers; total_count
                    // is the number of uids requested.
                    ConversationSyncTask.create(imPacket, true).addParam("conversation_id", conversationId).addParam("total_count", totalCount).addParam("count", data.second.size()).report();
                    completion.run();
                }
            });
        } else {
            // On failure the packet result is delivered and completion runs at once, before the
            // report, and no cache is changed.
            deliverTaskResult(imPacket);
            completion.run();
            ConversationSyncTask.create(imPacket, false).addParam("conversation_id", conversationId).addParam("total_count", totalCount).report();
        }
    }

    /**
     * Overload fixed to a single chat in inbox 0.
     */
    public long addParticipants(String conversationId, long conversationShortId, List<Long> uids, Map<String, String> bizExt) {
        this.conversationShortId = conversationShortId;
        return addParticipants(conversationId, conversationShortId, uids, ConversationType2.SINGLE_CHAT, 0, bizExt);
    }

    public long addParticipants(String conversationId, long conversationShortId, List<Long> uids, int conversationType, int inboxType, Map<String, String> bizExt) {
        this.conversationShortId = conversationShortId;
        return buildAndSend(conversationId, conversationShortId, uids, conversationType, inboxType, bizExt, null);
    }

    /**
     * Returns -1 without sending when uids is null or empty or the conversation id is empty;
     * otherwise it returns what sendWithInbox returns. bizExt is attached only when it is
     * non-null.
     */
    private long buildAndSend(String conversationId, long conversationShortId, List<Long> uids, int conversationType, int inboxType, Map<String, String> bizExt, RequestObserver observer) {
        if (uids != null && !uids.isEmpty() && !TextUtils.isEmpty(conversationId)) {
            ConversationAddParticipantsRequestBody.Builder addParticipantsRequestBodyBuilder = new ConversationAddParticipantsRequestBody.Builder()
                    .conversation_id(conversationId)
                    .conversation_short_id(conversationShortId)
                    .conversation_type(conversationType)
                    .participants(uids);
            if (bizExt != null) {
                addParticipantsRequestBodyBuilder.biz_ext(bizExt);
            }
            ConversationAddParticipantsRequestBody addParticipantsRequestBody = addParticipantsRequestBodyBuilder.build();
            return sendWithInbox(inboxType, new RequestBody.Builder().conversation_add_participants_body(addParticipantsRequestBody).build(), observer, conversationId, uids);
        }
        return -1L;
    }

}
