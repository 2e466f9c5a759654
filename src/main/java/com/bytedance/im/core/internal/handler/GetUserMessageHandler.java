/*
 * Pulls the recent-conversation inbox and the stranger inbox for one inbox type with a single
 * GET_USER_MESSAGE request, then applies the response locally. pull() marks the inbox as pulling
 * under a class-wide lock and returns early if it is already pulling; otherwise StrangerExecutor
 * reads the stored versions and sends the request. handleResponse routes the stranger part to a
 * refresh and the recent part to processRecent, which saves messages inside a SQL transaction and
 * advances the stored recent version. The resulting ProcessResult is posted through HandlerCenter
 * to onRecentResult, which notifies conversations and fetches unknown ones. It then either
 * requests the next page from the new version, or clears the pulling flag, reports metrics and
 * delivers the outcome.
 */
package com.bytedance.im.core.internal.handler;

import android.os.SystemClock;
import android.util.Pair;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.database.SqlExecutor;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.sync.InboxPullManager;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.CollectionUtils;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.FeatureManager;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.internal.utils.MessageFilter;
import com.bytedance.im.core.internal.utils.MessageProcessor;
import com.bytedance.im.core.metric.ImMetrics;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationIdentifier;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageRepairInfo;
import com.bytedance.im.core.model.NotifyExtra;
import com.bytedance.im.core.proto.ConversationRecentMessage;
import com.bytedance.im.core.proto.GetRecentMessageRespBody;
import com.bytedance.im.core.proto.GetUserMessageRequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.monitor.ConversationSyncTask;
import com.bytedance.im.core.report.ImReporter;
import com.bytedance.im.core.stranger.StrangerExecutor;
import com.bytedance.im.core.stranger2.GetRecentStrangerHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Boolean result is true after the last page succeeds and false when a recent response fails.
 */
public final class GetUserMessageHandler extends RequestHandler<Boolean> {

    public int inboxType;
    public long startTime;
    public String source;
    /**
     * Holds the manual flag of the current pull; a value of 0 sends the inbox-pulled notice and
     * passes true to notifyPullFinished and notifyPullResult.
     */
    public int pullType;
    /**
     * Stamped after each request is dispatched, so responseCostTime sums the round trip of every
     * page.
     */
    public long requestTime;
    /**
     * These counters and the cost timers below only ever grow, so a handler that is reused reports
     * totals across all of its pulls.
     */
    public int recentMessageCount = 0;
    public int conversationCount = 0;
    public int unreadIncrement = 0;
    public int extMessageCount = 0;
    public long responseCostTime = 0;
    public long messageCostTime = 0;
    public long notifyCostTime = 0;
    public long recentCostTime = 0;

    /**
     * With no callback, the deliver calls at the end of a pull do nothing.
     */
    public GetUserMessageHandler(int inboxType) {
        this(inboxType, null);
    }

    public GetUserMessageHandler(int inboxType, ResultCallback2<Boolean> callback) {
        super(IMCMD.GET_USER_MESSAGE.getValue(), callback);
        this.inboxType = inboxType;
    }

    @Override
    public ExecuteMode getType() {
        return ExecuteMode.RECEIVE_MESSAGE;
    }

    @Override
    public void handleResponse(final ImPacket packet, Runnable complete) {
        // This is measured before validation, so failed responses still add to responseCostTime.
        responseCostTime += (SystemClock.uptimeMillis() - requestTime);
        // Success needs both a successful packet and a non-null get_user_message; on failure both
        // branches below still run, so each part takes its own failure path.
        boolean success = packet.isSuccess() && isValidResponse(packet);
        ImLogger.info("GetUserMsgHandler handleResponse, seqId:" + packet.sequenceId + ", isItemSuccess:" + success);
        // The parts to handle are chosen by what was requested, not by what came back: follow-up
        // pages send no stranger_version, so their responses skip the stranger branch.
        GetUserMessageRequestBody requestBody = packet.request.body.get_user_message;
        if (requestBody.stranger_version != null) {
            handleStrangerResponse(packet, success);
        }
        if (requestBody.version != null) {
            handleRecentResponse(packet, success);
        }
    }

