/*
 * Fetches a conversation's full participant list page by page, writes it to local storage, then
 * hands it to the callback. sendParticipantsRequest marks the conversation as loading in
 * ConversationCache and sends one page request that carries a cursor. handleResponse appends each
 * page's members to the participants field and asks for the next page while has_more is set. After
 * the last page, loadConversationAndParticipants saves the members to ConversationMemberCache and
 * reads the conversation from ConversationDao. onParticipantsLoaded can then update
 * ConversationManager, clears the loading mark and delivers the list; failures go through
 * finishWithError, which also clears the mark.
 */
package com.bytedance.im.core.internal.handler;

import android.util.Pair;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.db.ConversationDao;
import com.bytedance.im.core.internal.db.ConversationMemberCache;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestObserver;
import com.bytedance.im.core.internal.utils.CollectionUtils;
import com.bytedance.im.core.internal.utils.ConversationUtils;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.ThreadUtils;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.proto.ConversationParticipantsListRequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.ParticipantsPage;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.monitor.ConversationSyncTask;

import java.util.ArrayList;
import java.util.List;

public class ParticipantsListHandler extends RequestHandler<List<ConversationParticipant>>{

    /**
     * 是否需要缓存结果到数据库
     */
    public boolean cacheResult;
    /**
     * Members from each page are appended here across the whole request chain, and this same list
     * object is what gets saved and delivered at the end.
     */
    public List<ConversationParticipant> participants = new ArrayList<>();

    public ParticipantsListHandler(){
        this(null, true);
    }

    public ParticipantsListHandler(ResultCallback2<List<ConversationParticipant>> callback, boolean saveToDisk){
        super(IMCMD.CONVERSATION_PARTICIPANTS_LIST.getValue(), callback);
        this.cacheResult = saveToDisk;
    }

    @Override
    public ExecuteMode getType() {
        // Uses ExecuteMode.DEFAULT when CoreUtils.hasFlag(8192) is true, otherwise the mode
        // RequestHandler chooses.
        return CoreUtils.hasFlag(8192) ? ExecuteMode.DEFAULT : super.getType();
    }

    @Override
    public boolean isValidResponse(final ImPacket packet) {
        // A page with an empty participants list counts as invalid, so a reply with no members
        // takes the error path.
        return packet.response.body != null &&
                packet.response.body.conversation_participants_body != null &&
                packet.response.body.conversation_participants_body.participants_page != null &&
                !CollectionUtils.isNullOrEmpty(packet.response.body.conversation_participants_body.participants_page.participants);
    }

    public long requestParticipants(String conversationId, RequestObserver observer) {
        // Starts at cursor 0, the only cursor the duplicate-load guard checks; returns -1 when a
        // load is already running or the conversation is unknown, otherwise the value from
        // sendWithInbox.
        return sendParticipantsRequest(conversationId, 0, observer);
    }

    public void finishWithError(final ImPacket packet, final Runnable callback) {
        // args[0] is the conversation id set in sendParticipantsRequest; clearing its loading mark
        // lets a later requestParticipants call start again.
        ConversationCache.finishLoad((String) packet.args[0]);
        deliverTaskResult(packet);
        callback.run();
        ConversationSyncTask.create(packet, false).report();
    }

    private long sendParticipantsRequest(String conversationId, final long cursor, RequestObserver observer) {

        // Stops a second fetch of the same conversation while one is running. The flag is cleared
        // when the fetch ends, whether it succeeds or fails.
        if (cursor == 0 && ConversationCache.isLoading(conversationId)) {
            // -1 means nothing was sent; only a cursor-0 request can stop here, so follow-up pages
            // go out while the mark set by the first page is still on.
            return -1;
        }

        // 服务端拉取前记录请求中
        ConversationCache.startLoad(conversationId);
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        // The mark set just above is cleared here, because no request goes out and so no response
        // will clear it.
        if (conversation == null) {
            ConversationCache.finishLoad(conversationId);
            return -1;
        }
        ConversationParticipantsListRequestBody body = new ConversationParticipantsListRequestBody.Builder()
                .conversation_id(conversationId)
                .conversation_short_id(conversation.getConversationShortId())
                .conversation_type(conversation.getConversationType())
                .cursor(cursor)
                .build();
        RequestBody requestBody = new RequestBody.Builder().conversation_participants_body(body).build();
        // args carry the id and the cursor, and handleResponse reads the id back from args[0] for
        // every page.
        return sendWithInbox(conversation.getInboxType(), requestBody, observer, new Object[]{conversationId, cursor});
    }

    @Override
    public boolean isSequenceRequired() {
        return true;
    }

