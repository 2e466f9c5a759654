/*
 * Queue entry for an in-app notice, carrying a tag, a priority, a data source, a replace strategy
 * and a result factory. stamp assigns a fresh id and time when the task is queued. Equality,
 * hashing and expiry all depend on those two values, while ordering uses priority first and stamp
 * time second.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerManager;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NoticeTask implements Comparable {

    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Shared by all tasks. incrementAndGet makes the first stamped id "1", then "2", and so on,
     * with no two threads getting the same value.
     */
    public static AtomicLong idCounter = new AtomicLong(0L);
    public final BannerManager dataSource;
    public boolean enabled;
    public final Function0<QueryResult> factory;
    public final ReplaceStrategy replaceStrategy;
    public NoticePriority priority;
    public final String tag;
    public long timestamp;
    public String id;
    public int showCount;
    public int maxShowCount;

    /**
     * The constructor sets this to 180000 ms, which is three minutes.
     */
    public int expireMillis;

    /**
     * With the default limit of 30, a task is exhausted once showCount reaches 30; nothing in this
     * class increments showCount.
     */
    public final boolean isExhausted() {
        return this.showCount >= this.maxShowCount;
    }

    public final boolean isExpired() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24953);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Measured from the last stamp. An unstamped task has timestamp 0, so it counts as expired
        // at once.
        return System.currentTimeMillis() - this.timestamp >= ((long) this.expireMillis);
    }

    public final NoticeTask stamp() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24951);
        if (proxyResult.isSupported) {
            return (NoticeTask) proxyResult.result;
        }
        // Re-stamping replaces the id, so a restamped task no longer equals, or hashes like, its
        // earlier self.
        this.timestamp = System.currentTimeMillis();
        this.id = String.valueOf(idCounter.incrementAndGet());
        return this;
    }

    /**
     * Defaults to false; checkNotifyEligible in InnerNoticePushManager requires it to be true.
     */
    public boolean persistent;

    public final boolean isNotLowerPriorityThan(NoticeTask noticeTask) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{noticeTask}, this, quickRedirect, false, 24950);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A null rival counts as lower, and an equal priority also returns true.
        if (noticeTask == null) {
            return true;
        }
        return this.priority.getValue() >= noticeTask.priority.getValue();
    }

    @Override
    public int compareTo(Object obj) {
        return compareByPriority((NoticeTask) obj);
    }

    /**
     * Higher priority sorts first; equal priorities are ordered by stamp time, earlier first.
     */
    public int compareByPriority(NoticeTask noticeTask) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{noticeTask}, this, quickRedirect, false, 24946);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The difference is negated so that higher priority sorts first: PriorityCall (8000)
        // against PriorityImNotice (1000) gives i = 7000, returned as -7000. On a tie, stamps 100
        // and 200 give j = -100, which returns -1, so the earlier task comes first.
        int i = this.priority.getValue() - noticeTask.priority.getValue();
        if (i != 0) {
            return -i;
        }
        long j = this.timestamp - noticeTask.timestamp;
        if (j == 0L) {
            return 0;
        }
        if (j <= 0L) {
            return -1;
        }
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 24948);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Equality is by id alone. Before stamping, every task has id "", so any two unstamped
        // tasks are equal.
        if (obj instanceof NoticeTask) {
            return Intrinsics.areEqual((Object) ((NoticeTask) obj).id, (Object) this.id);
        }
        return false;
    }

    public final boolean isSameAs(NoticeTask noticeTask) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{noticeTask}, this, quickRedirect, false, 24949);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (noticeTask == null) {
            return false;
        }
        if (Intrinsics.areEqual((Object) this.id, (Object) noticeTask.id)) {
            return true;
        }
        // Looser than equals: tasks with different ids still match when both tag and priority
        // value are equal.
        if (!Intrinsics.areEqual((Object) this.tag, (Object) noticeTask.tag) || this.priority.getValue() != noticeTask.priority.getValue()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24947);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return this.id.hashCode();
    }

    public NoticeTask(String str, NoticePriority noticePriority, BannerManager bannerManager, ReplaceStrategy replaceStrategy2, Function0<? extends QueryResult> function0) {
        this.tag = str;
        this.priority = noticePriority;
        this.dataSource = bannerManager;
        this.replaceStrategy = replaceStrategy2;
        this.factory = (Function0<QueryResult>) function0;
        // id starts empty and timestamp at 0 until stamp is called.
        this.id = "";
        this.maxShowCount = 30;
        this.expireMillis = 3 * 60000;
        this.enabled = true;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
