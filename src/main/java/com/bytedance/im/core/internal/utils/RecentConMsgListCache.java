/*
 * Holds an in-memory LRU of up to 15 conversations, each with its latest 20 messages read from the
 * database, and keeps those entries current by reacting to message and conversation events.
 * Readers call getMessageList with an observer: a miss or an entry still loading registers the
 * observer and starts or awaits a background load, while a loaded entry is returned directly. A
 * load puts a loading entry first, queries the database on the COMMON_SINGLE executor, marks the
 * entry loaded, then posts to this main-looper Handler, which calls and drops every observer
 * waiting on that cid. Events for cached cids are queued in a deduplicated waiting list and
 * flushed in one batch 100 ms later through the same load path. registerListeners must run before
 * any event can refresh an entry.
 */
package com.bytedance.im.core.internal.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationChangeInfo;
import com.bytedance.im.core.model.ConversationDispatcher;
import com.bytedance.im.core.model.ConversationEventListener;
import com.bytedance.im.core.model.ConversationListener;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ConversationMember;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ConversationQueryListener;
import com.bytedance.im.core.model.ConversationUpdateEvent;
import com.bytedance.im.core.model.MessageEventListener;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.SyncState;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.task.TaskExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the latest messages of recently used conversations in memory.
 */
public final class RecentConMsgListCache extends Handler implements ConversationListener, ConversationQueryListener, ConversationEventListener {
    /**
     * Single shared instance; every listener callback and static entry point works through it, so
     * all state below is process-wide.
     */
    public static final RecentConMsgListCache INSTANCE;

    /**
     * Keyed by conversation id; it holds entries both while loading and once loaded, and its LRU
     * order decides which conversation is dropped when a sixteenth one is added.
     */
    public static final LruCache<String, ConMsgListData> cache;

    /**
     * Maximum number of messages read from the database for each cached conversation.
     */
    private static final int MSG_CACHE_COUNT = 20;

    /**
     * Conversation ids awaiting a batched refresh; an id leaves the list when the refresh reaches
     * it, so it can be queued again afterwards.
     */
    public static final Lazy waitingLoadedFromDBCidList$delegate;

    /**
     * Observers waiting for a load to finish, grouped by conversation id; a group is taken out
     * whole when notified, so each registration is called at most once.
     */
    public static final Lazy waitingNotifiedObserversMap$delegate;

    /**
     * Delayed message that flushes the waiting list; several queued copies collapse into one flush
     * because handleMessage removes the rest.
     */
    private static final int MSG_WHAT_REFRESH = 1;

    /**
     * Message whose obj is the conversation id whose load just finished.
     */
    private static final int MSG_WHAT_NOTIFY_OBSERVERS = 2;

    /**
     * Created on first use by the lazy delegate; the copy-on-write list lets background loads
     * remove ids while event callbacks add them.
     */
    public final CopyOnWriteArrayList<String> getWaitingCidList() {
        Lazy lazy = waitingLoadedFromDBCidList$delegate;
        return (CopyOnWriteArrayList<String>) lazy.getValue();
    }

    private final ConcurrentHashMap<String, Set<ConMsgListObserver>> getObserversMap() {
        Lazy lazy = waitingNotifiedObserversMap$delegate;
        return (ConcurrentHashMap) lazy.getValue();
    }

    /**
     * Binding to the main looper means handleMessage, and so every observer callback, runs on the
     * main thread even when messages are sent from loader threads.
     */
    public RecentConMsgListCache() {
        super(Looper.getMainLooper());
    }

    /**
     * Resets cached entries, pending refresh ids and waiting observers together, so afterwards
     * every conversation is loaded afresh on its next request.
     */
    public static final void clearAll() {
        cache.evictAll();
        RecentConMsgListCache.INSTANCE.getWaitingCidList().clear();
        RecentConMsgListCache.INSTANCE.getObserversMap().clear();
    }

    /**
     * Until this runs no event callback below fires, so cached entries change only when loaded or
     * evicted.
     */
    public static final void registerListeners() {
        MessageProcessor eventProcessor = MessageProcessor.getInstance();
        eventProcessor.addListener((ConversationEventListener) INSTANCE);

        MessageProcessor msgProcessor = MessageProcessor.getInstance();
        msgProcessor.addListener((MessageEventListener) INSTANCE);

        ConversationDispatcher.getInstance().addListener(INSTANCE);
    }

