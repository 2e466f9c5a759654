/*
 * Central store for comment statistics events, shared through one static instance that implements
 * the status-manager interface. The dispatch methods publish each event on its own main-thread
 * value and, for deletions, lower the comment count. Count changes pass through addCommentCount,
 * setCommentCount and storeCommentCount, which write the given struct and any distinct cached
 * copy, then publish the new total. The observe methods wrap each listener in a filter that drops
 * events for other items. All channels and the cache handle are static.
 */
package com.ss.android.ugc.sicily.comment.repository;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata2.MainThreadValue;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.comment.api.CommentStatusManager;
import com.ss.android.ugc.sicily.comment.api.model.CountInfo;
import com.ss.android.ugc.sicily.comment.api.model.DiggInfo;
import com.ss.android.ugc.sicily.comment.api.model.FirstDeleteInfo;
import com.ss.android.ugc.sicily.comment.api.model.ReplyDeleteInfo;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeStatisticsStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CommentStatsRepository implements CommentStatusManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CommentStatsRepository instance = new CommentStatsRepository();
    /**
     * Created on first use without locking, so if two threads reach it together the provider may
     * run more than once.
     */
    public static final Lazy cacheService = LazyKt.lazy(LazyThreadSafetyMode.NONE, CacheServiceProvider.INSTANCE);
    /**
     * Each channel holds the latest event of its kind, and count events carry the new total rather
     * than the change.
     */
    public static final MainThreadValue<CountInfo> countEvents = new MainThreadValue<>();
    public static final MainThreadValue<FirstDeleteInfo> insertEvents = new MainThreadValue<>();
    public static final MainThreadValue<ReplyDeleteInfo> deleteEvents = new MainThreadValue<>();
    public static final MainThreadValue<DiggInfo> updateEvents = new MainThreadValue<>();

    public final void dispatchUpdate(DiggInfo diggInfo) {
        if (PatchProxy.proxy(new Object[]{diggInfo}, this, changeQuickRedirect, false, 47436).isSupported) {
            return;
        }
        updateEvents.setValue(diggInfo);
    }

    public final void dispatchCommentDelete(FirstDeleteInfo firstDeleteInfo) {
        if (PatchProxy.proxy(new Object[]{firstDeleteInfo}, this, changeQuickRedirect, false, 47435).isSupported) {
            return;
        }
        // The delete event is published before the count changes, so observers see it ahead of the
        // count event that follows.
        insertEvents.setValue(firstDeleteInfo);
        // The whole removed count is subtracted: a count of 10 with info.count 3 becomes 7.
        addCommentCount(firstDeleteInfo.sicily, -firstDeleteInfo.count);
    }

    public final void dispatchCommentRemove(ReplyDeleteInfo replyDeleteInfo) {
        if (PatchProxy.proxy(new Object[]{replyDeleteInfo}, this, changeQuickRedirect, false, 47431).isSupported) {
            return;
        }
        deleteEvents.setValue(replyDeleteInfo);
        // Each call removes one reply, so the count drops by exactly one.
        addCommentCount(replyDeleteInfo.sicily, -1L);
    }

    /**
     * Returns whether the struct's count actually changed and writes it only when it differs; a
     * missing statistics block or count reads as 0, so storing 0 there reports no change.
     */
    private final boolean storeCommentCount(SicilyStruct sicilyStruct, long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct, new Long(j)}, this, changeQuickRedirect, false, 47434);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        AwemeStatisticsStruct statistics = FeedStructKt.getStatistics(sicilyStruct);
        Long l = null;
        long longValue = (statistics == null || (l = statistics.getCommentCount()) == null) ? 0L : l.longValue();
        if (j == longValue) {
            return false;
        }
        FeedStructKt.setCommentCount(sicilyStruct, j);
        return true;
    }

    /**
     * Adds a signed delta to the current count, reading a missing value as 0; for example, a count
     * of 5 with a delta of -1 is set to 4.
     */
    public final void addCommentCount(SicilyStruct sicilyStruct, long j) {
        Long l;
        if (PatchProxy.proxy(new Object[]{sicilyStruct, new Long(j)}, this, changeQuickRedirect, false, 47433).isSupported) {
            return;
        }
        AwemeStatisticsStruct statistics = FeedStructKt.getStatistics(sicilyStruct);
        if (statistics == null || (l = statistics.getCommentCount()) == null) {
            l = 0L;
        }
        setCommentCount(sicilyStruct, l.longValue() + j);
    }

    /**
     * Writes a new total, but without an item id nothing is written and no event is published.
     */
    public final void setCommentCount(SicilyStruct sicilyStruct, long j) {
        if (PatchProxy.proxy(new Object[]{sicilyStruct, new Long(j)}, this, changeQuickRedirect, false, 47437).isSupported) {
            return;
        }
        String awemeId = FeedStructKt.getAwemeId(sicilyStruct);
        if (awemeId != null) {
            boolean storeCommentCount = storeCommentCount(sicilyStruct, j);
            // The cached copy is looked up by the same id after the given struct has already been
            // written.
            SicilyStruct sicilyStruct2 = getCacheService().get(awemeId);
            // A distinct cached copy is updated whether or not the given item changed
            if ((sicilyStruct2 != null && !Intrinsics.areEqual(sicilyStruct2, sicilyStruct)) ? !(storeCommentCount | instance.storeCommentCount(sicilyStruct2, j)) : !storeCommentCount) {
                return;
            }
            // Published only when at least one struct changed, so repeating a total emits nothing;
            // for example, setting 6 on an item already at 6 with no differing cache entry returns
            // before this line.
            countEvents.setValue(new CountInfo(awemeId, j));
        }
    }

    @Override
    public void observeCountUpdate(LifecycleOwner lifecycleOwner, Function0<String> function0, boolean z, Observer<CountInfo> observer) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, function0, new Byte(z ? (byte) 1 : (byte) 0), observer}, this, changeQuickRedirect, false, 47438).isSupported) {
            return;
        }
        // The flag is passed unchanged to the channel, and the listener only sees counts whose sid
        // equals the provider's current key.
        countEvents.observe(lifecycleOwner, new StatsFilterObserver(function0, observer), z);
    }

    @Override
    public void observeFirstDelete(LifecycleOwner lifecycleOwner, Function0<String> function0, boolean z, Observer<FirstDeleteInfo> observer) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, function0, new Byte(z ? (byte) 1 : (byte) 0), observer}, this, changeQuickRedirect, false, 47439).isSupported) {
            return;
        }
        // Reads the same channel that dispatchCommentDelete writes, filtering by the id inside
        // each event's struct.
        insertEvents.observe(lifecycleOwner, new ActionFilterObserver(function0, observer), z);
    }

    @Override
    public void observeDigg(LifecycleOwner lifecycleOwner, Function0<String> function0, boolean z, Observer<DiggInfo> observer) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, function0, new Byte(z ? (byte) 1 : (byte) 0), observer}, this, changeQuickRedirect, false, 47432).isSupported) {
            return;
        }
        // Digg events are matched by their sid field rather than by a struct id.
        updateEvents.observe(lifecycleOwner, new ItemFilterObserver(function0, observer), z);
    }

    @Override
    public void observeReplyDelete(LifecycleOwner lifecycleOwner, Function0<String> function0, boolean z, Observer<ReplyDeleteInfo> observer) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, function0, new Byte(z ? (byte) 1 : (byte) 0), observer}, this, changeQuickRedirect, false, 47440).isSupported) {
            return;
        }
        deleteEvents.observe(lifecycleOwner, new CommentFilterObserver(function0, observer), z);
    }

    /**
     * Returns a supported PatchProxy result when there is one, otherwise the lazily created
     * service.
     */
    private final ISicilyCacheService getCacheService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47430);
        return (ISicilyCacheService) (proxy.isSupported ? proxy.result : cacheService.getValue());
    }
}
