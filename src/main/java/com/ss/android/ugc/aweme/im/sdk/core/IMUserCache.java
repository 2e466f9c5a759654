/*
 * Keeps IM users reachable by uid, secUid and openUid through three in-memory LRU caches backed by
 * IMUserDatabase, and fetches missing users over the network through ImApiUtil. Lookups try memory
 * first, then the database, inline or in a background task depending on
 * ImUserUtils.isAsyncQueryEnabled, and only then a network request through requestUser.
 * requestUser either calls fetchUserBatch at once or, when batching is enabled, posts a
 * FetchRequest into one of two PublishSubjects that subscribeBatch buffers into list requests.
 * Sets of pending ids, each locked on itself, mark requests in flight so that callback-less
 * duplicates are dropped. Fetched users reach memory, the database and the event bus through
 * cacheUsers or cacheAndSaveUser.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import android.util.LruCache;

import bolts.Continuation;
import bolts.Task;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImUserOptimizeHolder;
import com.ss.android.ugc.aweme.im.sdk.model.ImResponseModel;
import com.ss.android.ugc.aweme.im.sdk.storage.db.IMUserDatabase;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

@Metadata
public final class IMUserCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The one instance that static entry points and the access$ bridges act on. The bridges let
     * this package's helper classes reach its private methods.
     */
    public static final IMUserCache instance = new IMUserCache();
    /**
     * Each cache and pending set is created by its factory on first use. The three LruCaches hold
     * up to 1000 users each, and one user object may sit in all three.
     */
    public static final Lazy secUidCache$delegate = LazyKt.lazy(SecUidCacheFactory.INSTANCE);
    public static final Lazy uidCache$delegate = LazyKt.lazy(UidCacheFactory.INSTANCE);
    public static final Lazy openUidCache$delegate = LazyKt.lazy(OpenUidCacheFactory.INSTANCE);
    /**
     * Ids whose network request is in flight. requestUser checks them only for requests without a
     * callback, and the request paths clear them when they finish.
     */
    public static final Lazy pendingSecUids$delegate = LazyKt.lazy(PendingSecUidsFactory.INSTANCE);
    public static final Lazy pendingOpenUids$delegate = LazyKt.lazy(PendingOpenUidsFactory.INSTANCE);
    /**
     * noCallbackSubject receives requests without a callback and callbackSubject the others. Each
     * subject is buffered only if the static block below subscribed it.
     */
    public static final io.reactivex.subjects.PublishSubject<FetchRequest> noCallbackSubject = io.reactivex.subjects.PublishSubject.create();
    public static final io.reactivex.subjects.PublishSubject<FetchRequest> callbackSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * A single worker thread means DispatchRunnable calls onNext on the subjects one at a time, in
     * submit order. PublishSubject requires its onNext calls to be serialized in this way.
     */
    public static final Lazy executor$delegate = LazyKt.lazy(SingleThreadExecutorFactory.INSTANCE);
    public static final Lazy pendingUids$delegate = LazyKt.lazy(PendingUidsFactory.INSTANCE);

    static {
        // Runs once when the class loads, so the flags read here decide which subjects get a
        // batching pipeline. The boolean argument selects the settings for requests without
        // (false) or with (true) a callback.
        if (ImUserOptimizeHolder.INSTANCE.isCallbackEnabled(false)) {
            instance.subscribeBatch(noCallbackSubject, ImUserOptimizeHolder.INSTANCE.getDebounceTime(false),
                    ImUserOptimizeHolder.INSTANCE.getMaxWaitTime(false));
        }
        if (ImUserOptimizeHolder.INSTANCE.isCallbackEnabled(true)) {
            instance.subscribeBatch(callbackSubject, ImUserOptimizeHolder.INSTANCE.getDebounceTime(true),
                    ImUserOptimizeHolder.INSTANCE.getMaxWaitTime(true));
        }
    }

    public static final void access$reportFetchBuffer(IMUserCache cache, long lastEmitTime, List list) {
        if (PatchProxy.proxy(new Object[]{cache, new Long(lastEmitTime), list}, null, changeQuickRedirect, true, 16735).isSupported) {
            return;
        }
        cache.reportFetchBuffer(lastEmitTime, list);
    }

    public static final void access$fetchUserDirect(IMUserCache cache, String uid, String secUid, String source,
            UserQueryCallback callback) {
        if (PatchProxy.proxy(new Object[]{cache, uid, secUid, source, callback}, null, changeQuickRedirect, true, 16739).isSupported) {
            return;
        }
        cache.fetchUserDirect(uid, secUid, source, callback);
    }

    public static final void access$requestUser(IMUserCache cache, String uid, String secUid, String openUid,
            String source, UserQueryCallback callback) {
        if (PatchProxy.proxy(new Object[]{cache, uid, secUid, openUid, source, callback}, null, changeQuickRedirect, true, 16706).isSupported) {
            return;
        }
        cache.requestUser(uid, secUid, openUid, source, callback);
    }

    public static final boolean access$isValidId(IMUserCache cache, String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cache, id}, null, changeQuickRedirect, true, 16715);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return cache.isValidId(id);
    }

    /**
     * Adds the user under each non-null id only where that id has no entry yet, so users already
     * cached are kept. Unlike cacheUserInMemory it skips the isValidId check, so "0" or "-1" can
     * become keys here.
     */
    public final void cacheUserIfAbsent(IMUser user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 16707).isSupported) {
            return;
        }
        if (user != null) {
            String uid = user.getUid();
            if (uid != null && instance.getUidCache().get(uid) == null) {
                instance.getUidCache().put(uid, user);
            }
        }
        if (user != null) {
            String secUid = user.getSecUid();
            if (secUid != null && instance.getSecUidCache().get(secUid) == null) {
                instance.getSecUidCache().put(secUid, user);
            }
        }
        if (user != null) {
            String openUid = user.getOpenUid();
            if (openUid != null && instance.getOpenUidCache().get(openUid) == null) {
                instance.getOpenUidCache().put(openUid, user);
            }
        }
    }

    /**
     * Sends one list request for the valid secUids found neither in memory nor in the database.
     * getLocalUserBySecUid reads the database on the calling thread and copies any hits into
     * memory. fetchUserList caches the fetched users, and EmptyFetchCallback then ignores the
     * response.
     */
    public final void fetchMissingUsers(List<String> secUids, String source) {
        if (PatchProxy.proxy(new Object[]{secUids, source}, this, changeQuickRedirect, false, 16711).isSupported) {
            return;
        }
        if (secUids != null) {
            List<String> missing = new ArrayList<>();
            for (String secUid : secUids) {
                if (instance.isValidId(secUid) && instance.getLocalUserBySecUid(secUid) == null) {
                    missing.add(secUid);
                }
            }
            // The set drops repeated ids; for example, [a, a, b] becomes {a, b}. An empty set ends
            // the call without a request.
            Set set = CollectionsKt.toMutableSet((List) missing);
            if (set == null || set.isEmpty()) {
                return;
            }
            fetchUserList(set, new EmptyFetchCallback(), false);
        }
    }

    /**
     * Answers from memory or the database, and otherwise sends a network request. This first check
     * accepts any non-empty id, so for example uid "0" with a null secUid passes it. getLocalUser
     * then returns null, and requestUser reports the empty-id error to the callback.
     */
    public static final void fetchUser(String uid, String secUid, String source, UserQueryCallback callback) {
        if (PatchProxy.proxy(new Object[]{uid, secUid, source, callback}, null, changeQuickRedirect, true, 16704).isSupported) {
            return;
        }
        if (uid != null && uid.length() != 0 || secUid != null && secUid.length() != 0) {
            // May read the database on the calling thread.
            IMUser user = getLocalUser(uid, secUid);
            if (user != null) {
                if (callback != null) {
                    callback.onQueryResult(user);
                }
                return;
            }
            instance.fetchUserDirect(uid, secUid, source, callback);
            return;
        }
        if (callback != null) {
            callback.onQueryError(new IllegalArgumentException("Query user with empty uid and sec uid"));
        }
    }

    /**
     * queryUser with fetchMode 1: a user missing locally is fetched from the network.
     */
    public static final void queryUser(String uid, String secUid, String source, UserQueryCallback callback) {
        queryUser(uid, secUid, source, callback, 1);
    }

    /**
     * Checks memory only at this level; the database lookup happens in fetchUserByUid or
     * fetchUserBySecUid. With fetchMode 1 a local miss goes on to the network, and any other value
     * reports onQueryResult(null) with no request.
     */
    public static final void queryUser(String uid, String secUid, String source, UserQueryCallback callback,
            int fetchMode) {
        if (PatchProxy.proxy(new Object[]{uid, secUid, source, callback, new Integer(fetchMode)}, null, changeQuickRedirect, true, 16721).isSupported) {
            return;
        }
        if (!instance.isValidId(uid) && !instance.isValidId(secUid)) {
            if (callback != null) {
                callback.onQueryError(new IllegalArgumentException("Query user with null or empty uid & secUid"));
            }
            return;
        }
        IMUser user = getCachedUser(uid, secUid);
        if (user != null) {
            if (callback != null) {
                callback.onQueryResult(user);
            }
            return;
        }
        // A valid uid is preferred. For example, uid "12" with secUid "abc" goes by uid, while uid
        // "0" with secUid "abc" goes by secUid.
        if (instance.isValidId(uid)) {
            instance.fetchUserByUid(uid == null ? "" : uid, secUid, source, callback, fetchMode);
        } else {
            instance.fetchUserBySecUid(uid, secUid, source, callback, fetchMode);
        }
    }

    /**
     * Looks up by openUid: the openUid memory cache first, then fetchUserByOpenUid for the
     * database and, on a miss, the network.
     */
    public static final void queryUserByUid(String openUid, UserQueryCallback callback) {
        if (PatchProxy.proxy(new Object[]{openUid, callback}, null, changeQuickRedirect, true, 16730).isSupported) {
            return;
        }
        if (!instance.isValidId(openUid)) {
            if (callback != null) {
                callback.onQueryError(new IllegalArgumentException("Query user with null or empty uid & secUid"));
            }
            return;
        }
        IMUser user = getUserByOpenUid(openUid);
        if (user != null) {
            if (callback != null) {
                callback.onQueryResult(user);
            }
            return;
        }
        instance.fetchUserByOpenUid(openUid, callback);
    }

    private final void requestUser(String uid, String secUid, String openUid, String source,
            UserQueryCallback callback) {
        if (PatchProxy.proxy(new Object[]{uid, secUid, openUid, source, callback}, this, changeQuickRedirect, false, 16719).isSupported) {
            return;
        }
        // At least one of the three ids must pass isValidId. Otherwise the callback gets an error
        // naming all three ids, and nothing is queued or sent.
        if (!isValidId(uid) && !isValidId(secUid) && !isValidId(openUid)) {
            if (callback != null) {
                String message = "Query user error with empty uid=" + uid + " and secUid=" + secUid + " and openUid=" + openUid;
                callback.onQueryError(new IllegalArgumentException(message));
            }
            return;
        }
        SecUidHelper.checkSecUid(IMUserCache.class, "fetchUser", secUid);
        // without a callback there is nothing to notify, so an id that is already being fetched is skipped
        if (callback == null) {
            // Only callback-less requests are deduplicated, and any one pending id ends the call.
            // For example, a second getUser for uid "12" while "12" is in flight is dropped, while
            // requests with a callback are still sent so each caller hears back.
            synchronized (getPendingUids()) {
                if (CollectionsKt.contains((Iterable) instance.getPendingUids(), (Object) uid)) {
                    return;
                }
            }
            synchronized (getPendingSecUids()) {
                if (CollectionsKt.contains((Iterable) instance.getPendingSecUids(), (Object) secUid)) {
                    return;
                }
            }
            synchronized (getPendingOpenUids()) {
                if (CollectionsKt.contains((Iterable) instance.getPendingOpenUids(), (Object) openUid)) {
                    return;
                }
            }
        }
        // The flag is read with callback != null, which matches the subject DispatchRunnable will
        // choose. With batching disabled, the single-user request goes out at once from this
        // thread.
        if (ImUserOptimizeHolder.INSTANCE.isCallbackEnabled(callback != null)) {
            getExecutor().execute(new DispatchRunnable(callback, uid, secUid, openUid, source));
        } else {
            fetchUserBatch(uid, secUid, openUid, source, callback);
        }
    }

    public static void fetchUserList$default(Set set, ImCallback callback, boolean retry, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{set, callback, new Byte(retry ? (byte) 1 : (byte) 0), new Integer(mask), marker}, null,
                changeQuickRedirect, true, 16710).isSupported) {
            return;
        }
        // retry defaults to true
        fetchUserList(set, callback, (mask & 4) != 0 ? true : retry);
    }

    /**
     * Requests users for a set of secUids in one call. Every outcome reaches callback on the UI
     * thread: onError for input that is empty after validation, otherwise onResult or onError
     * after the fetched users are cached and saved. With retry, a failed call is repeated once
     * with retry set to false, so there are at most two attempts.
     */
    public static final void fetchUserList(final Set<String> secUids, final ImCallback callback, final boolean retry) {
        if (PatchProxy.proxy(new Object[]{secUids, callback, new Byte(retry ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16696).isSupported) {
            return;
        }
        final List<String> validSecUids = instance.validateSecUids(secUids);
        // An empty list after validation, for example from {"", null}, ends here. The error is
        // still posted to the UI thread, the same thread the other outcomes use.
        if (validSecUids.isEmpty()) {
            Task.call(new Callable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object call() {
                    notifyEmptyQuery();
                    return Unit.INSTANCE;
                }

                public final void notifyEmptyQuery() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16671).isSupported) {
                        return;
                    }
                    callback.onError(new IllegalArgumentException("Query SecUid cannot be empty"));
                }
            }, Task.UI_THREAD_EXECUTOR);
            return;
        }
        // Marked before the request so that callback-less requestUser calls for the same secUids
        // are skipped in the meantime.
        synchronized (instance.getPendingSecUids()) {
            instance.getPendingSecUids().addAll(validSecUids);
        }
        ImApiUtil.fetchUserInfoThen(validSecUids, null, new Continuation() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object then(Task task) throws Exception {
                return handleResponse(task);
            }

            public final ImResponseModel handleResponse(Task<ImResponseModel> task) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 16672);
                if (result.isSupported) {
                    return (ImResponseModel) result.result;
                }
                // The marks are removed before the fault check, so a failed request does not leave
                // its ids blocked.
                synchronized (access$getPendingSecUids(instance)) {
                    access$getPendingSecUids(instance).removeAll(validSecUids);
                }
                if (task.isFaulted()) {
                    throw task.getError();
                }
                ImResponseModel response = task.getResult();
                List users;
                List responseUsers;
                if (response != null && (responseUsers = response.users) != null) {
                    // cacheUsers receives a copy of the response list.
                    users = CollectionsKt.toMutableList((Collection) responseUsers);
                } else {
                    users = null;
                }
                // Faulted tasks have already thrown, so only a completed task with at least one
                // user gets here. Those users are cached, saved and posted before the callback
                // runs.
                if (task.isCompleted() && users != null && !users.isEmpty()) {
                    cacheUsers(users);
                }
                return task.getResult();
            }
        }).continueWith(new Continuation() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object then(Task task) {
                deliverResult(task);
                return Unit.INSTANCE;
            }

            public final void deliverResult(Task<ImResponseModel> task) {
                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 16673).isSupported) {
                    return;
                }
                // A retry restarts the whole call with the original set, which validates the ids
                // and marks them pending again. The failed attempt's error is not passed on; only
                // the second attempt's outcome reaches the callback.
                if (task.isFaulted() && retry) {
                    fetchUserList(secUids, callback, false);
                } else if (task.isCompleted() && task.getResult() != null) {
                    callback.onResult(task.getResult());
                } else {
                    Exception error = task.getError();
                    callback.onError(error == null ? new IllegalStateException("UnKnown error while fetch user list") : error);
                }
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private final void saveUsersToDb(List<IMUser> users) {
        if (PatchProxy.proxy(new Object[]{users}, this, changeQuickRedirect, false, 16732).isSupported) {
            return;
        }
        IMUserDatabase.getInstance().saveUsers(users);
    }

    /**
     * Builds the batching pipeline for one subject. Requests collect into a buffer that closes
     * when any of three signals fires: a pause of debounceTime ms, the 50th request, or a request
     * arriving after maxWaitTime ms. After each buffer, ResetCountersConsumer clears the count and
     * the time stamp. Empty buffers are then dropped, and BufferFlushConsumer fetches the rest.
     */
    private final void subscribeBatch(io.reactivex.subjects.PublishSubject<FetchRequest> subject, int debounceTime, int maxWaitTime) {
        if (PatchProxy.proxy(new Object[]{subject, new Integer(debounceTime), new Integer(maxWaitTime)}, this, changeQuickRedirect, false, 16705).isSupported) {
            return;
        }
        // These Refs are the shared state of this one pipeline. A signal may close an empty
        // buffer, for example a debounce that fires right after a flush triggered by the count;
        // such buffers still reset the counters but are filtered out.
        Ref.IntRef countRef = new Ref.IntRef();
        countRef.element = 0;
        Ref.LongRef firstEmitRef = new Ref.LongRef();
        firstEmitRef.element = 0L;
        Ref.LongRef lastEmitRef = new Ref.LongRef();
        lastEmitRef.element = 0L;
        // a buffer is flushed on debounce, when it holds enough requests, or when it waited too long
        subject.buffer(Observable.merge(subject.debounce(debounceTime, TimeUnit.MILLISECONDS), subject.filter(new CountThresholdPredicate(countRef)),
                subject.filter(new TimeoutPredicate(firstEmitRef, maxWaitTime)))).doOnNext(new ResetCountersConsumer(countRef, firstEmitRef))
                .filter(NonEmptyListPredicate.INSTANCE).subscribe(new BufferFlushConsumer(lastEmitRef));
    }

    /**
     * Sends the fetch_user_buffer event with the buffer's size, its sorted distinct sources,
     * whether the first request had a callback, and three timings. Intervals are rounded down to
     * multiples of 3 ms and the delay to multiples of 5 ms.
     */
    private final void reportFetchBuffer(long lastEmitTime, List<FetchRequest> requests) {
        if (PatchProxy.proxy(new Object[]{new Long(lastEmitTime), requests}, this, changeQuickRedirect, false, 16714).isSupported) {
            return;
        }
        long maxInterval = 0L;
        long lastInterval;
        if (lastEmitTime > 0L) {
            long interval = CollectionsKt.first(requests).timestamp - lastEmitTime;
            // The gap from the previous buffer's last request to this buffer's first, rounded down
            // to a multiple of 3 and capped at 20. For example, 10 ms gives 9 and 47 ms gives 20.
            // The value -1 marks the first buffer.
            lastInterval = Math.min(interval / 3 * 3, 20L);
        } else {
            lastInterval = -1L;
        }
        int index = 0;
        for (FetchRequest request : requests) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Finds the largest gap between neighbouring requests. For example, timestamps 100,
            // 104 and 111 give gaps of 4 and 7, so the maximum is 7 and it is reported as 6.
            if (index > 0) {
                maxInterval = Math.max(maxInterval, request.timestamp - requests.get(index - 1).timestamp);
            }
            index = next;
        }
        long roundedMaxInterval = maxInterval / 3 * 3;
        // Time from the first request to now; for example, 23 ms is reported as 20.
        long delay = System.currentTimeMillis() - CollectionsKt.first(requests).timestamp;
        long delayDuration = delay / 5 * 5;
        EventParamsBuilder builder = EventParamsBuilder.newBuilder().appendParam("num", requests.size());
        Collection<String> sources = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(requests, 10));
        for (FetchRequest request : requests) {
            sources.add(request.source);
        }
        // The sources go as a string such as "[a, b]" for [b, a, b]. hadCallback reads only the
        // first request, and DispatchRunnable routes by callback, so every request in one buffer
        // agrees.
        EventReporter.onEvent("fetch_user_buffer",
                builder.appendParam("source",
                String.valueOf(CollectionsKt.sorted((Iterable) CollectionsKt.toList(CollectionsKt.toSet((List) sources)))))
                .appendParam("hadCallback", CollectionsKt.first(requests).callback == null ? 0 : 1)
                .appendParam("delayDuration", delayDuration)
                .appendParam("lastInterval", lastInterval).appendParam("maxInterval", roundedMaxInterval).params);
    }

    /**
     * Clears the three memory caches only. The database and the pending sets are left as they are.
     */
    public static final void clearCaches() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16709).isSupported) {
            return;
        }
        instance.getSecUidCache().evictAll();
        instance.getUidCache().evictAll();
        instance.getOpenUidCache().evictAll();
    }

    public static final io.reactivex.subjects.PublishSubject access$getNoCallbackSubject(IMUserCache cache) {
        return noCallbackSubject;
    }

    public static final io.reactivex.subjects.PublishSubject access$getCallbackSubject(IMUserCache cache) {
        return callbackSubject;
    }

    /**
     * Caches, saves and posts a single user. It returns null for a null user and Unit otherwise,
     * so callers can tell whether anything was done.
     */
    public static final Unit cacheAndSaveUser(IMUser user) {
        Unit unit = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, null, changeQuickRedirect, true, 16722);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        if (user != null) {
            instance.cacheUserInMemory(user);
            instance.saveUsersToDb(CollectionsKt.mutableListOf(new IMUser[]{user}));
            instance.postUserUpdates(CollectionsKt.listOf(user));
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    /**
     * Memory-only lookup; a miss returns null without reading the database.
     */
    public static final IMUser getUserByOpenUid(String openUid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{openUid}, null, changeQuickRedirect, true, 16712);
        if (result.isSupported) {
            return (IMUser) result.result;
        }
        if (!instance.isValidId(openUid)) {
            return null;
        }
        return instance.getOpenUidCache().get(openUid);
    }

    public static final Set access$getPendingUids(IMUserCache cache) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cache}, null, changeQuickRedirect, true, 16717);
        if (result.isSupported) {
            return (Set) result.result;
        }
        return cache.getPendingUids();
    }

    /**
     * Tries memory first, then the database on the calling thread. A database hit is copied into
     * all three caches under its valid ids, so the next lookup by any of those ids stays in
     * memory.
     */
    private final IMUser getLocalUserBySecUid(String secUid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{secUid}, this, changeQuickRedirect, false, 16702);
        if (result.isSupported) {
            return (IMUser) result.result;
        }
        if (!isValidId(secUid)) {
            return null;
        }
        IMUser user = getSecUidCache().get(secUid);
        if (user != null) {
            return user;
        }
        IMUser storedUser = IMUserDatabase.getInstance().getUserBySecUid(secUid);
        if (storedUser != null) {
            cacheUserInMemory(storedUser);
            return storedUser;
        }
        return null;
    }

    /**
     * Same memory-then-database order as getLocalUserBySecUid, keyed by openUid.
     */
    private final IMUser getLocalUserByOpenUid(String openUid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{openUid}, this, changeQuickRedirect, false, 16738);
        if (result.isSupported) {
            return (IMUser) result.result;
        }
        if (!isValidId(openUid)) {
            return null;
        }
        IMUser user = getOpenUidCache().get(openUid);
        if (user != null) {
            return user;
        }
        IMUser storedUser = IMUserDatabase.getInstance().getUserByOpenUid(openUid);
        if (storedUser != null) {
            cacheUserInMemory(storedUser);
            return storedUser;
        }
        return null;
    }

    /**
     * An id counts only when it is non-null, non-empty and neither "-1" nor "0". For example, "0"
     * gives false but "00" gives true, because the check compares whole strings rather than
     * numeric values.
     */
    private final boolean isValidId(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 16701);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return id != null && id.length() != 0 && !Intrinsics.areEqual((Object) id, (Object) "-1")
                && !Intrinsics.areEqual((Object) id, (Object) "0");
    }

    /**
     * Same memory-then-database order as getLocalUserBySecUid, keyed by uid.
     */
    private final IMUser getLocalUserByUid(String uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 16692);
        if (result.isSupported) {
            return (IMUser) result.result;
        }
        if (!isValidId(uid)) {
            return null;
        }
        IMUser user = getUidCache().get(uid);
        if (user != null) {
            String message = "getLocalUserWithUid uid = " + uid + " in cache";
            return user;
        }
        IMUser storedUser = IMUserDatabase.getInstance().getUserByUid(uid);
        if (storedUser != null) {
            String message = "getLocalUserWithUid uid = " + uid + " in db";
            cacheUserInMemory(storedUser);
            return storedUser;
        }
        String message = "getLocalUserWithUid uid = " + uid + " in none";
        return null;
    }

    public static final Set access$getPendingSecUids(IMUserCache cache) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cache}, null, changeQuickRedirect, true, 16724);
        if (result.isSupported) {
            return (Set) result.result;
        }
        return cache.getPendingSecUids();
    }

    /**
     * Stores the user under each of its valid ids, replacing any earlier entry for the same key.
     * For example, a user with uid "12", secUid "abc" and openUid null goes into two caches.
     */
    private final void cacheUserInMemory(IMUser user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 16725).isSupported) {
            return;
        }
        if (user != null) {
            if (isValidId(user.getSecUid())) {
                getSecUidCache().put(user.getSecUid(), user);
            }
            if (isValidId(user.getUid())) {
                getUidCache().put(user.getUid(), user);
            }
            if (isValidId(user.getOpenUid())) {
                getOpenUidCache().put(user.getOpenUid(), user);
            }
        }
    }

    /**
     * Event posting moves to the UI thread, because callers such as the fetchUserList continuation
     * may run elsewhere.
     */
    private final void postUserUpdates(List<? extends IMUser> users) {
        if (PatchProxy.proxy(new Object[]{users}, this, changeQuickRedirect, false, 16733).isSupported) {
            return;
        }
        Task.call(new PostUserUpdatesCallable(users), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Keeps non-null, non-empty secUids in the order the set gives them. A value that parses to a
     * positive long throws IllegalStateException, which the NumberFormatException catch does not
     * handle, so it reaches the caller. For example, "123" throws, while "-5" and "abc" are kept.
     */
    private final List<String> validateSecUids(Set<String> secUids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{secUids}, this, changeQuickRedirect, false, 16697);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<String> validSecUids = new ArrayList<>();
        for (String secUid : secUids) {
            try {
                if (secUid != null) {
                    // a positive number is a uid passed by mistake
                    Long number = StringsKt.toLongOrNull(secUid);
                    if ((number != null ? number.longValue() : 0L) > 0L) {
                        throw new IllegalStateException("Cannot use uid as sec uid");
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (secUid != null && secUid.length() != 0) {
                validSecUids.add(secUid);
            }
        }
        // When nothing is left, SecUidHelper.checkSecUid is called with null before a new empty
        // list is returned.
        if (validSecUids.isEmpty()) {
            SecUidHelper.checkSecUid(IMUserCache.class, "checkQueryParameters", null);
            return new ArrayList<>();
        }
        return validSecUids;
    }

    /**
     * Removes a user by uid from the caches and the database, and returns null only for a null
     * uid. The secUid and openUid keys are found only through the uid cache entry, so the lookup
     * must come before remove(uid). A user missing from the uid cache stays cached under its other
     * ids.
     */
    public static final Unit removeUser(String uid) {
        Unit unit;
        if (uid != null) {
            IMUser user = instance.getUidCache().get(uid);
            if (user != null) {
                CharSequence secUid = user.getSecUid();
                if (secUid != null && secUid.length() != 0) {
                    instance.getSecUidCache().remove(user.getSecUid());
                }
            }
            if (user != null) {
                CharSequence openUid = user.getOpenUid();
                if (openUid != null && openUid.length() != 0) {
                    instance.getOpenUidCache().remove(user.getOpenUid());
                }
            }
            instance.getUidCache().remove(uid);
            IMUserDatabase.getInstance().deleteUser(uid);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }

    /**
     * Does for a list what cacheAndSaveUser does for one user: memory first, then the database,
     * then events posted on the UI thread. A null list returns null and does nothing.
     */
    public static final Unit cacheUsers(List<IMUser> users) {
        Unit unit = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{users}, null, changeQuickRedirect, true, 16716);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        if (users != null) {
            instance.cacheUsersInMemory(users);
            instance.saveUsersToDb(users);
            instance.postUserUpdates(users);
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    private final void cacheUsersInMemory(List<IMUser> users) {
        if (PatchProxy.proxy(new Object[]{users}, this, changeQuickRedirect, false, 16720).isSupported) {
            return;
        }
        for (IMUser user : users) {
            instance.cacheUserInMemory(user);
        }
    }

    public static final void access$cacheUserInMemory(IMUserCache cache, IMUser user) {
        if (PatchProxy.proxy(new Object[]{cache, user}, null, changeQuickRedirect, true, 16723).isSupported) {
            return;
        }
        cache.cacheUserInMemory(user);
    }

    /**
     * Goes by uid whenever uid is valid, and by secUid only otherwise. So a valid uid missing
     * locally returns null, even if the secUid is cached.
     */
    public static final IMUser getLocalUser(String uid, String secUid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, secUid}, null, changeQuickRedirect, true, 16695);
        if (result.isSupported) {
            return (IMUser) result.result;
        }
        if (!instance.isValidId(uid) && !instance.isValidId(secUid)) {
            return null;
        }
        return instance.isValidId(uid) ? instance.getLocalUserByUid(uid) : instance.getLocalUserBySecUid(secUid);
    }

    /**
     * Memory-only lookup. Unlike getLocalUser, it falls through to the secUid cache when the uid
     * cache misses, for example uid "12" absent but secUid "abc" cached.
     */
    public static final IMUser getCachedUser(String uid, String secUid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, secUid}, null, changeQuickRedirect, true, 16727);
        if (result.isSupported) {
            return (IMUser) result.result;
        }
        if (!instance.isValidId(uid) && !instance.isValidId(secUid)) {
            return null;
        }
        IMUser user = null;
        if (uid != null) {
            user = instance.getUidCache().get(uid);
            if (user != null) {
                return user;
            }
        }
        if (secUid != null) {
            user = instance.getSecUidCache().get(secUid);
        }
        return user;
    }

    /**
     * In async mode the database is read in a background task and the result is handled by
     * LocalOpenUidContinuation on the UI thread. Otherwise the memory and database lookup and any
     * network request run on the calling thread. Both paths use the same fixed source label.
     */
    private final void fetchUserByOpenUid(String openUid, UserQueryCallback callback) {
        if (PatchProxy.proxy(new Object[]{openUid, callback}, this, changeQuickRedirect, false, 16734).isSupported) {
            return;
        }
        if (ImUserUtils.isAsyncQueryEnabled()) {
            Task.callInBackground(new LocalOpenUidLoader(openUid)).continueWith(new LocalOpenUidContinuation(callback, openUid), Task.UI_THREAD_EXECUTOR);
        } else {
            IMUser user = getLocalUserByOpenUid(openUid);
            if (user != null) {
                if (callback != null) {
                    callback.onQueryResult(user);
                }
            } else {
                requestUser((String) null, (String) null, openUid, "saas fetch by openUid", callback);
            }
        }
    }

    /**
     * Synchronous and does not block on the network: it returns the local user or null. On a miss
     * it starts a callback-less fetch, and FetchResultContinuation caches the result when the user
     * has both ids, so a later call can find it.
     */
    public static final IMUser getUser(String uid, String secUid, String source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, secUid, source}, null, changeQuickRedirect, true, 16731);
        if (result.isSupported) {
            return (IMUser) result.result;
        }
        if (!instance.isValidId(uid) && !instance.isValidId(secUid)) {
            return null;
        }
        IMUser user = getLocalUser(uid, secUid);
        if (user != null) {
            return user;
        }
        String message = "getUser request uid: " + uid;
        instance.fetchUserDirect(uid, secUid, source, null);
        return null;
    }

    /**
     * Entry point for requests by uid and secUid; openUid is passed as null.
     */
    private final void fetchUserDirect(String uid, String secUid, String source, UserQueryCallback callback) {
        if (PatchProxy.proxy(new Object[]{uid, secUid, source, callback}, this, changeQuickRedirect, false, 16700).isSupported) {
            return;
        }
        requestUser(uid, secUid, null, source, callback);
    }

    /**
     * Same as queryUser with fetchMode 1, except that invalid ids produce a different error
     * message.
     */
    public static final void queryUserByIds(String uid, String secUid, String source, UserQueryCallback callback) {
        if (PatchProxy.proxy(new Object[]{uid, secUid, source, callback}, null, changeQuickRedirect, true, 16729).isSupported) {
            return;
        }
        if (!instance.isValidId(uid) && !instance.isValidId(secUid)) {
            if (callback != null) {
                callback.onQueryError(new IllegalArgumentException("Query user with empty uid and sec uid"));
            }
            return;
        }
        queryUser(uid, secUid, source, callback, 1);
    }

    /**
     * The async path hands the database result to LocalSecUidContinuation on the UI thread. The
     * inline path reads and calls back on the calling thread.
     */
    private final void fetchUserBySecUid(String uid, String secUid, String source, UserQueryCallback callback,
            int fetchMode) {
        if (PatchProxy.proxy(new Object[]{uid, secUid, source, callback, new Integer(fetchMode)}, this, changeQuickRedirect, false, 16708).isSupported) {
            return;
        }
        if (ImUserUtils.isAsyncQueryEnabled()) {
            Task.callInBackground(new LocalSecUidLoader(secUid)).continueWith(new LocalSecUidContinuation(callback, fetchMode, secUid, uid, source), Task.UI_THREAD_EXECUTOR);
        } else {
            IMUser user = getLocalUserBySecUid(secUid);
            if (user != null) {
                if (callback != null) {
                    callback.onQueryResult(user);
                }
            } else if (fetchMode == 1) {
                String message = "fail: getLocalUserWithUid secUid = " + secUid + ", go on fetchUser";
                fetchUserDirect(uid, secUid, source, callback);
            } else if (callback != null) {
                callback.onQueryResult((IMUser) null);
            }
        }
    }

    /**
     * Unlike fetchUserBySecUid, the inline path still moves the outcome to the UI thread through
     * LocalUserResultCallable, so the callback runs there in both modes.
     */
    private final void fetchUserByUid(String uid, String secUid, String source, UserQueryCallback callback,
            int fetchMode) {
        if (PatchProxy.proxy(new Object[]{uid, secUid, source, callback, new Integer(fetchMode)}, this, changeQuickRedirect, false, 16699).isSupported) {
            return;
        }
        if (ImUserUtils.isAsyncQueryEnabled()) {
            Task.callInBackground(new LocalUidLoader(uid)).continueWith(new LocalUidContinuation(callback, fetchMode, secUid, uid, source), Task.UI_THREAD_EXECUTOR);
        } else {
            IMUser user = getLocalUserByUid(uid);
            Task.call(new LocalUserResultCallable(user, callback, fetchMode, secUid, uid, source), Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Marks each non-null id (a secUid only when valid) pending before the request; a user asked by
     * uid alone goes as its uid. FetchCompletionContinuation removes the uid and secUid when the
     * request ends.
     */
    private final void fetchUserBatch(String uid, String secUid, final String openUid, String source,
            UserQueryCallback callback) {
        if (PatchProxy.proxy(new Object[]{uid, secUid, openUid, source, callback}, this, changeQuickRedirect, false, 16713).isSupported) {
            return;
        }
        // A null uid is not added, but unlike secUid an invalid uid such as "0" is added.
        // FetchCompletionContinuation removes it again.
        synchronized (getPendingUids()) {
            if (uid != null) {
                instance.getPendingUids().add(uid);
            }
        }
        synchronized (getPendingSecUids()) {
            if (isValidId(secUid)) {
                instance.getPendingSecUids().add(secUid);
            }
        }
        synchronized (getPendingOpenUids()) {
            if (openUid != null) {
                instance.getPendingOpenUids().add(openUid);
            }
        }
        // Only one of uid and openUid goes in the second list, with openUid preferred; for
        // example, uid "12" and openUid null send ["12"]. Steps run in order:
        // FetchResultContinuation, then FetchCompletionContinuation on the UI thread, then this
        // openUid cleanup.
        ImApiUtil.fetchUserInfoThen(CollectionsKt.listOf(secUid), CollectionsKt.listOf(openUid != null ? openUid : uid), new FetchResultContinuation(uid))
                .continueWith(new FetchCompletionContinuation(uid, secUid, callback), Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) {
                        // openUid leaves its pending set only in this last step, after the
                        // callback has run.
                        synchronized (instance.getPendingOpenUids()) {
                            if (openUid != null) {
                                instance.getPendingOpenUids().remove(openUid);
                            }
                        }
                        return null;
                    }
                });
    }

    public static final void access$fetchUserBatch(IMUserCache cache, String uid, String secUid, String openUid,
            String source, UserQueryCallback callback) {
        if (PatchProxy.proxy(new Object[]{cache, uid, secUid, openUid, source, callback}, null, changeQuickRedirect, true, 16698).isSupported) {
            return;
        }
        cache.fetchUserBatch(uid, secUid, openUid, source, callback);
    }

    /**
     * When the proxy result reports isSupported, its value is returned in place of the lazily
     * created cache. The other getters below follow the same pattern.
     */
    private final LruCache<String, IMUser> getSecUidCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16736);
        return (LruCache) (result.isSupported ? result.result : secUidCache$delegate.getValue());
    }

    private final LruCache<String, IMUser> getUidCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16693);
        return (LruCache) (result.isSupported ? result.result : uidCache$delegate.getValue());
    }

    private final LruCache<String, IMUser> getOpenUidCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16694);
        return (LruCache) (result.isSupported ? result.result : openUidCache$delegate.getValue());
    }

    private final Set<String> getPendingSecUids() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16718);
        return (Set) (result.isSupported ? result.result : pendingSecUids$delegate.getValue());
    }

    private final Set<String> getPendingOpenUids() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16726);
        return (Set) (result.isSupported ? result.result : pendingOpenUids$delegate.getValue());
    }

    private final ExecutorService getExecutor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16737);
        return (ExecutorService) (result.isSupported ? result.result : executor$delegate.getValue());
    }

    /**
     * Goes straight to the lazy delegate, with no proxy check.
     */
    private final Set<String> getPendingUids() {
        return (Set) pendingUids$delegate.getValue();
    }

    /**
     * One queued lookup. Besides the ids, source and callback that the fetch uses, it has a
     * creation timestamp used for the timing report and for lastEmitRef.
     */
    @Metadata
    public static final class FetchRequest {
        public final String uid;
        public final String secUid;
        public final String openUid;
        public final String source;
        public final UserQueryCallback callback;
        public final long timestamp;

        public FetchRequest(String uid, String secUid, String openUid, String source, UserQueryCallback callback,
                long timestamp) {
            this.uid = uid;
            this.secUid = secUid;
            this.openUid = openUid;
            this.source = source;
            this.callback = callback;
            this.timestamp = timestamp;
        }

        public FetchRequest(String uid, String secUid, String openUid, String source, UserQueryCallback callback,
                long timestamp, int mask, DefaultConstructorMarker marker) {
            // Bit 0x20 in mask replaces timestamp with the current time. DispatchRunnable passes
            // 32, which is 0x20, so its 0L is never used.
            this(uid, secUid, openUid, source, callback, (mask & 0x20) != 0 ? System.currentTimeMillis() : timestamp);
        }
    }
}