    @Override
    public void handleResponse(final ImPacket packet, final Runnable callback) {
        // page and conversationId are both null unless the packet is ok and valid, which sends
        // every failure to finishWithError.
        final ParticipantsPage page = packet.isOk() && isValidResponse(packet) ?
                packet.response.body.conversation_participants_body.participants_page : null;
        final String conversationId = packet.isOk() && isValidResponse(packet) ? (String) packet.args[0] : null;

        if (ThreadUtils.isMainThread()) {
            // 如果是主线程，先在异步线程处理
            if (page != null) {

                //记录成员并且记录cursor，拉取下一页成员列表
                List<ConversationParticipant> part = ConversationUtils.buildParticipants(conversationId, page.participants);
                // Example: pages of 50 and then 30 members leave 80 entries in the field before
                // the final page is processed.
                participants.addAll(part);

                // While more pages remain, the next one is requested with the server's cursor and
                // the same observer, and this method returns without running callback or
                // reporting; only the last page's response completes the fetch.
                if (page.has_more) {
                    // 拉取下一页
                    sendParticipantsRequest(conversationId, page.cursor, packet.observer);
                    return;
                }

                //加载数据库
                final String id = conversationId;
                // The cache writes and DAO read run through TaskExecutor to keep them off the main
                // thread; the TaskCallback then calls onParticipantsLoaded.
                TaskExecutor.execute(new AsyncTask2() {
                    @Override
                    public Object onRun() {
                        return load();
                    }
                    public Pair<Conversation, List<ConversationParticipant>> load() {
                        return loadConversationAndParticipants(id);
                    }
                }, new TaskCallback() {
                    @Override
                    public void onCallback(Object data) {
                        deliver((Pair<Conversation, List<ConversationParticipant>>) data);
                    }
                    public void deliver(Pair<Conversation, List<ConversationParticipant>> pair) {
                        onParticipantsLoaded(packet, callback, id, pair);
                    }
                });

            } else {
                finishWithError(packet, callback);
            }
        } else {
            // 如果不是主线程，直接处理
            if (page != null) {
                //记录成员并且记录cursor，拉取下一页成员列表
                List<ConversationParticipant> part = ConversationUtils.buildParticipants(conversationId, page.participants);
                participants.addAll(part);
                if (page.has_more) {
                    sendParticipantsRequest(conversationId, page.cursor, packet.observer);
                    return;
                }
                // Already off the main thread, so the storage work happens here and only
                // onParticipantsLoaded is posted to HandlerCenter.
                final Pair<Conversation, List<ConversationParticipant>> pair = loadConversationAndParticipants(conversationId);
                final String id = conversationId;
                HandlerCenter.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        onParticipantsLoaded(packet, callback, id, pair);
                    }
                });

            } else {
                HandlerCenter.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        finishWithError(packet, callback);
                    }
                });
            }
        }
    }


    public Pair<Conversation, List<ConversationParticipant>> loadConversationAndParticipants(String conversationId){
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        // When ConversationManager has no entry for the id, the type passed on is -1 and the
        // members are saved all the same.
        final int conversationType = conversation == null ? -1 : conversation.getConversationType();
        // The cache entry for this id is cleared before the full list gathered from all pages is
        // saved into it.
        ConversationMemberCache.clear(conversationId);
        ConversationMemberCache.saveMembers(conversationId, conversationType, participants);
        // The conversation in the pair comes from ConversationDao, not from ConversationManager as
        // above; onParticipantsLoaded copes with it being null.
        Conversation conversation1 = ConversationDao.getConversation(conversationId);
        List<ConversationParticipant> conversationParticipants = participants;
        // pair.second is the participants field itself, not a copy.
        return new Pair<>(conversation1, conversationParticipants);
    }
    public void onParticipantsLoaded(final ImPacket packet, final Runnable callback, String conversationId, Pair<Conversation, List<ConversationParticipant>> pair){

        // 需要缓存时更新status为7，并且保存成员列表
        if (cacheResult) {
            // With caching on, a null conversation only skips the status update, and an empty list
            // only skips saving participants.
            if (pair.first != null) {
                ConversationManager.getInstance().setStatus(pair.first, 7);
            }
            if (pair.second != null && !pair.second.isEmpty()) {
                ConversationManager.getInstance().saveParticipants(conversationId, pair.second);
            }
        }

        // 本地加载成功后清楚loading状态
        ConversationCache.finishLoad(conversationId);

        // The loading mark is cleared before delivery, so a callback that calls
        // requestParticipants again for the same id is not turned away; the handler callback and
        // the success report follow.
        deliver(pair.second);
        callback.run();
        ConversationSyncTask.create(packet, true).report();
    }
}
