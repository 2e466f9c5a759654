/*
 * Fetches pages of recent stranger conversations from the server in one of two modes. A refresh
 * walks down from the newest version toward the stored latest version; a load-more fetches one
 * page below a stored cursor. RefreshTask, LoadMoreTask and TrimTask are queued through Companion
 * on TaskExecutor, check the shared static flags isRefreshing and isLoadingMore, and then build a
 * handler and call request. Each response is saved inside one SqlExecutor transaction by
 * processResponse, which builds conversations and moves the FeatureManager version cursors. It
 * then hands a Result to onResponseResult on the main thread. A refresh keeps reissuing requests
 * from the same instance until shouldLoadMore is false, then clears the list model and queues a
 * trim that may raise the load-more cursor.
 */
package com.bytedance.im.core.stranger2;

import android.os.SystemClock;
import android.util.Pair;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.client.callback.TimedCallback;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.database.SqlExecutor;
import com.bytedance.im.core.internal.handler.MessageRepairChecker;
import com.bytedance.im.core.internal.handler.RequestHandler;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.CollectionUtils;
import com.bytedance.im.core.internal.utils.FeatureManager;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.internal.utils.MessageProcessor;
import com.bytedance.im.core.internal.utils.ThreadUtils;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageRepairInfo;
import com.bytedance.im.core.model.SyncState;
import com.bytedance.im.core.proto.ConversationRecentMessage;
import com.bytedance.im.core.proto.GetRecentStrangerMessageReqBody;
import com.bytedance.im.core.proto.GetRecentStrangerMessageRespBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.stranger.StrangerConversationHelper;
import com.bytedance.im.core.stranger.StrangerListModel;
import com.bytedance.im.core.monitor.ConversationSyncTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

/**
 * Handler for one paging session. A refresh reuses the same instance for every page, so
 * conversationCount, pageCount and minVersion accumulate across its pages; a load-more instance
 * handles a single page.
 */
@Metadata
public final class GetRecentStrangerHandler extends RequestHandler<List<? extends Conversation>> {
    public static final Companion companion = new Companion(null);
    /**
     * True from RefreshTask.refresh until the refresh's last page or its error is handled on the
     * main thread; while set, new refreshes return early and TrimTask does nothing.
     */
    public static boolean isRefreshing;
    /**
     * Set by LoadMoreTask before its request and cleared in onResponseResult or onResponseError;
     * while true, further load-more calls fail with code 10000 and trims are skipped.
     */
    public static boolean isLoadingMore;
    /**
     * SystemClock.uptimeMillis value of the last trim that passed all checks; it starts at zero,
     * so the first trim is held back only if the device has been up less than three minutes.
     */
    public static long lastTrimTime;
    /**
     * Reads maxRefreshCount from the client config on first access and reuses that value
     * afterwards, so later config changes do not move the refresh limit.
     */
    public static final Lazy maxRefreshCountDelegate = LazyKt.lazy(MaxRefreshCountReader.INSTANCE);
    /**
     * Snapshot of the stored load-more cursor taken in the constructor; updateVersion restores it
     * when a refresh ends, and compares against it so a load-more page moves the cursor only if
     * nothing else moved it meanwhile.
     */
    public final long initialLoadMoreVersion;
    public final String source;
    public final LoadMode loadMode;
    /**
     * Lower bound for every page of this session, set once by request and reused by each follow-up
     * page of a refresh.
     */
    public long minVersion;
    /**
     * Counts conversations saved across all pages of this instance; a refresh stops paging once it
     * reaches MAX_REFRESH_COUNT.
     */
    public int conversationCount;
    /**
     * Incremented before each response is processed, so the first page sees 1; updateVersion
     * records the latest version only from that page.
     */
    public int pageCount;

    @Override
    public final ExecuteMode getType() {
        return ExecuteMode.RECEIVE_MESSAGE;
    }

    @Override
    public final boolean isSequenceRequired() {
        return true;
    }