    /**
     * Events routed here refresh only conversations that already have an entry, loading or loaded;
     * others stay uncached until requested.
     */
    private final void refreshIfCached(String cid) {
        LruCache messageListCache = cache;
        if (messageListCache.get(cid) != null) {
            scheduleRefresh(cid);
        }

    }

    @Override
    public int getPriority() {
        return 0;
    }

    /**
     * Loads one conversation with no filter, unlike preloadConversations with fromInit set, on the
     * same executor as batched refreshes.
     */
    private final void loadToCache(String cid) {
        ImLogger.log("RecentConMsgListCache".concat(String.valueOf(" loadToCache, cid: " + cid)));

        TaskExecutor
                .execute(new RecentConMsgListCache.LoadToCacheTask(cid), null, ExecuteMode.COMMON_SINGLE.getExecutor());
    }

    /**
     * The id is added and the delayed flush posted only when the id is new, so a burst of events
     * for one conversation within 100 ms costs one reload.
     */
    private final void scheduleRefresh(String cid) {
        if (!getWaitingCidList().contains(cid)) {
            getWaitingCidList().add(cid);
            sendEmptyMessageDelayed(MSG_WHAT_REFRESH, 100L);
        }

    }

    /**
     * Null or empty input is only logged. Each id is looked up first in ConversationManager, then
     * in the database; ids with no conversation are skipped and no notification is posted for
     * them.
     */
    public static final void preloadConversations(List<String> cidList, boolean fromInit) {
        if (cidList != null && !cidList.isEmpty()) {
            ImLogger.log("RecentConMsgListCache".concat(String.valueOf(" cidList size: " + cidList.size() + ", fromInit: " + fromInit)));

            // Copy, since the waiting list is modified while the task runs
            List<String> cidListCopy = CollectionsKt.toMutableList(cidList);
            TaskExecutor
                    .execute(new AsyncTask2() {

                        public final void runPreload() {

                            for (String cid : cidListCopy) {
                                // Removing before loading lets events that arrive during the load
                                // queue this id again for another refresh.
                                RecentConMsgListCache.INSTANCE.getWaitingCidList().remove(cid);
                                Conversation conversation = ConversationManager.getInstance().getConversation(cid);

                                if (conversation == null) {
                                    conversation = ConversationCache.queryConversation(cid);
                                }

                                // With fromInit false every found conversation is loaded; with
                                // fromInit true only unmuted ones that are pinned or have unread
                                // messages. Example: at init a pinned, muted conversation with 0
                                // unread gives (true || false) && false, so it is skipped.
                                if (conversation != null && (!fromInit || (conversation.isStickTop() || conversation.getUnreadCount() > 0L) && !conversation.isMute())) {
                                    ConMsgListData data = new ConMsgListData(null, 0, 3, null);

                                    // A refresh replaces any existing entry with this new one
                                    // marked loading first, so a getMessageList call during the
                                    // query registers its observer instead of starting a second
                                    // load.
                                    data.status = 2;
                                    LruCache messageListCache = cache;
                                    messageListCache.put(cid, data);
                                    // Reads at most MSG_CACHE_COUNT messages; a null result
                                    // becomes an empty list, so a loaded entry always has a list.
                                    List msgList = MessageCache.queryMessages(cid, RecentConMsgListCache.MSG_CACHE_COUNT);

                                    if (msgList == null) {
                                        msgList = new ArrayList<Message2>();
                                    }

                                    data.msgList = new MessageList(msgList);
                                    // Marked loaded only once the list is in place; then the main
                                    // thread is asked to notify the observers of this cid.
                                    data.status = 3;
                                    RecentConMsgListCache messageListCache1 = RecentConMsgListCache.INSTANCE;
                                    Message message = RecentConMsgListCache.INSTANCE.obtainMessage(RecentConMsgListCache.MSG_WHAT_NOTIFY_OBSERVERS);

                                    message.obj = cid;
                                    messageListCache1.sendMessage(message);
                                }
                            }
                        }

                        @Override
                        public Unit onRun() {
                            runPreload();
                            return Unit.INSTANCE;
                        }
                    }, null, ExecuteMode.COMMON_SINGLE.getExecutor());
        } else {
            ImLogger.log("RecentConMsgListCache".concat(String.valueOf(" loadToCache invalid input, cidList: " + cidList)));
        }
    }