    /**
     * 处理陌生人的收件箱
     */
    private void handleStrangerResponse(ImPacket packet, boolean itemSuccess) {
        // has_stranger_message is a nullable Boolean; the null check here guards the unboxing
        // below.
        boolean success = itemSuccess && packet.response.body.get_user_message.has_stranger_message != null;
        ImLogger.info("GetUserMsgHandler handleStrangerResponse, seqId:" + packet.sequenceId + ", success:" + success);
        if (!success) {
            return;
        }
        boolean hasMessage = packet.response.body.get_user_message.has_stranger_message;
        if (hasMessage) {
            GetRecentStrangerHandler.refresh(CoreUtils.getUpdateTypeName(pullType));
        }
    }

    /**
     * 处理好友（主）最近会话的收件箱
     */
    private void handleRecentResponse(ImPacket packet, boolean itemSuccess) {
        boolean success = false;
        GetRecentMessageRespBody response = null;
        // A missing messages body is treated the same as a failed packet.
        if (itemSuccess && packet.response.body.get_user_message.messages != null) {
            success = true;
            response = packet.response.body.get_user_message.messages;
        }
        ImLogger.info("GetUserMsgHandler handleRecentResponse, seqId:" + packet.sequenceId + ", success:" + success);
        if (!success) {
            HandlerCenter.getInstance().post(() -> runRecentFailure(packet));
        } else {
            // Storage and the version update run here, before posting; only notification and
            // paging run in the posted task.
            final ProcessResult result = processRecent(response);
            final GetRecentMessageRespBody finalResponse = response;
            HandlerCenter.getInstance().post(() -> postRecentResult(packet, finalResponse, result));
        }
    }

    @Override
    public boolean isValidResponse(ImPacket packet) {
        return packet.response.body != null && packet.response.body.get_user_message != null;
    }

    public void pull(int manualFlag) {
        // sequenceState is set before any request, so markSequence copies it into every packet of
        // this pull, including follow-up pages.
        sequenceState = CoreUtils.manualFlagToInt(manualFlag);
        AsyncTask2<Object> task = () -> doPull(manualFlag);
        // With asyncHandlerEnabled the pull runs on TaskExecutor with no callback; otherwise it
        // runs on the caller's thread.
        if (ImClient.getInstance().getConfig().asyncHandlerEnabled) {
            TaskExecutor.execute(task, (TaskCallback<Object>) null);
        } else {
            task.onRun();
        }
    }

    private Object doPull(int manualFlag) {
        if (ImClient.getInstance().getConfig().syncLockEnabled) {
            // Java monitors are reentrant, so the same lock taken again inside checkAndPull does
            // not block here.
            synchronized (GetUserMessageHandler.class) {
                checkAndPull(manualFlag);
            }
        } else {
            checkAndPull(manualFlag);
        }
        return null;
    }

    private void checkAndPull(int manualFlag) {
        String source = CoreUtils.getSyncTypeName(manualFlag);
        synchronized (GetUserMessageHandler.class) {
            // The check and the mark happen under one lock, so two calls cannot both start a pull
            // for this inbox; the flag is cleared only in onRecentFailed or on the last page in
            // onRecentResult.
            if (InboxPullManager.isPulling(inboxType)) {
                ImLogger.info("GetUserMsgHandler pull, source:" + source + ", inbox:" + inboxType + ", already doing, return");
            } else {
                InboxPullManager.markPulling(inboxType);
                startPull(manualFlag, source);
            }
        }
    }

    private void startPull(final int manualFlag, final String source) {
        // pullType and startTime are written before the request so that metrics and the finish
        // notifications see this pull's values.
        this.pullType = manualFlag;
        this.startTime = SystemClock.uptimeMillis();
        StrangerExecutor.getInstance().post(() -> pullIfIdle(manualFlag, source));
    }

