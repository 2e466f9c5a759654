/*
 * Process-wide cache of feed structs keyed by aweme id, together with per-item change times,
 * interaction listeners and two event streams, all held in static fields behind the INSTANCE
 * singleton. update merges fresh data into the cached instance, so every holder of that object
 * sees it, and stamps the change time when the data differs. operate applies an interaction event
 * to the struct (counts, flags, deleted or pinned state), then publishes it on both subjects and
 * calls the listeners that observe registered for that type and id. get returns a struct with its
 * author refreshed from the user center.
 */
package com.ss.android.ugc.sicily.cache;

import android.util.LruCache;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.cache_api.IUserCenter;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeStatisticsStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStatusStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@Metadata
public final class SicilyCacheStore implements ISicilyCacheService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * INSTANCE is built before the static fields below are initialised; this works only while the
     * constructor reads none of them.
     */
    public static final SicilyCacheStore INSTANCE = new SicilyCacheStore();
    /**
     * Holds at most 300 structs; adding a new id beyond that evicts the least recently used entry,
     * and get counts as a use.
     */
    public static final LruCache<String, SicilyStruct> structCache = new LruCache<>(300);
    /**
     * Entries leave this map only through delete, not when a struct is evicted from structCache.
     */
    public static final Map<String, Long> lastUpdateTimes = new ConcurrentHashMap<>();
    // One listener map per InteractionType, indexed by its ordinal
    public static final List<Map<String, List<Function1<InteractionEvent, Unit>>>> observers;
    /**
     * PublishSubject sends each item only to subscribers attached at that moment, so late
     * subscribers miss earlier events.
     */
    public static final PublishSubject<SicilyStruct> structSubject = PublishSubject.create();
    public static final PublishSubject<Pair<InteractionEvent, SicilyStruct>> itemOperateSubject = PublishSubject.create();

    @Override
    public Observable<Pair<InteractionEvent, SicilyStruct>> observeItemOperate() {
        return itemOperateSubject;
    }

    @Override
    public SicilyStruct delete(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 46794);
        if (result.isSupported) {
            return (SicilyStruct) result.result;
        }
        // Both stores are cleared for the id; listeners registered for it stay in place.
        lastUpdateTimes.remove(id);
        return structCache.remove(id);
    }

    @Override
    public SicilyStruct get(String id) {
        UserStruct author;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 46789);
        if (result.isSupported) {
            return (SicilyStruct) result.result;
        }
        SicilyStruct sicilyStruct = structCache.get(id);
        IUserCenter userCenter = IUserCenter.Companion.getInstance();
        String uid = null;
        if (!(sicilyStruct == null || (author = FeedStructKt.getAuthor(sicilyStruct)) == null)) {
            uid = author.getUid();
        }
        UserStruct cacheUser = userCenter.getCacheUser(uid);
        if (!(cacheUser == null || sicilyStruct == null)) {
            // The author is replaced on the cached object itself, so the refresh persists for
            // later readers; a struct whose author has uid u1 comes back carrying the user
            // center's UserStruct for u1.
            FeedStructKt.setAuthor(sicilyStruct, cacheUser);
        }
        return sicilyStruct;
    }

    @Override
    public long getLastUpdateTime(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 46792);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        Long l = lastUpdateTimes.get(id);
        return l != null ? l.longValue() : 0;
    }

    @Override
    public Observable<SicilyStruct> observeSicilyStruct(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 46791);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return structSubject.filter(new StructIdFilter(id));
    }

    @Override
    public SicilyStruct update(SicilyStruct sicilyStruct) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 46793);
        if (result.isSupported) {
            return (SicilyStruct) result.result;
        }
        String id = FeedStructKt.getAwemeId(sicilyStruct);
        // Structs without an id are returned as given and are neither cached nor stamped.
        if (id != null && id.length() != 0) {
            SicilyStruct cached = structCache.get(id);
            // Intrinsics.areEqual is a null-safe equals, so a first-time put, where cached is
            // null, also records the current time.
            if (!Intrinsics.areEqual(sicilyStruct, cached)) {
                lastUpdateTimes.put(id, System.currentTimeMillis());
            }
            // Passing back the object that is already cached returns it unchanged.
            if (cached == sicilyStruct) {
                return cached;
            }
            if (cached == null) {
                structCache.put(id, sicilyStruct);
            } else {
                // Keep the cached instance and copy the new data into it
                FeedStructKt.copyFrom(cached, sicilyStruct);
                // Returning the cached object rather than the argument hands callers the shared
                // instance; for example, updating id a with new counts returns the cached a now
                // holding those counts.
                sicilyStruct = cached;
            }
            return sicilyStruct;
        }
        return sicilyStruct;
    }

    @Override
    public void operate(InteractionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 46795).isSupported) {
            return;
        }
        String id = FeedStructKt.getAwemeId(event.struct);
        // When the item is not cached, the event's own struct is changed and published instead,
        // and nothing is added to the cache.
        SicilyStruct sicilyStruct = structCache.get(id);
        if (sicilyStruct == null) {
            sicilyStruct = event.struct;
        }
        // +1 for a positive interaction, -1 when it is undone
        int delta;
        if (event.positive) {
            delta = 1;
        } else {
            delta = -1;
        }
        // Cases that find no author or statistics return before anything is published or any
        // listener runs.
        switch (event.type) {
            case FOLLOW: {
                UserStruct author = FeedStructKt.getAuthor(sicilyStruct);
                if (author == null) {
                    return;
                }
                // A follow changes the author's follower count; an unfollow, with delta -1, takes
                // an author at 10 down to 9.
                author.setFollowerCount(NullableSumKt.add(author.getFollowerCount(), Integer.valueOf(delta)));
                break;
            }
            case FORWARD: {
                AwemeStatisticsStruct statistics = FeedStructKt.getStatistics(sicilyStruct);
                if (statistics == null) {
                    return;
                }
                statistics.setForwardCount(NullableSumKt.add(statistics.getForwardCount(), Long.valueOf(delta)));
                break;
            }
            case SHARE: {
                AwemeStatisticsStruct statistics = FeedStructKt.getStatistics(sicilyStruct);
                if (statistics == null) {
                    return;
                }
                statistics.setShareCount(NullableSumKt.add(statistics.getShareCount(), Long.valueOf(delta)));
                break;
            }
            case COMMENT: {
                AwemeStatisticsStruct statistics = FeedStructKt.getStatistics(sicilyStruct);
                if (statistics == null) {
                    return;
                }
                statistics.setCommentCount(NullableSumKt.add(statistics.getCommentCount(), Long.valueOf(delta)));
                break;
            }
            case DIGG: {
                AwemeStatisticsStruct statistics = FeedStructKt.getStatistics(sicilyStruct);
                if (statistics == null) {
                    return;
                }
                statistics.setDiggCount(NullableSumKt.add(statistics.getDiggCount(), Long.valueOf(delta)));
                // Along with the count, the user-digged flag is set to the event's positive value.
                FeedStructKt.setUserDigged(sicilyStruct, event.positive);
                break;
            }
            case COLLECT: {
                AwemeStatisticsStruct statistics = FeedStructKt.getStatistics(sicilyStruct);
                if (statistics == null) {
                    return;
                }
                statistics.setCollectCount(NullableSumKt.add(statistics.getCollectCount(), Long.valueOf(delta)));
                FeedStructKt.setCollected(sicilyStruct, event.positive);
                break;
            }
            // Deletion ignores positive and marks the status deleted in both directions, creating
            // the permission and status objects when they are absent.
            case DELETE: {
                SicilyPermissionStruct permission = FeedStructKt.getPermission(sicilyStruct);
                if (permission == null) {
                    permission = new SicilyPermissionStruct();
                }
                SicilyStatusStruct status = permission.getStatus();
                if (status == null) {
                    status = new SicilyStatusStruct();
                }
                status.setDelete(true);
                permission.setStatus(status);
                FeedStructKt.setPermission(sicilyStruct, permission);
                break;
            }
            // PIN and UNPIN also ignore positive; other types change nothing but are still
            // published.
            case PIN:
                FeedStructKt.setTop(sicilyStruct, true);
                break;
            case UNPIN:
                FeedStructKt.setTop(sicilyStruct, false);
                break;
            default:
                break;
        }
        // Publishing runs in this order: the item-operate stream, then the struct stream used by
        // observeSicilyStruct, then the per-id listeners.
        itemOperateSubject.onNext(new Pair<>(event, sicilyStruct));
        structSubject.onNext(sicilyStruct);
        // getOrNull returns null instead of throwing when no map exists at that ordinal.
        Map<String, List<Function1<InteractionEvent, Unit>>> listenersById = CollectionsKt.getOrNull(observers, event.type.ordinal());
        if (listenersById != null) {
            List<Function1<InteractionEvent, Unit>> listeners = listenersById.get(id);
            if (listeners != null) {
                // Listener lists are CopyOnWriteArrayLists, so a listener may unregister itself
                // during this loop; the loop runs over the snapshot taken when it began.
                for (Function1<InteractionEvent, Unit> listener : listeners) {
                    listener.invoke(event);
                }
            }
        }
    }

    @Override
    public void setLastUpdateTime(String id, long time) {
        if (!PatchProxy.proxy(new Object[]{id, new Long(time)}, this, changeQuickRedirect, false, 46790).isSupported) {
            lastUpdateTimes.put(id, Long.valueOf(time));
        }
    }

    @Override
    public Function0<Unit> observe(String id, InteractionType interactionType, Function1<? super InteractionEvent, Unit> listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, interactionType, listener}, this, changeQuickRedirect, false, 46796);
        if (result.isSupported) {
            return (Function0) result.result;
        }
        Map map = (Map) observers.get(interactionType.ordinal());
        Ref.ObjectRef listenersRef = new Ref.ObjectRef();
        // The Ref holder lets the returned ObserverRemover reach this same list later; a list left
        // empty by removal stays in the map.
        listenersRef.element = (List) map.get(id);
        if (((List) listenersRef.element) == null) {
            listenersRef.element = new CopyOnWriteArrayList();
            map.put(id, (List) listenersRef.element);
        }
        ((List) listenersRef.element).add(listener);
        return new ObserverRemover(listenersRef, listener);
    }

    static {
        // One map per InteractionType, added in values() order, so index i matches the constant
        // whose ordinal is i.
        InteractionType[] interactionTypes = InteractionType.values();
        List<Map<String, List<Function1<InteractionEvent, Unit>>>> arrayList = new ArrayList<>(interactionTypes.length);
        for (InteractionType interactionType : interactionTypes) {
            arrayList.add(new LinkedHashMap<>());
        }
        observers = arrayList;
    }
}