    /**
     * Needs a non-empty cid and a non-null observer, otherwise it logs and returns a placeholder
     * built with 1. Only a loaded entry is returned itself; every other case returns a new
     * placeholder without messages.
     */
    public static final ConMsgListData getMessageList(String cid, ConMsgListObserver observer) {

        if (cid != null && cid.length() != 0) {

            if (observer != null) {
                ImLogger.log("RecentConMsgListCache".concat(String.valueOf(" getMessageList, cid: " + cid)));
                LruCache messageListCache = cache;
                ConMsgListData resData = (ConMsgListData) messageListCache.get(cid);

                // Cache miss: the observer is registered before the load starts, so it is already
                // in the map when the load posts its notification.
                if (resData == null) {
                    INSTANCE.addObserver(cid, observer);
                    INSTANCE.loadToCache(cid);
                    ConMsgListData loadingData = new ConMsgListData(null, 2);

                    return loadingData;
                } else {
                    // status 2: still loading, the observer is notified once done; 3: loaded
                    switch (resData.status) {
                        case 2: {
                            // A load is already running, so only the observer is added and no
                            // second load is started.
                            INSTANCE.addObserver(cid, observer);
                            ConMsgListData data = new ConMsgListData(null, 2);

                            return data;
                        }

                        case 3:
                            // The cached object itself is returned, and later inserts update its
                            // MessageList in place.
                            return resData;

                        // Any other status gets a placeholder built with 1, and no observer is
                        // registered.
                        default: {
                            ConMsgListData data = new ConMsgListData(null, 1);

                            return data;
                        }
                    }
                }
            }
        }

        ImLogger.log("RecentConMsgListCache".concat(String.valueOf(" getMessageList invalid input, cid: " + cid + ", observer == null: " + (observer == null))));

        ConMsgListData data = new ConMsgListData(null, 1);

        return data;
    }

    /**
     * Removes only this observer; its set stays in the map even when empty until handleMessage
     * takes it out.
     */
    public static final void removeObserver(String cid, ConMsgListObserver observer) {
        if (cid == null || cid.length() == 0 || observer == null) {
            ImLogger.log("RecentConMsgListCache".concat(String.valueOf(" removeObserver invalid input, cid = " + cid + ", observer = null? " + (observer == null))));
            return;
        }

        Set existObservers = (Set) INSTANCE.getObserversMap().get(cid);

        if (existObservers != null) {
            existObservers.remove(observer);
        }
    }

    /**
     * Received, recalled, sent and changed messages all go through refreshIfCached, so the cached
     * list is reloaded from the database rather than edited.
     */
    @Override
    public void onReceiveMessage(Message2 msg) {
        if (msg != null) {
            String cid = msg.getConversationId();

            if (cid != null) {
                INSTANCE.refreshIfCached(cid);
            }
        }

    }

    @Override
    public void onRecallMessage(Message2 msg) {
        if (msg != null) {
            String cid = msg.getConversationId();

            if (cid != null) {
                INSTANCE.refreshIfCached(cid);
            }
        }

    }

    /**
     * Inserted messages are merged into cached lists in place through MessageList.update, with no
     * reload and no observer call; entries whose list is still null are skipped.
     */
    @Override
    public void onInsertMessages(List<Message2> msgList) {
        if (msgList != null && !msgList.isEmpty()) {
            Iterator iterator = msgList.iterator();

            while (iterator.hasNext()) {
                Message2 message2 = (Message2) iterator.next();
                LruCache messageListCache = cache;
                ConMsgListData listData = (ConMsgListData) messageListCache.get(message2.getConversationId());

                if (listData != null) {
                    MessageList msgList2 = listData.msgList;

                    if (msgList2 != null) {
                        msgList2.update(message2);
                    }
                }
            }
        }

    }

    @Override
    public void onQueryMessages(List<Message2> msgList, boolean cacheEnabled) {
    }

    /**
     * Drops the entry whatever the value of from; observers already waiting on the cid stay
     * registered.
     */
    @Override
    public void evictCache(String cid, int from) {
        if (cid != null) {
            LruCache messageListCache = cache;
            messageListCache.remove(cid);
        }

    }

    @Override
    public void onQueryConversation(Map<String, Conversation> conMap) {
    }

    @Override
    public void onUpdateMessages(List<Message2> messages, boolean updateMsg) {
    }

    /**
     * Runs on the main thread. A refresh hands the live waiting list to preloadConversations,
     * which copies it before its background task removes ids.
     */
    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;

