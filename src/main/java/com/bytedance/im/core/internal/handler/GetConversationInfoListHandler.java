/*
 * Fetches conversation details from the server and turns the reply into local Conversation
 * objects. sendBatched builds one request body per identifier on a background task and sends them
 * in groups through sendConversationInfoRequest, all under the same inbox type. When a reply
 * arrives, handleResponse checks it and converts each ConversationInfoV2 with markSequence. It
 * then hands the list to onConversations, or calls onFailure, which delivers to the observer and
 * reports a ConversationSyncTask. On the main thread the conversion runs on TaskExecutor; on any
 * other thread it runs at once and only the delivery is posted through HandlerCenter.
 */
package com.bytedance.im.core.internal.handler;

import android.util.Pair;

import com.bytedance.im.core.client.constant.ErrorCode;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.ConversationUtils;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.ThreadUtils;
import com.bytedance.im.core.monitor.ConversationSyncTask;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.GetConversationInfoListV2RequestBody;
import com.bytedance.im.core.proto.GetConversationInfoV2RequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;

import java.util.ArrayList;
import java.util.List;

public final class GetConversationInfoListHandler extends RequestHandler<List<com.bytedance.im.core.model.Conversation>> {

    /**
     * The observer receives the converted conversation list, or an error, through deliver and
     * deliverTaskResult.
     */
    public GetConversationInfoListHandler(com.bytedance.im.core.client.callback.ResultCallback2<List<com.bytedance.im.core.model.Conversation>> observer) {
        super(IMCMD.GET_CONVERSATION_INFO_LIST_V2.getValue(), observer);
    }

    @Override
    public ExecuteMode getType() {
        // When CoreUtils reports flag 262144 set, requests run in ExecuteMode.DEFAULT; otherwise
        // the base RequestHandler picks the mode.
        if (CoreUtils.hasFlag(262144)) {
            return ExecuteMode.DEFAULT;
        } else {
            return super.getType();
        }
    }

    @Override
    public boolean isValidResponse(com.bytedance.im.core.internal.request.ImPacket packet) {
        // A reply passes only when every level down to conversation_info_list is present; an empty
        // list still passes here and is treated as a failure later in onConversations.
        return packet.response != null && packet.response.body != null &&
                packet.response.body.get_conversation_info_list_v2_body != null &&
                packet.response.body.get_conversation_info_list_v2_body.conversation_info_list != null;
    }

    /**
     * The observer always gets INVALID_RESPONSE here, whatever error the packet itself carried,
     * and the sync is reported as unsuccessful.
     */
    public void onFailure(com.bytedance.im.core.internal.request.ImPacket packet) {
        deliverTaskResult(com.bytedance.im.core.internal.request.ImPacket.createError(ErrorCode.INVALID_RESPONSE));
        ConversationSyncTask.create(packet, false).report();
    }


    /**
     * Reads from ConversationManager for each entry, which is why handleResponse keeps it off the
     * main thread when it can; returns null for an empty reply list.
     */
    public List<com.bytedance.im.core.model.Conversation> markSequence(com.bytedance.im.core.internal.request.ImPacket packet) {
        List<ConversationInfoV2> infos = packet.response.body.get_conversation_info_list_v2_body.conversation_info_list;
        List<com.bytedance.im.core.model.Conversation> result = null;
        if (infos == null || infos.isEmpty()) {
            return null;
        }
        for (ConversationInfoV2 info : infos) {
            com.bytedance.im.core.model.Conversation conv = com.bytedance.im.core.model.ConversationManager.getInstance().getConversation(info.conversation_id);
            // Inbox type falls back from the server value to the local conversation's and then to
            // 0; for example, a null info.inbox_type with no local conversation gives 0.
            int inboxType = info.inbox_type != null ? info.inbox_type : (conv != null ? conv.getInboxType() : 0);
            // The local conversation's updated time is passed to convertConversationInfo as the
            // sequence, or 0 when no local copy exists.
            long sequence = (conv == null ? 0 : conv.getUpdatedTime());
            final Pair<com.bytedance.im.core.model.Conversation, ?> pair = ConversationUtils.convertConversationInfo(inboxType, sequence, info, true);
            // The list is created on the first entry, so a reply whose conversions all return null
            // yields an empty list, not null; onConversations treats both the same way.
            if (result == null) {
                result = new ArrayList<>();
            }
            if (pair != null) {
                result.add(pair.first);
            }
        }
        return result;
    }