    @Override
    public boolean isSequenceRequired() {
        return true;
    }

    private void pullIfIdle(int manualFlag, String source) {
        // stranger_version is sent only for syncable flags; null leaves the stranger part out of
        // the request, and so out of handleResponse.
        Long strangerVersion = CoreUtils.isSyncable(manualFlag) ?
                Long.valueOf(FeatureManager.getInstance().getLatestVersion()) :
                null;
        request(source, FeatureManager.getInstance().getRecentVersion(inboxType), strangerVersion);
    }

    /**
     * Used both for the first page and for each follow-up page; source is kept so that later pages
     * reuse it.
     */
    private void request(String source, Long recentVersion, Long strangerVersion) {
        ImLogger.info("GetUserMsgHandler request, source:" + source + ", recentVersion:" + recentVersion +
                ", strangerVersion:" + strangerVersion);
        this.source = source;
        InboxPullManager.markPulling(inboxType);
        GetUserMessageRequestBody.Builder builder = new GetUserMessageRequestBody.Builder()
                .source(source);
        // Null versions are left unset, and handleResponse later reads exactly these fields to
        // decide which parts to process.
        if (recentVersion != null) {
            builder.version(recentVersion);
        }
        if (strangerVersion != null) {
            builder.stranger_version(strangerVersion);
        }
        RequestBody body = new RequestBody.Builder().get_user_message(builder.build()).build();
        sendWithInbox(inboxType, body, null);
        requestTime = SystemClock.uptimeMillis();
    }

    /**
     * 处理的结果缓存
     */
    public static class ProcessResult {

        /**
         * Known, fully loaded conversations from this page that were updated in place, kept in
         * response order.
         */
        public final Set<Conversation> conversations = new LinkedHashSet<>();
        /**
         * Ids not in the cache, still waiting for info, or without an updated read badge;
         * fetchWaiting asks the server for these.
         */
        public final Set<String> waitingIds = new LinkedHashSet<>();
        /**
         * For known conversations this is the badge change (new minus old); for waiting ones it is
         * the raw badge_count.
         */
        public final Map<String, Integer> badgeDiffs = new HashMap<>();
        /**
         * Per conversation, the messages that passed MessageRepairChecker.check, in server order;
         * index 0 is used as the last message.
         */
        public final Map<String, List<Message2>> messageListMap = new LinkedHashMap<>();
        public final List<Message2> pushMessages = new ArrayList<>();
        /**
         * Stays -1 unless updateRecentVersion accepts a newer version, and onRecentResult pages
         * only when it is positive.
         */
        public long nextPullVersion = -1;

        @Override
        public String toString() {
            return "ProcessResult{" +
                    "has:" + conversations.size() +
                    ", waiting:" + waitingIds.size() +
                    ", nextPullVersion:" + nextPullVersion +
                    ", msgListMap:" + messageListMap.size() +
                    ", pushMsgList:" + pushMessages.size() +
                    '}';
        }
    }

    /**
     * The transaction wraps only saveRecentMessages, and the version moves after commit. If saving
     * throws, the transaction ends with false, and the version advances only when
     * shouldUpdateVersion allows it. Otherwise nextPullVersion stays -1 and paging stops. Entries
     * filled before the exception are still returned and notified.
     */
    private ProcessResult processRecent(GetRecentMessageRespBody response) {
        ProcessResult result = new ProcessResult();
        try {
            SqlExecutor.begin("GetUserMsgHandler.processRecent()");
            saveRecentMessages(result, response.messages);
            SqlExecutor.end("GetUserMsgHandler.processRecent()");
            updateRecentVersion(result, response.next_conversation_version);
        } catch (Exception e) {
            ImLogger.error("GetUserMsgHandler handleResponse saveMessage error", e);
            SqlExecutor.end("GetUserMsgHandler.processRecent()", false);
            ImReporter.reportException(e);
            ImMetrics.reportError(4, e);
            if (FeatureManager.getInstance().shouldUpdateVersion(inboxType)) {
                updateRecentVersion(result, response.next_conversation_version);
            } else {
                ImLogger.warn("GetUserMsgHandler processRecent forbid to update version");
            }
        }
        return result;
    }

