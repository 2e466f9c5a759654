/*
 * Runs batched uid queries on a dedicated background thread over a cache that maps conversation
 * ids to (uid, secUid) pairs. Callers fill the cache with cacheUserInfo, then call resumeRequest
 * or requestNow. Either call starts the heater once if needed, cancels any pending run, snapshots
 * the cache through resetQueryState and posts the single QueryRunnable. Each run draws up to 20
 * distinct uids from the shared pendingIterator, or reposts itself when it finds none or the
 * network is down. Every method first asks PatchProxy, and returns early or returns the proxied
 * result when it reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.heater;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImHeaterIntervalConfig;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FansGroupLiveInfoHeater {

    /**
     * Passed to every PatchProxy.proxy call in this class; when the proxy reports isSupported the
     * method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set to true by startHeater and never cleared in this class, so the first resumeRequest or
     * requestNow starts the heater and later calls skip that step.
     */
    public static volatile boolean started;

    /**
     * Maps conversation id to (uid, secUid); it is null until the first cacheUserInfo or
     * setUserInfoCache. Because it is created as a LinkedHashMap, batches follow the order in
     * which conversations were first cached.
     */
    public static Map<String, Pair<String, String>> userInfoCache;

    /**
     * A cursor over userInfoCache that successive runs share, so each buildUserIds call continues
     * where the last one stopped. It walks a snapshot of the entries taken by resetQueryState, so
     * conversations cached later are picked up at the next reset.
     */
    public static Iterator<? extends Map.Entry<String, Pair<String, String>>> pendingIterator;

    public static final FansGroupLiveInfoHeater INSTANCE = new FansGroupLiveInfoHeater();

    /**
     * The interval is read from ImHeaterIntervalConfig on first use only, so later config changes
     * are not seen by this instance.
     */
    public static final Lazy<Long> intervalMillisLazy = LazyKt.lazy(IntervalFactory.INSTANCE);

    public static final Lazy<HandlerThread> handlerThreadLazy = LazyKt.lazy(HandlerThreadFactory.INSTANCE);

    /**
     * On first access this builds a Handler on the heater thread, starting the thread through
     * HandlerFactory; every query post goes through it.
     */
    public static final Lazy<Handler> handlerLazy = LazyKt.lazy(HandlerFactory.INSTANCE);

    public static final Lazy<Set<HeaterListener>> listenersLazy = LazyKt.lazy(ListenerSetFactory.INSTANCE);

    /**
     * Emptied by every resetQueryState, so it lasts only for one query cycle.
     */
    public static final Lazy<Map<String, String>> textCacheLazy = LazyKt.lazy(TextCacheFactory.INSTANCE);

    /**
     * A single shared instance, so removeCallbacks(queryRunnable) cancels whatever run is pending,
     * however it was posted.
     */
    public static final Runnable queryRunnable = QueryRunnable.INSTANCE;

    private FansGroupLiveInfoHeater() {
        super();
    }

    private final void requestUserIds(String userIds) {
    }

    /**
     * Synchronized on the instance, the same monitor as the snapshot block in resetQueryState, so
     * an insert cannot interleave with that copy.
     */
    public final synchronized void cacheUserInfo(@NotNull String conversationId, @NotNull String uid, @NotNull String secUid) {
        if (PatchProxy.proxy(new Object[]{conversationId, uid, secUid}, this, changeQuickRedirect, false, 22574).isSupported) {
            return;
        }
        // The map is created on first use; a cache set to null by setUserInfoCache is recreated
        // here.
        if (FansGroupLiveInfoHeater.userInfoCache == null) {
            FansGroupLiveInfoHeater.userInfoCache = new LinkedHashMap<>();
        }
        Map<String, Pair<String, String>> cache = FansGroupLiveInfoHeater.userInfoCache;
        // The first pair cached for a conversation wins; caching ("c1", "u1", "s1") and then
        // ("c1", "u2", "s2") keeps u1.
        if (cache != null && !cache.containsKey(conversationId)) {
            Map<String, Pair<String, String>> currentCache = FansGroupLiveInfoHeater.userInfoCache;
            if (currentCache != null) {
                currentCache.put(conversationId, new Pair<>(uid, secUid));
            }
        }
    }

    /**
     * Replaces the map without taking the lock; the running cursor still walks the old snapshot
     * until the next reset.
     */
    public final void setUserInfoCache(Map<String, Pair<String, String>> cache) {
        FansGroupLiveInfoHeater.userInfoCache = cache;
    }

    /**
     * Listeners live in a LinkedHashSet, so adding the same listener twice keeps one entry.
     */
    public final void addListener(@NotNull HeaterListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 22564).isSupported) {
            return;
        }
        getListeners().add(listener);
    }

    public final void removeListener(@NotNull HeaterListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 22556).isSupported) {
            return;
        }
        getListeners().remove(listener);
    }

    /**
     * Schedules the next run one interval from now. On the first call startHeater has already
     * posted an immediate run, and the removeCallbacks below drops it unless the handler thread
     * has already taken it.
     */
    public final void resumeRequest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22571).isSupported) {
            return;
        }
        if (!started) {
            startHeater();
        }
        getHandler().removeCallbacks(queryRunnable);
        // The cursor restarts from the first cached conversation, so entries cached since the last
        // reset are included.
        resetQueryState();
        ImLog.logInfo("FansGroupLiveInfoHeater", "resumeRequest");
        postQuery(getIntervalMillis());
    }

    /**
     * Only cancels a run that has not started; a run already executing on the handler thread still
     * finishes. The cursor and cache are kept.
     */
    public final void pauseRequest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22554).isSupported) {
            return;
        }
        if (started) {
            ImLog.logInfo("FansGroupLiveInfoHeater", "pauseRequest");
            getHandler().removeCallbacks(queryRunnable);
        }
    }

    /**
     * Same as resumeRequest, but the fresh snapshot is queried at once.
     */
    public final void requestNow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22563).isSupported) {
            return;
        }
        if (!started) {
            startHeater();
        }
        getHandler().removeCallbacks(queryRunnable);
        resetQueryState();
        ImLog.logInfo("FansGroupLiveInfoHeater", "startQueryAndRequestNow");
        // Mask 1 forces a zero delay whatever delay is passed.
        postQueryWithDefault(this, 0L, 1, null);
    }

    /**
     * The started check is not locked, so two threads making their first call together could both
     * reset and post; callers depend on later removeCallbacks to drop extra posts.
     */
    private final void startHeater() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22555).isSupported) {
            return;
        }
        if (!started) {
            started = true;
            resetQueryState();
            postQueryWithDefault(this, 0L, 1, null);
        }
    }

    private final long getIntervalMillis() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22553);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return ((Number) intervalMillisLazy.getValue()).longValue();
    }

    private final HandlerThread getHandlerThread() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22573);
        return (HandlerThread) (result.isSupported ? result.result : handlerThreadLazy.getValue());
    }

    private final Handler getHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22565);
        return (Handler) (result.isSupported ? result.result : handlerLazy.getValue());
    }

    // Collects up to 20 distinct uids from the pending entries, each followed by a comma.
    private final String buildUserIds(Iterator<? extends Map.Entry<String, Pair<String, String>>> iterator) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iterator}, this, changeQuickRedirect, false, 22559);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null cursor, meaning nothing was ever cached, yields "".
        StringBuilder builder = new StringBuilder();
        // Duplicates are only filtered within one batch, so a uid from an earlier batch can appear
        // again in a later one.
        HashSet<String> seenUids = new HashSet<>();
        if (iterator != null) {
            while (iterator.hasNext()) {
                Map.Entry<String, Pair<String, String>> entry = iterator.next();
                // Skipped duplicates are still consumed from the shared cursor. Entries c1→u1,
                // c2→u1, c3→u2 give "u1,u2," and leave the cursor exhausted.
                if (seenUids.contains(entry.getValue().getFirst())) {
                    continue;
                }
                seenUids.add(entry.getValue().getFirst());
                builder.append(entry.getValue().getFirst());
                builder.append(",");
                // The cursor stops right after the 20th distinct uid, so the next run continues
                // from there. With 25 distinct uids, one run gets 20, the next gets 5, and later
                // runs get "" until a reset.
                if (seenUids.size() >= 20) {
                    ImLog.logInfo("FansGroupLiveInfoHeater", "size >20 ,break");
                    break;
                }
            }
        }
        return builder.toString();
    }

    private final void resetQueryState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22572).isSupported) {
            return;
        }
        // The field is read outside the lock; only building the cursor is guarded against
        // cacheUserInfo.
        Map<String, Pair<String, String>> cache = FansGroupLiveInfoHeater.userInfoCache;
        synchronized (this) {
            // Copying the entries into a list lets the handler thread iterate while cacheUserInfo
            // inserts into the live map, without a ConcurrentModificationException on the live
            // map's iterator.
            pendingIterator = cache != null ? new ArrayList<>(cache.entrySet()).iterator() : null;
        }
        getTextCache().clear();
    }

    /**
     * The first post creates and starts the handler thread through the lazy handler.
     */
    private final void postQuery(long delayMillis) {
        if (PatchProxy.proxy(new Object[]{new Long(delayMillis)}, this, changeQuickRedirect, false, 22570).isSupported) {
            return;
        }
        getHandler().postDelayed(queryRunnable, delayMillis);
    }

    @SuppressWarnings("unchecked")
    private final Set<HeaterListener> getListeners() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22562);
        return (Set<HeaterListener>) (result.isSupported ? result.result : listenersLazy.getValue());
    }

    @SuppressWarnings("unchecked")
    private final Map<String, String> getTextCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22567);
        return (Map<String, String>) (result.isSupported ? result.result : textCacheLazy.getValue());
    }

    // Static bridges used by the factories and the query runnable.
    public static final Iterator accessPendingIterator(FansGroupLiveInfoHeater heater) {
        // Returns the static cursor directly, without the lock or a patch check; the heater
        // argument is not used.
        return pendingIterator;
    }

    public static final HandlerThread accessHandlerThread(FansGroupLiveInfoHeater heater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{heater}, null, changeQuickRedirect, true, 22560);
        if (result.isSupported) {
            return (HandlerThread) result.result;
        }
        return heater.getHandlerThread();
    }

    public static final long accessIntervalMillis(FansGroupLiveInfoHeater heater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{heater}, null, changeQuickRedirect, true, 22568);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return heater.getIntervalMillis();
    }

    @SuppressWarnings("unchecked")
    public static final String accessBuildUserIds(FansGroupLiveInfoHeater heater, Iterator iterator) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{heater, iterator}, null, changeQuickRedirect, true, 22566);
        if (result.isSupported) {
            return (String) result.result;
        }
        return heater.buildUserIds(iterator);
    }

    public static final void accessPostQuery(FansGroupLiveInfoHeater heater, long delayMillis) {
        if (PatchProxy.proxy(new Object[]{heater, new Long(delayMillis)}, null, changeQuickRedirect, true, 22575).isSupported) {
            return;
        }
        heater.postQuery(delayMillis);
    }

    public static final void accessRequestUserIds(FansGroupLiveInfoHeater heater, String userIds) {
        if (PatchProxy.proxy(new Object[]{heater, userIds}, null, changeQuickRedirect, true, 22569).isSupported) {
            return;
        }
    }

    // Posts with no delay when bit 0 of defaultMask is set.
    public static void postQueryWithDefault(FansGroupLiveInfoHeater heater, long delayMillis, int defaultMask, Object marker) {
        if (PatchProxy.proxy(new Object[]{heater, new Long(delayMillis), new Integer(defaultMask), marker}, null, changeQuickRedirect, true, 22558).isSupported) {
            return;
        }
        // (1 & 1) != 0 gives 0 ms; a mask of 0 gives delayMillis. The marker is not used.
        heater.postQuery((defaultMask & 1) != 0 ? 0L : delayMillis);
    }

    /**
     * invoke starts the thread before asking for its looper; HandlerThread.getLooper waits until
     * the looper is prepared, so the Handler is bound to a running looper. The lazy holder runs
     * this once, so start is not called twice.
     */
    @Metadata
    public static final class HandlerFactory extends Lambda<Handler> implements Function0<Handler> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final HandlerFactory INSTANCE = new HandlerFactory();

        public HandlerFactory() {
            super(0);
        }

        @Override
        public final Handler invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22549);
            if (result.isSupported) {
                return (Handler) result.result;
            }
            accessHandlerThread(FansGroupLiveInfoHeater.INSTANCE).start();
            Looper looper = accessHandlerThread(FansGroupLiveInfoHeater.INSTANCE).getLooper();
            return new Handler(looper);
        }
    }

    /**
     * Creates the thread unstarted; HandlerFactory starts it.
     */
    @Metadata
    public static final class HandlerThreadFactory extends Lambda<HandlerThread> implements Function0<HandlerThread> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final HandlerThreadFactory INSTANCE = new HandlerThreadFactory();

        public HandlerThreadFactory() {
            super(0);
        }

        @Override
        public final HandlerThread invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22551);
            if (result.isSupported) {
                return (HandlerThread) result.result;
            }
            return new HandlerThread("FansGroupLiveInfoHeaterThread");
        }
    }

    @Metadata
    public static final class IntervalFactory extends Lambda<Long> implements Function0<Long> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final IntervalFactory INSTANCE = new IntervalFactory();

        public IntervalFactory() {
            super(0);
        }

        /**
         * The configured interval in milliseconds, later used as the delay passed to postDelayed.
         */
        public final long invokeLong() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22547);
            if (result.isSupported) {
                return (Long) result.result;
            }
            return ImHeaterIntervalConfig.getHeaterInterval();
        }

        @Override
        public Long invoke() {
            return invokeLong();
        }
    }

    @Metadata
    public static final class ListenerSetFactory extends Lambda<Set<HeaterListener>> implements Function0<Set<HeaterListener>> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final ListenerSetFactory INSTANCE = new ListenerSetFactory();

        public ListenerSetFactory() {
            super(0);
        }

        @SuppressWarnings("unchecked")
        @Override
        public final Set<HeaterListener> invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22548);
            if (result.isSupported) {
                return (Set<HeaterListener>) result.result;
            }
            // Insertion-ordered, so listeners are kept in the order they were added.
            return new LinkedHashSet<>();
        }
    }

    @Metadata
    public static final class TextCacheFactory extends Lambda<Map<String, String>> implements Function0<Map<String, String>> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final TextCacheFactory INSTANCE = new TextCacheFactory();

        public TextCacheFactory() {
            super(0);
        }

        @SuppressWarnings("unchecked")
        @Override
        public final Map<String, String> invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22552);
            if (result.isSupported) {
                return (Map<String, String>) result.result;
            }
            // Insertion-ordered map that resetQueryState empties at each reset.
            return new LinkedHashMap<>();
        }
    }

    // Builds the next batch of uids; reschedules after the interval when there is none, or after 3 s when offline.
    @Metadata
    public static final class QueryRunnable implements Runnable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final QueryRunnable INSTANCE = new QueryRunnable();

        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22550).isSupported) {
                return;
            }
            // Runs on the heater thread; the network check comes first, so no uids are consumed
            // while offline.
            if (NetworkUtils.isNetworkAvailable(AppContextManager.INSTANCE.getApplicationContext())) {
                String userIds = accessBuildUserIds(FansGroupLiveInfoHeater.INSTANCE, accessPendingIterator(FansGroupLiveInfoHeater.INSTANCE));
                // This branch does not repost from here, so the chain continues only through a
                // later post.
                if (userIds.length() > 0) {
                    accessRequestUserIds(FansGroupLiveInfoHeater.INSTANCE, userIds);
                } else {
                    // An empty batch means the snapshot is used up or no cache exists. New cache
                    // entries stay invisible until a reset, so runs repeat at the interval with
                    // empty batches until then.
                    accessPostQuery(FansGroupLiveInfoHeater.INSTANCE, accessIntervalMillis(FansGroupLiveInfoHeater.INSTANCE));
                    ImLog.logInfo("FansGroupLiveInfoHeater", "userIds2Query is empty");
                }
            } else {
                ImLog.logInfo("FansGroupLiveInfoHeater", "network error");
                // Retries every 3000 ms while offline, with the cursor left where it was.
                accessPostQuery(FansGroupLiveInfoHeater.INSTANCE, 3000L);
            }
        }
    }
}