        if (what == 1) {
            // Several delayed flushes may be queued, for example by repeated onReceiveMessages
            // calls; removing them lets this one flush cover all waiting ids.
            removeMessages(1);
            preloadConversations(getWaitingCidList(), false);
        } else {
            if (what == 2) {
                String cid = (String) msg.obj;

                if (getObserversMap().containsKey(cid)) {
                    // Taking the set out before calling means an observer that registers again
                    // from its callback joins a new set and waits for the next load.
                    Iterable observers = (Iterable) getObserversMap().remove(cid);
                    if (observers != null) {
                        Iterator iterator = observers.iterator();

                        while (iterator.hasNext()) {
                            ConMsgListObserver observer = (ConMsgListObserver) iterator.next();

                            observer.onMessageListChanged();
                        }
                    }
                }
            }
        }

    }

    /**
     * Unlike the other events, a conversation with unread messages is queued even without an
     * entry, so it is loaded into the cache before anyone requests it.
     */
    @Override
    public void onUpdateConversation(Conversation conversation, int from) {
        if (conversation != null && conversation.getUnreadCount() > 0L) {
            scheduleRefresh(conversation.getConversationId());
        }

    }

    @Override
    public void onConversationUpdate(int change, ConversationUpdateEvent data) {
        if (data != null) {
            String cid = data.getConversationId();

            if (cid != null) {
                INSTANCE.refreshIfCached(cid);
            }
        }

    }

    @Override
    public void onConversationInvalidated(String cid) {
        if (cid != null) {
            INSTANCE.refreshIfCached(cid);
        }

    }

    @Override
    public void onSendMessage(int change, Message2 msg) {
        if (msg != null) {
            String cid = msg.getConversationId();

            if (cid != null) {
                INSTANCE.refreshIfCached(cid);
            }
        }

    }

    @Override
    public void onMessageChanged(int event, Message2 msg, ConversationChangeInfo info) {
        if (msg != null) {
            String cid = msg.getConversationId();

            if (cid != null) {
                INSTANCE.refreshIfCached(cid);
            }
        }

    }

    @Override
    public void onMessageSent(Message2 msg, boolean isPinned) {
        if (msg != null) {
            String cid = msg.getConversationId();

            if (cid != null) {
                INSTANCE.refreshIfCached(cid);
            }
        }

    }

    /**
     * Leaving a conversation drops its entry instead of refreshing it. The entry is reloaded on
     * the next request.
     */
    @Override
    public void onLeaveConversation(Conversation conversation) {
        if (conversation != null) {
            String cid = conversation.getConversationId();

            if (cid != null) {
                LruCache messageListCache = cache;

                messageListCache.remove(cid);
            }
        }

    }

    /**
     * Handled like leaving: the entry is dropped, not refreshed.
     */
    @Override
    public void onDissolveConversation(Conversation conversation) {
        if (conversation != null) {
            String cid = conversation.getConversationId();

            if (cid != null) {
                LruCache messageListCache = cache;

                messageListCache.remove(cid);
            }
        }

    }

    @Override
    public void onSubConversationsDeleted(String cid, int action, List<Long> userIds) {
    }

    @Override
    public void onUpdateMessageMembers(Message2 msg, Map<String, List<ConversationMember>> addedMemberMap, Map<String, List<ConversationMember>> removedMemberMap) {
        if (msg != null) {
            String cid = msg.getConversationId();

            if (cid != null) {
                INSTANCE.refreshIfCached(cid);
            }
        }
    }

    @Override
    public void onRemoveMembers(List<ConversationParticipant> removedPatchList) {
    }

    @Override
    public void onLoadMembers(String cid, List<ConversationParticipant> allPatches) {
    }

    @Override
    public void onAddMembers(List<ConversationParticipant> conversationParticipants) {
    }

    @Override
    public void onUpdateMembers(List<ConversationParticipant> updatedList) {
    }

    /**
     * Deletion drops the entry as well, so a later request reloads from the database.
     */
    @Override
    public void onDeleteConversation(Conversation conversation) {
        if (conversation != null) {
            String cid = conversation.getConversationId();

            if (cid != null) {
                LruCache messageListCache = cache;
                messageListCache.remove(cid);
            }
        }
    }

    /**
     * Every id in the batch is queued whether cached or not, so received messages preload their
     * conversations; the flush is posted once per batch, even when every id was already waiting.
     */
    @Override
    public void onReceiveMessages(List<Message2> msgList, int refreshType, SyncState syncState) {
        if (msgList != null && !msgList.isEmpty()) {
            Iterator iterator = msgList.iterator();

            while (iterator.hasNext()) {
                Message2 msg = (Message2) iterator.next();

                if (!INSTANCE.getWaitingCidList().contains(msg.getConversationId())) {
                    INSTANCE.getWaitingCidList().add(msg.getConversationId());
                }
            }

            sendEmptyMessageDelayed(MSG_WHAT_REFRESH, 100L);
        }

    }

    @Override
    public void onLoadMessages(List<Message2> list, int result, String msg) {
    }

    @Override
    public void onJoinConversation(Conversation conversation) {
    }

    @Override
    public void onConversationCountChanged(Conversation conversation, int count) {
    }

    /**
     * Gets or creates the set for cid; LinkedHashSet calls observers in registration order and
     * ignores one added twice. The put stores a newly created set.
     */
    private void addObserver(String cid, ConMsgListObserver observer) {
        Set existObservers = (Set) getObserversMap().get(cid);

        if (existObservers == null) {
            existObservers = (Set) (new LinkedHashSet());
        }

        existObservers.add(observer);
        getObserversMap().put(cid, existObservers);
    }

    static {
        INSTANCE = new RecentConMsgListCache();
        // LruCache counts entries by default here, so at most 15 conversations are cached at once.
        cache = new LruCache<>(15);
        // Both delegates create their collections on first access through the factory objects
        // below.
        waitingLoadedFromDBCidList$delegate = LazyKt.lazy(WaitingCidListFactory.INSTANCE);
        waitingNotifiedObserversMap$delegate = LazyKt.lazy(WaitingObserversMapFactory.INSTANCE);
    }

    /**
     * Function0 that the lazy delegate calls to create the waiting id list.
     */
    public static final class WaitingCidListFactory extends Lambda implements Function0 {
        public static final RecentConMsgListCache.WaitingCidListFactory INSTANCE = new RecentConMsgListCache.WaitingCidListFactory();

        public final CopyOnWriteArrayList<String> createCidList() {

            return new CopyOnWriteArrayList<String>();
        }

        public WaitingCidListFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return this.createCidList();
        }
    }

    /**
     * Function0 that the lazy delegate calls to create the observer map.
     */
    public static final class WaitingObserversMapFactory extends Lambda implements Function0 {
        public static final RecentConMsgListCache.WaitingObserversMapFactory INSTANCE = new RecentConMsgListCache.WaitingObserversMapFactory();

        public final ConcurrentHashMap<String, Set<ConMsgListObserver>> createObserversMap() {

            return new ConcurrentHashMap();
        }

        public WaitingObserversMapFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return this.createObserversMap();
        }
    }

    /**
     * Background load for one cid requested through getMessageList. When no conversation is found
     * in memory or the database it still posts the notification, so waiting observers are called
     * and removed while nothing is cached, and a later getMessageList misses and loads again.
     */
    public static final class LoadToCacheTask implements AsyncTask2<Object> {
        public final String cid;

        @Override
        public final Object onRun() {
            Conversation conversation = ConversationManager.getInstance().getConversation(this.cid);

            if (conversation == null) {
                conversation = ConversationCache.queryConversation(this.cid);
            }

            if (conversation != null) {
                ConMsgListData data = new ConMsgListData(null, 0, 3, null);

                data.status = 2;
                LruCache messageListCache = cache;
                messageListCache.put(this.cid, data);
                List msgList = MessageCache.queryMessages(this.cid, RecentConMsgListCache.MSG_CACHE_COUNT);

                if (msgList == null) {
                    msgList = new ArrayList<Message2>();
                }

                data.msgList = new MessageList((List<Message2>) msgList);
                data.status = 3;

                RecentConMsgListCache messageListCache1 = RecentConMsgListCache.INSTANCE;
                Message message = RecentConMsgListCache.INSTANCE.obtainMessage(RecentConMsgListCache.MSG_WHAT_NOTIFY_OBSERVERS);

                message.obj = this.cid;
                messageListCache1.sendMessage(message);
                if (conversation != null) {
                    return conversation;
                }
            }

            RecentConMsgListCache messageListCache2 = RecentConMsgListCache.INSTANCE;

            Message msg = RecentConMsgListCache.INSTANCE.obtainMessage(RecentConMsgListCache.MSG_WHAT_NOTIFY_OBSERVERS);

            msg.obj = this.cid;

            // The task result is either the found conversation or the boolean returned by
            // sendMessage.
            return messageListCache2.sendMessage(msg);
        }

        public LoadToCacheTask(String cid) {
            this.cid = cid;
        }
    }
}