    private void postRecentResult(final ImPacket packet, final GetRecentMessageRespBody response, final ProcessResult result) {
        onRecentResult(packet, response, result);
    }

    private void runRecentFailure(ImPacket packet) {
        onRecentFailed(packet);
    }

    private void onRecentFailed(ImPacket packet) {
        // The pulling flag is cleared first so a later pull() can start, then metrics are reported
        // with the packet's error and false is delivered.
        InboxPullManager.clearPulling(inboxType);
        ConversationSyncTask.create(packet, false).report();
        ImMetrics.reportPull(true, false, SystemClock.uptimeMillis() - startTime, recentMessageCount, 0, conversationCount,
                unreadIncrement, ImError.fromPacket(packet), extMessageCount,
                responseCostTime, messageCostTime, notifyCostTime, recentCostTime);
        deliver(false);
        onPullFinished(false);
    }

    private void onRecentResult(final ImPacket packet, final GetRecentMessageRespBody response, final ProcessResult result) {
        long start = SystemClock.uptimeMillis();
        ImLogger.info("GetUserMsgHandler onRecentResult, seqId:" + packet.sequenceId + ", result:" + result);
        notifyRecentResult(result);
        recentCostTime += (SystemClock.uptimeMillis() - start);
        // Paging goes on only when the version moved forward and the server reports has_more. For
        // example, next version 120 with has_more requests again from 120, while -1 stops even if
        // has_more is true.
        boolean hasMore = result.nextPullVersion > 0 && response.has_more;
        // With recentPullMode 1 the finish notice goes out after every page; otherwise it goes out
        // only after the last.
        if (ImClient.getInstance().getConfig().recentPullMode == 1 || !hasMore) {
            InboxPullManager.notifyPullFinished(pullType == 0);
        }
        if (hasMore) {
            // The pulling flag stays set while paging; the null stranger version keeps later pages
            // to the recent part.
            request(source, result.nextPullVersion, null);
        } else {
            InboxPullManager.clearPulling(inboxType);
            ConversationSyncTask.create(packet, true).report();
            ImMetrics.reportPull(true, true, SystemClock.uptimeMillis() - startTime, recentMessageCount, 0, conversationCount,
                    unreadIncrement, null, extMessageCount,
                    responseCostTime, messageCostTime, notifyCostTime, recentCostTime);
            deliver(true);
            onPullFinished(true);
        }
    }

    private void notifyRecentResult(ProcessResult result) {
        // Remembers the known conversations already notified, so the waiting loop does not notify
        // them a second time.
        Set<String> alignedIds = new HashSet<>();
        for (Conversation conversation : result.conversations) {
            String conversationId = conversation.getConversationId();
            alignedIds.add(conversationId);
            notifyConversationByRecent(conversationId, conversation, result.messageListMap.get(conversationId),
                    result.badgeDiffs.get(conversationId));
        }
        // Waiting conversations are notified here only when includeStrangerSources is set; they
        // carry no badge diff, so their syncType becomes -1.
        if (ImClient.getInstance().getConfig().includeStrangerSources) {
            for (String conversationId : result.waitingIds) {
                if (!alignedIds.contains(conversationId)) {
                    notifyConversationByRecent(conversationId, null, result.messageListMap.get(conversationId), null);
                }
            }
        }
        // Runs even when there are no waiting ids, in which case an empty identifier list is sent.
        fetchWaiting(result);
        if (!result.pushMessages.isEmpty()) {
            ImClient.getInstance();
        }
    }