    /**
     * handleResponse checks this before reading the body, so the nested fields it dereferences are
     * non-null; any null link, such as a body without get_recent_stranger_message, makes the
     * packet take the error path.
     */
    @Override
    public final boolean isValidResponse(ImPacket imPacket) {
        return imPacket.response != null && imPacket.response.body != null && imPacket.response.body.get_recent_stranger_message != null;
    }

    /**
     * Runs on the main thread after processResponse. In REFRESH mode a page with shouldLoadMore
     * sends the next page with result.nextVersion as the new upper bound and the unchanged
     * minVersion; the condition that set shouldLoadMore ensures nextVersion > minVersion, so
     * sendRequest accepts the range. A refresh delivers nothing to a callback; its final page
     * clears isRefreshing, clears StrangerListModel and queues a trim.
     */
    public final void onResponseResult(Result result) {
        ImLogger.i("GetRecentStrangerHandler onResponseResult");
        if (this.loadMode == LoadMode.REFRESH) {
            if (result.shouldLoadMore) {
                sendRequest(result.nextVersion, this.minVersion);
                return;
            }
            isRefreshing = false;
            StrangerListModel.getInstance().clear();
            companion.scheduleTrim();
            return;
        }
        // A load-more page passes its conversations with nextVersion and hasMore to the base
        // handler's timed delivery.
        isLoadingMore = false;
        deliverWithTime(result.conversations, result.nextVersion, result.hasMore);
    }

    /**
     * An error ends a refresh the same way as its last successful page, with no retry; a load-more
     * error is converted from the packet into an ImError and delivered to the callback.
     */
    public final void onResponseError(ImPacket imPacket) {
        ImLogger.i("GetRecentStrangerHandler onResponseError");
        if (this.loadMode == LoadMode.REFRESH) {
            isRefreshing = false;
            StrangerListModel.getInstance().clear();
            companion.scheduleTrim();
            return;
        }
        isLoadingMore = false;
        deliverResult(ImError.fromPacket(imPacket));
    }

    /**
     * Per-page outcome built in processResponse. It holds the conversations saved from the page,
     * the highest and lowest positive conversation versions seen, and the server's next cursor and
     * has-more flag. It also records whether a refresh should request another page.
     */
    @Metadata
    public static final class Result {
        public final GetRecentStrangerMessageRespBody response;
        public final List<Conversation> conversations;
        public long pageMaxVersion;
        public long pageMinVersion;
        public long nextVersion;
        public final boolean hasMore;
        public boolean shouldLoadMore;

        @Override
        public final String toString() {
            // Reports response.has_more straight from the response, which may print null, rather
            // than the defaulted hasMore field.
            return "Result{cons:" + this.conversations.size() + ", pageMaxVersion:" + this.pageMaxVersion + ", pageMinVersion:" + this.pageMinVersion + ", nextVersion:" + this.nextVersion + ", hasMore:" + this.response.has_more + ", shouldLoadMore:" + this.shouldLoadMore + '}';
        }

        public Result(GetRecentStrangerMessageRespBody response, List<Conversation> conversations, long pageMaxVersion, long pageMinVersion, long nextVersion, boolean hasMore, boolean shouldLoadMore) {
            this.response = response;
            this.conversations = conversations;
            this.pageMaxVersion = pageMaxVersion;
            this.pageMinVersion = pageMinVersion;
            this.nextVersion = nextVersion;
            this.hasMore = hasMore;
            this.shouldLoadMore = shouldLoadMore;
        }

        // Each bit set in mask replaces the matching argument with its default value.
        public Result(GetRecentStrangerMessageRespBody response, List conversations, long pageMaxVersion, long pageMinVersion, long nextVersion, boolean hasMore, boolean shouldLoadMore, int mask, DefaultConstructorMarker marker) {
            // With mask 126 (bits 2 through 0x40), as used by processResponse, every field but
            // response is defaulted: an empty list, both page versions 0, nextVersion from
            // next_stranger_version, hasMore from has_more, and shouldLoadMore false. A null
            // next_stranger_version gives 0 and a null has_more gives false.
            this(response,
                    (mask & 2) != 0 ? new ArrayList<Conversation>() : conversations,
                    (mask & 4) != 0 ? 0L : pageMaxVersion,
                    (mask & 8) != 0 ? 0L : pageMinVersion,
                    (mask & 0x10) != 0 ? (response.next_stranger_version != null ? response.next_stranger_version.longValue() : 0L) : nextVersion,
                    (mask & 0x20) != 0 ? (response.has_more != null ? response.has_more.booleanValue() : false) : hasMore,
                    (mask & 0x40) == 0 ? shouldLoadMore : false);
        }