    /**
     * Null or empty input sends nothing; otherwise the bodies are built and sent from a
     * TaskExecutor task, so the caller does not wait for the requests.
     */
    public void sendBatched(final int inboxType, final List<com.bytedance.im.core.model.ConversationIdentifier> identifierList) {
        if (identifierList == null || identifierList.isEmpty()) {
            return;
        }

        TaskExecutor.execute(new AsyncTask2<Object>() {
            @Override
            public Object onRun() {
                List<GetConversationInfoV2RequestBody> bodies = null;
                for (com.bytedance.im.core.model.ConversationIdentifier identifier : identifierList) {
                    GetConversationInfoV2RequestBody body = new GetConversationInfoV2RequestBody.Builder()
                            .conversation_id(identifier.conversationId)
                            .conversation_short_id(identifier.conversationShortId)
                            .conversation_type(identifier.conversationType)
                            .build();
                    if (bodies == null) {
                        bodies = new ArrayList<>();
                    }
                    bodies.add(body);
                    // كل دفعة تحتوي على 30 محادثة كحد أقصى
                    if (bodies.size() == 30) {
                        // After a full batch is sent, bodies is reset so the next identifier
                        // starts a new list; for example, 65 identifiers go out as 30, 30 and then
                        // 5.
                        sendConversationInfoRequest(inboxType, bodies);
                        bodies = null;
                    }
                }
                // Sends the last partial batch; when the count is an exact multiple of 30, bodies
                // is already null and no extra request is made.
                if (bodies != null && !bodies.isEmpty()) {
                    sendConversationInfoRequest(inboxType, bodies);
                }
                return null;
            }
        }, (java.util.concurrent.Executor) null);
    }

    /**
     * Each call wraps its bodies in one GetConversationInfoListV2RequestBody and sends it with no
     * extra observer under the given inbox type.
     */
    public void sendConversationInfoRequest(int inboxType, List<GetConversationInfoV2RequestBody> bodies) {
        RequestBody requestBody = new RequestBody.Builder()
                .get_conversation_info_list_v2_body(new GetConversationInfoListV2RequestBody(bodies))
                .build();
        sendWithInbox(inboxType, requestBody, null);
    }

    /**
     * A null or empty list delivers error -3001; otherwise the list reaches the observer before
     * ConversationManager.updateConversations stores it. The sync is reported as successful in
     * both cases, because the reply itself passed validation.
     */
    public void onConversations(com.bytedance.im.core.internal.request.ImPacket packet, List<com.bytedance.im.core.model.Conversation> conversations) {
        if (conversations == null || conversations.isEmpty()) {
            deliverTaskResult(com.bytedance.im.core.internal.request.ImPacket.createError(-3001));
        } else {
            deliver(conversations);
            com.bytedance.im.core.model.ConversationManager.getInstance().updateConversations(true, 5,
                    conversations.toArray(new com.bytedance.im.core.model.Conversation[0]));
        }
        ConversationSyncTask.create(packet, true).report();
    }

    @Override
    public void handleResponse(final com.bytedance.im.core.internal.request.ImPacket packet, final Runnable callback) {
        // Both the packet's own success and the body checks in isValidResponse must hold.
        final boolean ok = packet.isSuccess() && isValidResponse(packet);
        // Main thread: a failure is handled at once, and the conversion is moved to TaskExecutor
        // with the result handled in its callback. Other threads: markSequence runs right here,
        // and only onFailure or onConversations is posted.
        if (ThreadUtils.isMainThread()) {
            if (!ok) {
                onFailure(packet);
            } else {
                TaskExecutor.execute(new AsyncTask2<List<com.bytedance.im.core.model.Conversation>>() {
                    @Override
                    public List<com.bytedance.im.core.model.Conversation> onRun() {
                        return markSequence(packet);
                    }
                }, new TaskCallback<List<com.bytedance.im.core.model.Conversation>>() {
                    @Override
                    public void onCallback(List<com.bytedance.im.core.model.Conversation> conversations) {
                        onConversations(packet, conversations);
                    }
                });
            }
        } else {
            if (!ok) {
                HandlerCenter.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        onFailure(packet);
                    }
                });
            } else {
                final List<com.bytedance.im.core.model.Conversation> conversations = markSequence(packet);
                HandlerCenter.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        onConversations(packet, conversations);
                    }
                });
            }
        }
    }
}