    /**
     * The chats the pull brought that are not known here (made before the sign-in, or on another
     * device): their info is asked of the server, and each is kept with the pull's latest message
     * and badge count.
     */
    private void fetchWaiting(final ProcessResult result) {
        // Each waiting id has a non-empty messageListMap entry, because saveRecentMessages adds
        // the id only after storing a non-empty list.
        List<ConversationIdentifier> identifiers = new ArrayList<>();
        for (String conversationId : result.waitingIds) {
            Message2 last = result.messageListMap.get(conversationId).get(0);
            identifiers.add(new ConversationIdentifier(conversationId, last.getConversationShortId(), last.getConversationType()));
        }
        // Failure is ignored, so on error the waiting conversations are not added to
        // ConversationManager.
        new GetConversationInfoListHandler(new ResultCallback2<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                for (Conversation conversation : conversations) {
                    // For waiting conversations the badge value passed here is the raw badge_count
                    // stored in badgeDiffs.
                    MessageRepairChecker.repair(conversation, result.messageListMap.get(conversation.getConversationId()).get(0),
                            result.badgeDiffs.get(conversation.getConversationId()), 4);
                    ConversationManager.getInstance().addConversation(conversation);
                }
            }

            @Override
            public void onFailure(ImError error) {
            }
        }).sendBatched(inboxType, identifiers);
    }

    /**
     * Messages are notified before the conversation. The copy in ConversationManager is preferred,
     * and the result's conversation is used only when the manager has none.
     */
    private void notifyConversationByRecent(String conversationId, Conversation previousConversation,
                   List<Message2> bodyList, Integer diff) {
        ImLogger.info("GetUserMsgHandler notifyConversationByRecent, cid:" + conversationId + ", msgList:" + (bodyList != null ? bodyList.size() : "null"));
        if (!CollectionUtils.isEmpty(bodyList)) {
            NotifyExtra tag = new NotifyExtra();
            // A missing diff becomes -1; otherwise the badge difference itself is passed as
            // syncType.
            tag.syncType = diff == null ? -1 : diff;
            MessageProcessor.getInstance().notifyMessages(bodyList, 4, tag);
        }
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation == null) {
            conversation = previousConversation;
        }
        if (conversation != null) {
            ConversationManager.getInstance().notifyChange(2,
                    new Conversation[]{conversation});
        }
    }

    private void onPullFinished(boolean success) {
        // notifyPullResultFirst only decides whether the pull result goes before or after the
        // inbox-pulled notice, which is sent only when pullType is 0.
        boolean notifyResultFirst = ImClient.getInstance().getConfig().notifyPullResultFirst;
        if (notifyResultFirst) {
            MessageProcessor.getInstance().notifyPullResult(pullType == 0, success);
        }
        if (pullType == 0) {
            MessageProcessor.getInstance().notifyInboxPulled(inboxType);
        }
        if (!notifyResultFirst) {
            MessageProcessor.getInstance().notifyPullResult(pullType == 0, success);
        }
    }

    /**
     * Each conversation entry is checked and stored, then sorted into known conversations, updated
     * in place, or waiting ids for fetchWaiting. An empty or null list leaves the result empty.
     */
    private void saveRecentMessages(ProcessResult result, List<ConversationRecentMessage> response) {
        if (response == null || response.size() <= 0) {
            return;
        }
        FeatureManager.getInstance().beginBatch();
        int messageCount = 0;
        for (ConversationRecentMessage data : response) {
            long start = SystemClock.uptimeMillis();
            // Entries without a positive short id are skipped before their ext messages are
            // touched.
            if (data == null || data.conversation_short_id == null || data.conversation_short_id <= 0) {
                continue;
            }
            // An ext-message failure is logged only, so the entry's own messages are still
            // processed.
            try {
                saveExtMessages(data.ext_messages);
            } catch (Throwable t) {
                ImLogger.error("GetUserMsgHandler saveExtMessage error", t);
            }
            List<MessageBody> messageBodyList = data.messages;
            if (CollectionUtils.isEmpty(messageBodyList)) {
                continue;
            }
            // The conversation id is taken from the first message and assumed to hold for the
            // whole list.
            String cid = messageBodyList.get(0).conversation_id;
            List<Message2> bodyList = new ArrayList<>();
            for (MessageBody body : messageBodyList) {
                // Counts every received body, including the ones that check rejects.
                messageCount += 1;
                MessageRepairInfo rs = MessageRepairChecker.check(body, false, new Pair<String, String>("s:msg_get_by_pull", "1"), 4);
                if (rs == null || rs.message == null) {
                    continue;
                }
                bodyList.add(rs.message);
            }
            messageCostTime += (SystemClock.uptimeMillis() - start);
            if (bodyList.isEmpty()) {
                continue;
            }
            // Counts only the entries with at least one accepted message.
            conversationCount += 1;
            long notifyStart = SystemClock.uptimeMillis();
            result.messageListMap.put(cid, bodyList);
            // Messages picked by MessageFilter are collected into pushMessages.
            List<Message2> inboxList = MessageFilter.filter(cid, bodyList);
            if (!CollectionUtils.isEmpty(inboxList)) {
                result.pushMessages.addAll(inboxList);
            }
            Message2 lastMessage = bodyList.get(0);
            Conversation conversation = ConversationCache.get(cid);
            // Only a cached conversation that is not waiting for info and has its read badge
            // updated is changed in place. For example, a cached badge of 3 and a badge_count of 5
            // store a diff of 2, and unreadIncrement grows by however much repair raised the
            // unread count.
            if (conversation != null && !conversation.isWaitingInfo() && conversation.isReadBadgeCountUpdated()) {
                long u1 = conversation.getUnreadCount();
                result.badgeDiffs.put(cid, data.badge_count - conversation.getBadgeCount());
                MessageRepairChecker.repair(conversation, lastMessage, data.badge_count, 4);
                unreadIncrement += (conversation.getUnreadCount() - u1);
                result.conversations.add(conversation);
            } else {
                // Unknown or not-yet-ready conversations get their badge and last message recorded
                // per inbox and wait for server info.
                UnreadBadgeUpdater.update(inboxType, lastMessage, data.badge_count, false);
                InboxPullManager.setLastMessage(inboxType, lastMessage);
                result.badgeDiffs.put(cid, data.badge_count);
                result.waitingIds.add(cid);
            }
            notifyCostTime += (SystemClock.uptimeMillis() - notifyStart);
        }
        this.recentMessageCount += messageCount;
    }

    /**
     * Only messages accepted by check are counted; the accepted ext messages are not kept in the
     * result.
     */
    private void saveExtMessages(List<MessageBody> extMessages) {
        if (CollectionUtils.isEmpty(extMessages)) {
            return;
        }
        int c = 0;
        for (MessageBody body : extMessages) {
            MessageRepairInfo rs = MessageRepairChecker.check(body, false, new Pair<String, String>("s:msg_get_by_pull", "1"), 4);
            if (rs == null || rs.message == null) {
                continue;
            }
            c++;
        }
        extMessageCount += c;
    }

    /**
     * The version only moves forward. For example, local 100 with next 120 stores 120 and sets
     * nextPullVersion; a next of 100 or lower, or null, changes nothing and logs a warning.
     */
    private void updateRecentVersion(ProcessResult result, Long nextPullVersion) {
        long current = FeatureManager.getInstance().getRecentVersion(inboxType);
        if (nextPullVersion != null && nextPullVersion > current) {
            FeatureManager.getInstance().setRecentVersion(inboxType, nextPullVersion);
            result.nextPullVersion = nextPullVersion;
        } else {
            ImLogger.warn("GetUserMsgHandler updateRecentVersion version invalid, next:" + (nextPullVersion != null ? nextPullVersion : -1) + ", local:" + current);
        }
    }
}
