/*
 * Keeps an in-memory, insertion-ordered map of stranger conversations keyed by conversation id,
 * and drives its paging. refresh shows the latest page from the local cache at once while a server
 * fetch runs, then re-reads the latest page from the cache once the fetch succeeds. loadMore
 * fetches the next server page when hasMore is set, and on every outcome then calls
 * loadMoreFromLocal to read older entries from the cache. The volatile loading flag makes refresh
 * and loadMore refuse to start while one is running, and loadMore does nothing until a refresh has
 * set firstPageFetched. Change notifications update or remove map entries and are forwarded to the
 * registered listener.
 */
package com.bytedance.im.core.stranger;

import android.text.TextUtils;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.callback.ListCallback;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.stranger.request.StrangerFetcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StrangerListModel implements ConversationListModel {

    /**
     * Single shared instance; all the paging state and the map below live on it.
     */
    private static final StrangerListModel INSTANCE = new StrangerListModel();

    public static StrangerListModel getInstance() {
        return INSTANCE;
    }

    /**
     * Set by refresh and loadMore before their async work starts, and cleared when that work ends;
     * while it is true both return false.
     */
    public volatile boolean loading;
    public StrangerListener listener;
    /**
     * Set only when a refresh finishes, on failure or after its cache reload. loadMore refuses
     * until then, and onQueryConversations ignores the early cache result once it is set.
     */
    public volatile boolean firstPageFetched;
    /**
     * hasMore and nextCursor hold the state of the last successful server page; nextCursor is sent
     * with the next fetch, and a false hasMore makes loadMore skip the server.
     */
    public volatile boolean hasMore;
    public volatile long nextCursor;
    /**
     * Static, so shared by all callers; used both as the server page size and as the cache query
     * limit.
     */
    public static int pageSize = 10;

    @Override
    public boolean isLoading() {
        return loading;
    }

    public long getUid() {
        return ImClient.getInstance().sdkContext.getUid();
    }

    @Override
    public void release() {
        // Clearing the listener stops callbacks still in flight from notifying anyone; the map and
        // paging flags are kept.
        this.listener = null;
        StrangerManager.getInstance().reset();
    }

    /**
     * LinkedHashMap keeps insertion order, and a put on an existing key keeps that key's position.
     * The synchronized wrapper makes each single call atomic.
     */
    public Map<String, Conversation> conversations = Collections.synchronizedMap(new LinkedHashMap<>());

    @Override
    public Conversation getConversation(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return null;
        }
        return conversations.get(conversationId);
    }

    @Override
    public Conversation getConversationByShortId(long shortId) {
        // Negative short ids never match anything.
        if (shortId < 0) {
            return null;
        }
        Conversation result = null;
        Iterator<Conversation> it = this.conversations.values().iterator();

        // Scans every entry without stopping early, so if several share the short id the last one
        // in map order is returned.
        while(it.hasNext()) {
            Conversation conv = it.next();
            if (conv.getConversationShortId() == shortId) {
                result = conv;
            }
        }

        return result;
    }

    private void putConversations(List<Conversation> cs) {
        if (cs == null || cs.isEmpty()) {
            return;
        }
        for (Conversation c : cs) {
            // Null entries are skipped; an id already present gets its value replaced but keeps
            // its place in the order.
            if(c != null)
            conversations.put(c.getConversationId(), c);
        }
    }

    @Override
    public void setListener(StrangerListener listener) {
        this.listener = listener;
        // Hooks this model into StrangerManager along with the listener.
        StrangerManager.getInstance().listModel = this;
    }

    @Override
    public boolean refresh(String serverParamStr) {
        ImLogger.debug("StrangerListModel refresh: " + loading);
        if (loading) {
            ImLogger.debug("StrangerListModel refresh loading now");
            return false;
        }
        // Set before either task starts, so a refresh or loadMore made in the meantime returns
        // false.
        loading = true;

        // 并行请求最新直接返回
        TaskExecutor.execute(new AsyncTask2<List<Conversation>>() {

            @Override
            public List<Conversation> onRun() {
                // Runs alongside the server fetch below; its result is dropped in
                // onQueryConversations if the refresh already finished or the map already holds
                // entries.
                return ConversationCache.queryLatest(getUid(), pageSize);
            }
        }, new TaskCallback<List<Conversation>>() {
            @Override
            public void onCallback(List<Conversation> conversations) {
                onQueryConversations(conversations);
            }
        });

        ListCallback<List<Conversation>> callback = new ListCallback<List<Conversation>>() {
            @Override
            public void onFailure(ImError error) {
                ImLogger.error("StrangerListModel refresh onFailure");
                // A failed refresh still unlocks loadMore; hasMore keeps its earlier value (false
                // if no fetch has succeeded), so loadMore may go straight to the local cache.
                firstPageFetched = true;
                loading = false;
                onRefreshFailed(error);
            }

            @Override
            public void onSuccess(List<Conversation> items, final long nextCursor, final boolean hasMore) {
                ImLogger.debug("StrangerListModel refresh onSuccess, nextCursor:" + nextCursor + ", hasMore:" + hasMore);
                StrangerListModel.this.nextCursor = nextCursor;
                StrangerListModel.this.hasMore = hasMore;
                // loading is cleared before the cache reload, but firstPageFetched is set only in
                // its callback, so a loadMore in that gap still returns false.
                loading = false;
                TaskExecutor.execute(new AsyncTask2<List<Conversation>>() {

                    @Override
                    public List<Conversation> onRun() {
                        // The items passed to onSuccess are not used; the list shown comes from
                        // re-reading the latest pageSize entries from the local cache.
                        return ConversationCache.queryLatest(getUid(), pageSize);
                    }
                }, new TaskCallback<List<Conversation>>() {
                    @Override
                    public void onCallback(List<Conversation> conversations) {
                        // Replaces the whole map; firstPageFetched is set afterwards, so the
                        // earlier parallel query result is ignored if it arrives late.
                        onRefreshConversations(conversations);
                        firstPageFetched = true;
                    }
                });
            }

        };
        StrangerFetcher fetcher = new StrangerFetcher(callback);
        // Cursor 0 is passed instead of nextCursor, so every refresh restarts paging from the
        // first page.
        fetcher.fetch(getUid(), 0, pageSize, false, serverParamStr);
        return true;
    }

    public void loadMoreFromLocal() {
        ImLogger.debug("StrangerListModel loadMoreFromLocal");
        // An empty map gives no entry to page back from; loading is cleared so later calls are not
        // blocked.
        if (conversations.isEmpty()) {
            ImLogger.debug("StrangerListModel loadMoreFromLocal un refreshed");
            loading = false;
            return;
        }
        Collection<Conversation> values = conversations.values();
        // The ArrayList constructor copies through toArray on the synchronized view, taking one
        // locked snapshot. The entry with the oldest updatedTime gives the value passed to
        // queryOlder.
        List<Conversation> statusList = new ArrayList<>(values);
        // The seed is the last entry in map order, and the loop swaps in any entry with a smaller
        // updatedTime. Example: with times 300, 200 and 250 in map order, the seed is 250, the
        // loop reaches 200 < 250, and 200 is used.
        Conversation oldest = statusList.get(statusList.size() - 1);
        for (Conversation c : statusList) {
            if (c != null && (oldest == null || c.getUpdatedTime() < oldest.getUpdatedTime())) {
                oldest = c;
            }
        }
        final Conversation lastConversation = oldest;
        if (lastConversation == null) {
            ImLogger.error("StrangerListModel loadMoreFromLocal lastConversation null");
            return;
        }
        TaskExecutor.execute(new AsyncTask2<List<Conversation>>() {

            @Override
            public List<Conversation> onRun() {
                // Reads up to pageSize cached conversations older than that entry's updatedTime.
                return ConversationCache.queryOlder(getUid(), pageSize, lastConversation.getUpdatedTime());
            }
        }, new TaskCallback<List<Conversation>>() {
            @Override
            public void onCallback(List<Conversation> conversations) {
                // For loadMore, this is where loading is finally cleared, after the cache read.
                loading = false;
                onLoadMoreConversations(conversations);
            }
        });

    }

    @Override
    public boolean loadMore(String serverStr) {
        ImLogger.debug("StrangerListModel loadMore, mFirstPageFetched:" + firstPageFetched + ", mHasMore:" + hasMore);
        // Both checks run before loading is set, so a refused call leaves the flag untouched.
        if (!firstPageFetched) {
            ImLogger.debug("StrangerListModel loadMore un refresh");
            return false;
        }
        if (loading) {
            ImLogger.debug("StrangerListModel loadMore loading now");
            return false;
        }
        loading = true;
        // No server pages remain, so only the local cache is read.
        if (!hasMore) {
            loadMoreFromLocal();
            return true;
        }
        ListCallback<List<Conversation>> callback = new ListCallback<List<Conversation>>() {
            @Override
            public void onFailure(ImError error) {
                ImLogger.error("StrangerListModel loadMore onFailure");
                // On failure nextCursor and hasMore stay unchanged, so the next loadMore retries
                // the same cursor; the cache read still runs and clears loading.
                loadMoreFromLocal();
            }

            @Override
            public void onSuccess(List<Conversation> items, long nextCursor, boolean hasMore) {
                ImLogger.debug("StrangerListModel loadMore onSuccess, nextCursor:" + nextCursor + ", hasMore:" + hasMore);
                StrangerListModel.this.nextCursor = nextCursor;
                StrangerListModel.this.hasMore = hasMore;
                // As in refresh, the server items are not used directly; the next older page is
                // read from the cache.
                loadMoreFromLocal();
            }

        };
        StrangerFetcher fetcher = new StrangerFetcher(callback);
        fetcher.fetch(getUid(), nextCursor, pageSize, false, serverStr);
        return true;
    }

    @Override
    public void deleteAllConversations() {
        ImLogger.debug("StrangerListModel onDeleteAllConversation");
        // Paging flags are left as they are; only the held entries go.
        conversations.clear();
        if (listener != null) {
            listener.onAllConversationsDeleted();
        }
    }

    @Override
    public void onStrangerTransfer(String key) {
        ImLogger.debug("StrangerListModel onStrangerTransfer: " + key);
        // The entry is removed without notifying the listener.
        conversations.remove(key);
    }

    @Override
    public void markAllRead() {
        ImLogger.debug("StrangerListModel onMarkAllRead");
        // Changes the held Conversation objects in place: the unread count goes to 0 and the read
        // index moves to the last message index.
        for (Conversation c : conversations.values()) {
            if (c != null) {
                c.setUnreadCount(0L);
                c.setReadIndex(c.getLastMessageIndex());
                c.setUnreadSelfMentionedMessages(null);
            }
        }
        if (listener != null) {
            listener.onAllRead();
        }
    }

    @Override
    public void onDeleteConversation(Conversation conversation) {
        ImLogger.debug("StrangerListModel onDeleteConversation:" + (conversation == null ? null : conversation.getConversationId()));
        if (conversation != null) {
            // The listener is told even when the conversation is null.
            conversations.remove(conversation.getConversationId());
        }
        if (listener != null) {
            listener.onConversationDeleted(conversation);
        }
    }

    @Override
    public void onUpdateConversation(Conversation conversation, int reason) {
        ImLogger.debug("StrangerListModel onUpdateConversation:" + (conversation == null ? null : conversation.getConversationId())
                + ", reason:" + reason);
        // Only replaces an entry already held; an unknown conversation is not added, but the
        // listener is still notified.
        if (conversation != null && conversations.containsKey(conversation.getConversationId())) {
            conversations.put(conversation.getConversationId(), conversation);
        }
        if (listener != null) {
            listener.onConversationUpdated(conversation, reason);
        }
    }

    @Override
    public void onConversationChanged(Conversation conversation) {
    }

    public void onQueryConversations(List<Conversation> conversations) {
        ImLogger.debug("StrangerListModel onQueryConversation:"
                + (conversations == null ? null : conversations.size())
                + ", " + firstPageFetched + ", " + this.conversations.size());
        // Drops the early cache result if the server-backed refresh already finished or entries
        // were added some other way, such as through updateMemoryConversation.
        if (firstPageFetched || !this.conversations.isEmpty()) {
            ImLogger.debug("StrangerListModel onQueryConversation: already refreshed");
            return;
        }

        this.conversations.clear();
        putConversations(conversations);
        if (listener != null) {
            listener.onQueryConversations(conversations);
        }
    }


    public void onRefreshConversations(List<Conversation> conversations) {
        ImLogger.debug("StrangerListModel onRefreshConversation:" + (conversations == null ? null : conversations.size()));

        // Replaces everything, so pages added by earlier loadMore calls are dropped.
        this.conversations.clear();
        putConversations(conversations);
        if (listener != null) {
            listener.onRefreshConversations(conversations, hasMore);
        }
    }

    public void onRefreshFailed(ImError error) {
        ImLogger.debug("StrangerListModel onRefreshFailed");
        if (listener != null) {
            listener.onRefreshFailed(error);
        }
    }

    public void onLoadMoreConversations(List<Conversation> conversations) {
        ImLogger.debug("StrangerListModel onLoadMoreConversation:" + (conversations == null ? null : conversations.size()));
        // Appends without clearing; the listener gets the hasMore from the last successful server
        // page.
        putConversations(conversations);
        if (listener != null) {
            listener.onLoadMoreConversations(conversations, hasMore);
        }
    }

    /** Drops the conversations held; the next query reads them again. */
    public void clear() {
        conversations.clear();
    }

    /** Adds or replaces a conversation the server brought. */
    public void addConversation(Conversation conversation) {
        updateMemoryConversation(conversation);
    }

    /** A screen is listening to the list. */
    public boolean isAlive() {
        return listener != null;
    }

    @Override
    public void updateMemoryConversation(Conversation conversation) {
        ImLogger.debug("StrangerListModel updateMemoryConversation:" + (conversation == null ? null : conversation.getConversationId()));
        if (conversation != null) {
            // Unlike onUpdateConversation, this also adds conversations not yet held; a new id
            // goes to the end of the map order.
            conversations.put(conversation.getConversationId(), conversation);
        }
    }
}