        @Override
        public final boolean equals(Object obj) {
            // Value equality over all seven fields, with response and conversations compared
            // null-aware through Intrinsics.areEqual.
            if (this != obj) {
                if (obj instanceof Result) {
                    Result other = (Result) obj;
                    if (!Intrinsics.areEqual(this.response, other.response) || !Intrinsics.areEqual(this.conversations, other.conversations)) {
                        return false;
                    }
                    if (!(this.pageMaxVersion == other.pageMaxVersion)) {
                        return false;
                    }
                    if (!(this.pageMinVersion == other.pageMinVersion)) {
                        return false;
                    }
                    if (!(this.nextVersion == other.nextVersion)) {
                        return false;
                    }
                    if (!(this.hasMore == other.hasMore)) {
                        return false;
                    }
                    if (!(this.shouldLoadMore == other.shouldLoadMore)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            GetRecentStrangerMessageRespBody getRecentStrangerMessageRespBody = this.response;
            int hashCode = (getRecentStrangerMessageRespBody != null ? getRecentStrangerMessageRespBody.hashCode() : 0) * 31;
            List<Conversation> list = this.conversations;
            int hashCode2 = list != null ? list.hashCode() : 0;
            long maxVersion = this.pageMaxVersion;
            long minVersion = this.pageMinVersion;
            long next = this.nextVersion;
            int more = this.hasMore ? 1 : 0;
            // Combines the fields with the multiplier 31; each long is folded to an int by xoring
            // its upper and lower 32 bits, and each boolean adds 1 or 0.
            int hashCode3 = (((((((((hashCode + hashCode2) * 31) + ((int) (maxVersion ^ (maxVersion >>> 32)))) * 31) + ((int) (minVersion ^ (minVersion >>> 32)))) * 31) + ((int) (next ^ (next >>> 32)))) * 31) + more) * 31;
            return hashCode3 + (this.shouldLoadMore ? 1 : 0);
        }
    }

    /**
     * Zero-argument initializer behind maxRefreshCountDelegate, returning the configured refresh
     * limit boxed as an Integer.
     */
    @Metadata
    public static final class MaxRefreshCountReader extends Lambda<Integer> implements Function0<Integer> {
        public static final MaxRefreshCountReader INSTANCE = new MaxRefreshCountReader();

        public MaxRefreshCountReader() {
            super(0);
        }

        public final int readMaxRefreshCount() {
            return ImClient.getInstance().getConfig().maxRefreshCount;
        }

        @Override
        public final Integer invoke() {
            return Integer.valueOf(readMaxRefreshCount());
        }
    }

    /**
     * Entry point used by the tasks: stores minVersion for any follow-up pages, then sends the
     * first page.
     */
    public final void request(long maxVersion, long minVersion) {
        this.minVersion = minVersion;
        sendRequest(maxVersion, minVersion);
    }

    /**
     * Requests the page of stranger conversations whose versions lie between minVersion and
     * maxVersion. An empty or inverted range, for example max 100 with min 100, is only logged;
     * nothing is sent, so no response or callback follows.
     */
    private final void sendRequest(long maxVersion, long minVersion) {
        if (maxVersion <= minVersion) {
            ImLogger.w("GetRecentStrangerHandler request invalid version, source:" + this.source + ", loadMode:" + this.loadMode
                    + ", maxVersion:" + maxVersion + ", minVersion:" + minVersion);
            return;
        }
        StringBuilder sb = new StringBuilder("GetRecentStrangerHandler request source:");
        sb.append(this.source);
        sb.append(", loadMode:");
        sb.append(this.loadMode);
        sb.append(", maxVersion:");
        sb.append(maxVersion);
        sb.append(", minVersion:");
        sb.append(minVersion);
        ImLogger.i(sb.toString());
        // new_user is 1 or 0 from the session config, and biz_info is attached only when the
        // client config has one.
        GetRecentStrangerMessageReqBody.Builder new_user = new GetRecentStrangerMessageReqBody.Builder().latest_stranger_version(Long.valueOf(maxVersion)).earliest_stranger_version(Long.valueOf(minVersion)).source(this.source).new_user(ImClient.getInstance().sessionConfig.isNewUser() ? 1 : 0);
        if (ImClient.getInstance().getConfig().bizInfo != null) {
            new_user.biz_info(ImClient.getInstance().getConfig().bizInfo);
        }
        sendWithInbox(new RequestBody.Builder().get_recent_stranger_message(new_user.build()).build(), new Object[0]);
    }

    @Override
    public final void handleResponse(final ImPacket imPacket, Runnable runnable) {
        // A packet counts as successful only if the transport reports success and the body passes
        // isValidResponse.
        boolean success = imPacket.isSuccess() && isValidResponse(imPacket);
        ImLogger.i("GetRecentStrangerHandler handleResponse, seqId:" + imPacket.seqId + ", success:" + success);
        if (success) {
            final Result result = processResponse(imPacket.response.body.get_recent_stranger_message);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    GetRecentStrangerHandler.this.onResponseResult(result);
                }
            });
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                GetRecentStrangerHandler.this.onResponseError(imPacket);
            }
        });
    }

    /**
     * Saves each conversation entry of one page and fills result. Entries that are null or lack a
     * long or short id are skipped. For each kept entry, extra messages go through
     * MessageRepairChecker with their results ignored. The regular messages are checked in order,
     * and the last one that yields a message becomes the conversation's last message; an entry
     * without one is logged and not counted.
     */
    private void processResponseInternal(GetRecentStrangerMessageRespBody getRecentStrangerMessageRespBody, Result result) {
        List<ConversationRecentMessage> list = getRecentStrangerMessageRespBody.messages;
        if (!CollectionUtils.isEmpty(list)) {
            // Starting at the extremes lets the first positive version set both bounds; for
            // example, versions 30, 0, 10 give max 30 and min 10. If no entry has a positive
            // version, pageMaxVersion stays Long.MIN_VALUE and pageMinVersion Long.MAX_VALUE,
            // which updateVersion ignores because it needs a positive maximum.
            long maxVersion = Long.MIN_VALUE;
            long minVersion = Long.MAX_VALUE;
            for (ConversationRecentMessage conversationRecentMessage : list) {
                if (!(conversationRecentMessage == null || conversationRecentMessage.conversation_id == null || conversationRecentMessage.conversation_short_id == null)) {
                    String conversationId = conversationRecentMessage.conversation_id;
                    if (conversationRecentMessage.version != null && conversationRecentMessage.version.longValue() > 0) {
                        maxVersion = Math.max(maxVersion, conversationRecentMessage.version.longValue());
                        minVersion = Math.min(minVersion, conversationRecentMessage.version.longValue());
                    }
                    ArrayList arrayList = new ArrayList();
                    Message2 lastMessage = null;
                    if (conversationRecentMessage.ext_messages != null) {
                        Iterator<MessageBody> extIterator = conversationRecentMessage.ext_messages.iterator();
                        while (extIterator.hasNext()) {
                            try {
                                // A failure on one message is logged and the loop goes on, so one
                                // bad message does not drop the rest of the entry.
                                MessageRepairChecker.check(extIterator.next(), false, new Pair("s:msg_get_by_pull", "1"), 7);
                            } catch (Throwable t) {
                                ImLogger.e("GetRecentStrangerHandler processResponseInternal saveExt error", t);
                            }
                        }
                    }
                    if (conversationRecentMessage.messages != null) {
                        Iterator<MessageBody> messageIterator = conversationRecentMessage.messages.iterator();
                        Message2 savedMessage = null;
                        while (messageIterator.hasNext()) {
                            try {
                                MessageRepairInfo repair = MessageRepairChecker.check(messageIterator.next(), false, new Pair("s:msg_get_by_pull", "1"), 7);
                                if (!(repair == null || repair.message == null)) {
                                    // Only messages flagged shouldNotify are collected for
                                    // main-thread processing, but any repaired message can become
                                    // the last message.
                                    if (repair.shouldNotify) {
                                        arrayList.add(repair.message);
                                    }
                                    savedMessage = repair.message;
                                }
                            } catch (Throwable t) {
                                ImLogger.e("GetRecentStrangerHandler processResponseInternal saveMessage error", t);
                            }
                        }
                        lastMessage = savedMessage;
                    }
                    if (lastMessage != null) {
                        // The conversation is held in a Ref.ObjectRef so the main-thread tasks
                        // posted below read the same object built or updated here.
                        Ref.ObjectRef conversationRef = new Ref.ObjectRef();
                        conversationRef.element = ConversationCache.get(conversationId);
                        // A conversation missing from the cache is built from the entry and its
                        // last message and added. Otherwise the cached object's fields are
                        // refilled from the entry and the cache is updated.
                        if (((Conversation) conversationRef.element) == null) {
                            StrangerConversationHelper strangerConversationHelper = StrangerConversationHelper.INSTANCE;
                            if (lastMessage == null) {
                                Intrinsics.throwNpe();
                            }
                            conversationRef.element = strangerConversationHelper.buildStrangerConversation(conversationRecentMessage, lastMessage);
                            ConversationCache.put((Conversation) conversationRef.element);
                        } else {
                            StrangerConversationHelper strangerConversationHelper2 = StrangerConversationHelper.INSTANCE;
                            Conversation conversation = (Conversation) conversationRef.element;
                            if (lastMessage == null) {
                                Intrinsics.throwNpe();
                            }
                            strangerConversationHelper2.fillFromRecentMessage(conversation, conversationRecentMessage, lastMessage);
                            ConversationCache.update((Conversation) conversationRef.element, true);
                        }
                        this.conversationCount++;
                        result.conversations.add((Conversation) conversationRef.element);
                        // Conversations ConversationManager already holds get their notifiable
                        // messages processed and are updated on the main thread; unknown ones are
                        // cached and appended to StrangerListModel instead.
                        if (ConversationManager.getInstance().getConversation(conversationId) != null) {
                            ThreadUtils.runOnMainThread(new SaveMessagesTask(arrayList, conversationRef));
                        } else {
                            ConversationCache.cache((Conversation) conversationRef.element);
                            ThreadUtils.runOnMainThread(new UpdateConversationTask(conversationRef));
                        }
                    } else {
                        ImLogger.w("GetRecentStrangerHandler processResponseInternal lastMessage invalid!!!");
                    }
                }
            }
            // Set only for a non-empty page; an empty messages list leaves both at 0 and
            // shouldLoadMore false, which ends a refresh even if the server reports more.
            result.pageMaxVersion = maxVersion;
            result.pageMinVersion = minVersion;
            // Keep paging a refresh while the server has more and the conversation limit is not reached.
            if (this.loadMode == LoadMode.REFRESH && result.hasMore && result.nextVersion > this.minVersion && this.conversationCount < companion.getMAX_REFRESH_COUNT()) {
                // Example: with minVersion 1000, nextVersion 1500, hasMore true, 80 conversations
                // saved so far and a limit of 100, another page from 1500 down to 1000 follows;
                // nextVersion 1000 or a count of 100 stops it.
                result.shouldLoadMore = true;
            }
        }
    }

    /**
     * Static entry that only queues a RefreshTask; the work runs later on TaskExecutor.
     */
    public static final void refresh(String source) {
        companion.scheduleRefresh(source);
    }

    @Metadata
    public static final class SaveMessagesTask implements Runnable {
        public final List<Message2> messages;
        public final Ref.ObjectRef<Conversation> conversationRef;

        public SaveMessagesTask(List<Message2> messages, Ref.ObjectRef<Conversation> conversationRef) {
            this.messages = messages;
            this.conversationRef = conversationRef;
        }

        @Override
        public final void run() {
            // The conversation update runs even when no message needed processing, so the fields
            // refreshed from the page still reach ConversationManager.
            if (!this.messages.isEmpty()) {
                MessageProcessor.getInstance().process(this.messages, 7, new SyncState());
            }
            ConversationManager.getInstance().updateConversation(this.conversationRef.element, 2);
        }
    }

    @Metadata
    public static final class UpdateConversationTask implements Runnable {
        public final Ref.ObjectRef<Conversation> conversationRef;

        public UpdateConversationTask(Ref.ObjectRef<Conversation> conversationRef) {
            this.conversationRef = conversationRef;
        }

        @Override
        public final void run() {
            StrangerListModel.getInstance().addConversation(this.conversationRef.element);
        }
    }

    @Metadata
    public static final class TrimTask<T> implements AsyncTask2<Object> {
        public static final TrimTask INSTANCE = new TrimTask();

        public final void trim() {
            // Checks run in order: any refresh or load-more in flight, a live StrangerListModel,
            // then the three-minute window. lastTrimTime is stored before the transaction, so a
            // failed trim still starts a new window.
            if (isRefreshing || isLoadingMore) {
                ImLogger.w("GetRecentStrangerHandler trimStranger blocked by loading now:" + isRefreshing + ", " + isLoadingMore);
            } else if (StrangerListModel.getInstance().isAlive()) {
                ImLogger.w("GetRecentStrangerHandler trimStranger blocked by list model alive");
            } else {
                long uptimeMillis = SystemClock.uptimeMillis();
                // Example: the last trim ran at uptime 1,000,000 ms; a call at 1,150,000 is
                // blocked (150,000 < 180,000) and one at 1,200,000 proceeds.
                if (uptimeMillis - lastTrimTime < 180000) {
                    ImLogger.w("GetRecentStrangerHandler trimStranger blocked by time");
                    return;
                }
                lastTrimTime = uptimeMillis;
                try {
                    SqlExecutor.begin("trimStranger");
                    long trimVersion = ConversationCache.getTrimVersion();
                    long loadMoreVersion = FeatureManager.getInstance().getLoadMoreVersion();
                    ImLogger.i("GetRecentStrangerHandler trimStranger update, loadMoreVersion:" + loadMoreVersion + ", trimVersion:" + trimVersion);
                    // The cursor only moves up: loadMoreVersion 500 with trimVersion 800 becomes
                    // 800, while 900 stays 900.
                    if (loadMoreVersion < trimVersion) {
                        FeatureManager.getInstance().setLoadMoreVersion(trimVersion);
                    }
                    SqlExecutor.end("trimStranger");
                } catch (Throwable t) {
                    // On any failure the transaction is ended with false, and the error is logged
                    // and reported to ConversationSyncTask.
                    SqlExecutor.end("trimStranger", false);
                    ImLogger.e("GetRecentStrangerHandler trimStranger", t);
                    ConversationSyncTask.reportError(t);
                }
            }
        }

        @Override
        public Object onRun() {
            trim();
            return Unit.INSTANCE;
        }
    }

    @Metadata
    public static final class LoadMoreTask<T> implements AsyncTask2<Object> {
        public final ResultCallback2<List<Conversation>> callback;
        public final Long startVersion;

        public LoadMoreTask(ResultCallback2<List<Conversation>> callback, Long startVersion) {
            this.callback = callback;
            this.startVersion = startVersion;
        }

        public final void loadMore() {
            // A load-more already in flight makes this one fail with error code 10000 on the main
            // thread; with a null callback nobody is told.
            if (isLoadingMore) {
                ImLogger.w("GetRecentStrangerHandler loadMore blocked by loading now");
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public final void run() {
                        ResultCallback2<List<Conversation>> resultCallback = LoadMoreTask.this.callback;
                        if (resultCallback != null) {
                            resultCallback.onFailure(ImError.getInstance().withCode(10000).error);
                        }
                    }
                });
                return;
            }
            Long start = this.startVersion;
            // A null startVersion falls back to the stored load-more cursor. A value of zero or
            // less means nothing older can be fetched, so the caller gets an empty list: a
            // TimedCallback through deliver with version 0 and no more, other callbacks through
            // onSuccess.
            long loadMoreVersion = start != null ? start.longValue() : FeatureManager.getInstance().getLoadMoreVersion();
            if (loadMoreVersion <= 0) {
                ImLogger.w("GetRecentStrangerHandler loadMore blocked by invalid loadMoreVersion:" + loadMoreVersion + ", startVersion:" + this.startVersion);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public final void run() {
                        ResultCallback2<List<Conversation>> resultCallback = LoadMoreTask.this.callback;
                        if (resultCallback instanceof TimedCallback) {
                            ((TimedCallback<List<Conversation>>) resultCallback).deliver(new ArrayList<Conversation>(), 0L, false);
                        } else if (resultCallback != null) {
                            resultCallback.onSuccess(new ArrayList<Conversation>());
                        }
                    }
                });
                return;
            }
            // The flag is set before the request goes out and is cleared by onResponseResult or
            // onResponseError. The lower bound is 0, and since loadMoreVersion is positive here,
            // sendRequest accepts the range.
            isLoadingMore = true;
            new GetRecentStrangerHandler(this.callback, "load_more", LoadMode.LOAD_MORE, null).request(loadMoreVersion, 0L);
        }

        @Override
        public Object onRun() {
            loadMore();
            return Unit.INSTANCE;
        }
    }

    @Metadata
    public static final class RefreshTask<T> implements AsyncTask2<Object> {
        public final String source;

        public RefreshTask(String source) {
            this.source = source;
        }

        public final void refresh() {
            if (isRefreshing) {
                ImLogger.w("GetRecentStrangerHandler refresh blocked by loading now, source:" + this.source);
                return;
            }
            isRefreshing = true;
            // Mask 4 selects REFRESH for the null mode. The range runs from the largest possible
            // version down to the stored latest version, so the first page is the newest. No
            // callback is passed, so results reach the UI only through StrangerListModel.
            new GetRecentStrangerHandler(null, this.source, null, 4, null).request(Long.MAX_VALUE, FeatureManager.getInstance().getLatestVersion());
        }

        @Override
        public Object onRun() {
            refresh();
            return Unit.INSTANCE;
        }
    }

    @Metadata
    public static final class Companion {
        public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "MAX_REFRESH_COUNT", "getMAX_REFRESH_COUNT()I"))};

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each schedule method only queues its task; the checks on the shared flags happen when
         * the task runs.
         */
        public final void scheduleRefresh(String source) {
            TaskExecutor.execute(new RefreshTask(source));
        }

        public final void scheduleLoadMore(Long startVersion, ResultCallback2<List<Conversation>> resultCallback) {
            TaskExecutor.execute(new LoadMoreTask(resultCallback, startVersion));
        }

        public final void scheduleTrim() {
            TaskExecutor.execute(TrimTask.INSTANCE);
        }

        /**
         * The first call triggers MaxRefreshCountReader, and later calls return the cached value.
         */
        public final int getMAX_REFRESH_COUNT() {
            return ((Number) GetRecentStrangerHandler.maxRefreshCountDelegate.getValue()).intValue();
        }
    }

    /**
     * Wraps processResponseInternal and updateVersion in one SqlExecutor transaction. On any
     * throwable the transaction is ended with false and the error is reported. The partly filled
     * result is still returned so the main-thread handling runs; updateVersion is skipped if the
     * throw came before it.
     */
    private final Result processResponse(GetRecentStrangerMessageRespBody getRecentStrangerMessageRespBody) {
        // Starts from the response's own cursor and has-more flag, with an empty list and
        // shouldLoadMore false.
        Result result = new Result(getRecentStrangerMessageRespBody, null, 0L, 0L, 0L, false, false, 126, null);
        this.pageCount++;
        try {
            SqlExecutor.begin("GetRecentStrangerHandler ");
            processResponseInternal(getRecentStrangerMessageRespBody, result);
            ImLogger.i("GetRecentStrangerHandler processResponse loadMode:" + this.loadMode + ", pageCount:" + this.pageCount + ", result:" + result);
            updateVersion(result);
            SqlExecutor.end("GetRecentStrangerHandler ");
            return result;
        } catch (Throwable t) {
            ImLogger.e("GetRecentStrangerHandler processResponse error", t);
            SqlExecutor.end("GetRecentStrangerHandler ", false);
            ConversationSyncTask.reportError(t);
            return result;
        }
    }

    /**
     * Moves the FeatureManager cursors once a page is saved.
     */
    private final void updateVersion(Result result) {
        if (this.loadMode == LoadMode.REFRESH) {
            // A refresh that ends without more restores the cursor captured when this handler was
            // built; with more, the cursor moves to nextVersion if positive. Example: initial 400,
            // a page with hasMore and nextVersion 1500 sets 1500, and a later page without more
            // sets 400 again.
            if (!result.hasMore) {
                FeatureManager.getInstance().setLoadMoreVersion(this.initialLoadMoreVersion);
            } else if (result.nextVersion > 0) {
                FeatureManager.getInstance().setLoadMoreVersion(result.nextVersion);
            }
            // Only the first page of a refresh carries the newest versions, so its maximum becomes
            // latestVersion, the lower bound of the next refresh; the Long.MIN_VALUE left by a
            // page without positive versions fails the > 0 check.
            if (this.pageCount == 1 && result.pageMaxVersion > 0) {
                FeatureManager.getInstance().setLatestVersion(result.pageMaxVersion);
            }
        } else if (result.nextVersion >= 0) {
            // A load-more page moves the cursor to nextVersion, including 0, which makes the next
            // load-more return an empty list. It does so only if the stored cursor still equals
            // the snapshot; if a refresh or TrimTask changed it meanwhile, that change is kept and
            // only logged.
            long loadMoreVersion = FeatureManager.getInstance().getLoadMoreVersion();
            if (this.initialLoadMoreVersion == loadMoreVersion) {
                FeatureManager.getInstance().setLoadMoreVersion(result.nextVersion);
            } else {
                ImLogger.w("GetRecentStrangerHandler updateVersion loadMoreVersion changed:" + this.initialLoadMoreVersion + ", " + loadMoreVersion);
            }
        }
    }

    @Metadata
    public enum LoadMode {
        REFRESH,
        LOAD_MORE
    }

    /**
     * Reads the stored load-more cursor at construction, before any page of this handler is
     * processed.
     */
    public GetRecentStrangerHandler(ResultCallback2<List<Conversation>> resultCallback, String source, LoadMode loadMode) {
        super(IMCMD.GET_RECENT_STRANGER_MESSAGE.getValue(), (ResultCallback2<List<? extends Conversation>>) (ResultCallback2) resultCallback);
        this.source = source;
        this.loadMode = loadMode;
        this.initialLoadMoreVersion = FeatureManager.getInstance().getLoadMoreVersion();
    }

    public GetRecentStrangerHandler(ResultCallback2 resultCallback, String source, LoadMode loadMode, DefaultConstructorMarker marker) {
        // Forwarding overload; the marker is ignored.
        this(resultCallback, source, loadMode);
    }

    // Bit 4 of mask selects the default load mode REFRESH.
    public GetRecentStrangerHandler(ResultCallback2 resultCallback, String source, LoadMode loadMode, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 with a null mode gives REFRESH, while mask 0 keeps whatever mode was
        // passed, including null.
        this(resultCallback, source, (mask & 4) != 0 ? LoadMode.REFRESH : loadMode);
    }
}
