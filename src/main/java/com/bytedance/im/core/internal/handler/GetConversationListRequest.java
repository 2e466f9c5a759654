/*
 * Fetches pages of the user's conversation list from the server and turns each returned entry into
 * a local Conversation. Callers either ask for a page of one conversation type or ask for a page
 * of group chats filtered by owner role. Each request goes to the inbox held in the inboxType
 * field. On a valid, successful reply, a background task reuses cached conversations or builds and
 * stores new ones. A callback then registers them with ConversationManager, reports the sync and
 * delivers the list with the next cursor and the has-more flag; any other reply is reported as
 * failed and delivered as an error.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestObserver;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.ConversationMemberCache;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.ConversationUtils;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.monitor.ConversationSyncTask;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.ConversationType;
import com.bytedance.im.core.proto.GetUserConversationListRequestBody;
import com.bytedance.im.core.proto.GroupRole;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.SortType;

import java.util.ArrayList;
import java.util.List;

public class GetConversationListRequest extends RequestHandler<List<Conversation>> {

    /**
     * Inbox that requests are sent to and that newly built conversations are tagged with; only the
     * two-argument constructor sets it, so it stays 0 otherwise unless assigned directly.
     */
    public int inboxType;

    public GetConversationListRequest() {
        super(IMCMD.GET_USER_CONVERSATION_LIST.getValue());
    }

    public GetConversationListRequest(ResultCallback2<List<Conversation>> callback, int inboxType) {
        super(IMCMD.GET_USER_CONVERSATION_LIST.getValue(), callback);
        this.inboxType = inboxType;
    }

    @Override
    public boolean isValidResponse(ImPacket response) {
        // An empty list still passes; loadConversations then returns null and null is delivered.
        return response.response.body != null
                && response.response.body.get_conversation_list_body != null
                && response.response.body.get_conversation_list_body.list != null;
    }

    public void requestOwnedGroups(long cursor, SortType sortType) {
        // Include-only OWNER selects the group chats the user owns.
        requestGroups(cursor, sortType, GroupRole.OWNER, null);

    }

    public void requestNonOwnedGroups(long cursor, SortType sortType) {
        // Excluding OWNER selects group chats where the user holds any other role.
        requestGroups(cursor, sortType, null, GroupRole.OWNER);
    }

    @Override
    public boolean isSequenceRequired() {
        // The client option is read on every call, so changing it affects later replies, not only
        // new handlers.
        return ImClient.getInstance().getOptions().conversationListInSequence;
    }

    @Override
    public void handleResponse(ImPacket pkt, Runnable startNextTask) {
        if (pkt.isSuccess() && isValidResponse(pkt)) {
            // Cursor, flag and list are copied into finals first so the anonymous task and
            // callback can use them after this method returns.
            final List<ConversationInfoV2> conversations = pkt.response.body.get_conversation_list_body.list;
            final boolean hasMore = pkt.response.body.get_conversation_list_body.has_more;
            final long nextCursor = pkt.response.body.get_conversation_list_body.next_cursor;

            TaskExecutor.execute(new AsyncTask2() {
                @Override
                public Object onRun() {
                    return loadConversations();
                }

                private List<Conversation> loadConversations() {
                    if (conversations == null || conversations.isEmpty()) {
                        return null;
                    }
                    final List<Conversation> result = new ArrayList<>();
                    for (ConversationInfoV2 convInfo : conversations) {
                        // A conversation already in ConversationCache is returned as it is, so
                        // server data for a known ID does not refresh it; only unknown IDs get
                        // members stored and a new conversation built.
                        Conversation conversation = ConversationCache.getConversation(convInfo.conversation_id);
                        // Members are stored before the conversation itself, and a missing
                        // conversation_type is written as -1.
                        if (conversation == null) {
                            //存储会话成员
                            ConversationMemberCache.insertMembers(convInfo.conversation_id,
                                    convInfo.conversation_type == null ? -1 : convInfo.conversation_type.intValue(),
                                    ConversationUtils.buildParticipants(convInfo.conversation_id, convInfo.first_page_participants.participants));

                            conversation = ConversationUtils
                                    .buildConversation(inboxType, null, convInfo, 0L);
                            ConversationCache.insertConversation(conversation);
                            //统一到获取会话成员列表中处理
                            if (convInfo.first_page_participants.has_more != null && convInfo.first_page_participants.has_more) {
                                // When the first page of participants is incomplete, a separate
                                // ParticipantsListHandler with no observer fetches the rest; the
                                // list below is delivered without waiting for it.
                                new ParticipantsListHandler(null, false).requestParticipants(convInfo.conversation_id, (RequestObserver) null);
                            }
                        }
                        // Result keeps the server's order and holds cached and newly built
                        // conversations alike.
                        result.add(conversation);
                    }
                    return result;
                }
            }, new TaskCallback() {
                @Override
                public void onCallback(Object o) {
                    onResult((List<Conversation>) o);
                }

                private void onResult(final List<Conversation> result) {
                    // The sync is reported as successful before delivery, even when the page was
                    // empty and result is null.
                    ConversationSyncTask.create(pkt, true).report();
                    if (result != null && !result.isEmpty()) {
                        for (Conversation conversation : result) {
                            // Only conversations that ConversationManager does not yet hold are
                            // added, so repeated pages do not register an ID twice.
                            if (conversation != null && conversation.getConversationId() != null &&
                                    ConversationManager.getInstance().getConversation(conversation.getConversationId()) == null) {
                                ConversationManager.getInstance().addConversation(conversation);
                            }
                        }
                    }
                    // Callers pass nextCursor back as the cursor argument to fetch the following
                    // page while hasMore is true.
                    deliverWithTime(result, nextCursor, hasMore);
                }
            });
        } else {
            // Failure is reported and the packet's error delivered on the current thread, with no
            // background task.
            ConversationSyncTask.create(pkt, false).report();
            deliverTaskResult(pkt);
        }
    }

    /**
     * Sort is fixed to join time, and conversationType is mapped through
     * ConversationType.fromValue.
     */
    public void requestConversationList(int conversationType, long cursor, long limit) {
        GetUserConversationListRequestBody body = new GetUserConversationListRequestBody.Builder()
                .con_type(ConversationType.fromValue(conversationType))
                .cursor(cursor)
                .limit(limit)
                .sort_type(SortType.JOIN_TIME)
                .build();
        RequestBody requestBody = new RequestBody.Builder().get_conversation_list_body(body).build();
        sendWithInbox(inboxType, requestBody, null, new Object[0]);
    }

    /**
     * A null sortType falls back to JOIN_TIME, either role filter may be null, and unlike
     * requestConversationList no limit is set.
     */
    private void requestGroups(long cursor, SortType sortType, GroupRole includeRole, GroupRole excludeRole) {
        GetUserConversationListRequestBody.Builder builder = new GetUserConversationListRequestBody.Builder()
                .con_type(ConversationType.GROUP_CHAT)
                .cursor(cursor)
                .sort_type(sortType == null ? SortType.JOIN_TIME : sortType);
        if (includeRole != null) {
            builder.include_role(includeRole.getValue());
        }
        if (excludeRole != null) {
            builder.exclude_role(excludeRole.getValue());
        }
        RequestBody requestBody = new RequestBody.Builder()
                .get_conversation_list_body(builder.build())
                .build();
        sendWithInbox(inboxType, requestBody, null, new Object[0]);
    }

}
