/*
 * A static facade over the notice count service and the badge tab controller, each resolved once
 * through a Kotlin lazy on first use. Every count read, count write, listener registration and
 * observation reaches the same NoticeCountService through the shared instance and getCountService.
 * Each method first asks PatchProxy. When PatchProxy reports the call as supported, its result is
 * returned, or the call is skipped, and the service is never touched.
 */
package com.ss.android.ugc.aweme.notice.api;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.abtest.AbConfigFlag;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeBadge;
import com.ss.android.ugc.aweme.notice.api.count.NoticeCountListener2;
import com.ss.android.ugc.aweme.notice.api.count.NoticeCountService;
import com.ss.android.ugc.aweme.notice.api.tab.TabController;
import com.ss.android.ugc.aweme.notice.api.tab.TabFragmentProvider;

import imsaas.com.ss.android.ugc.state.NoticeState;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class NoticeCountManager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kotlin's default lazy is synchronized, so the registry lookup in NoticeBadgeServiceLazy runs
     * only once, even when first use comes from several threads at the same time.
     */
    public static final Lazy badgeServiceLazy = LazyKt.lazy(NoticeBadgeServiceLazy.INSTANCE);
    public static final NoticeCountManager instance = new NoticeCountManager();
    /**
     * The same one-time resolution applies to the count service. All count reads and writes in
     * this class share the single object it yields.
     */
    public static final Lazy countServiceLazy = LazyKt.lazy(NoticeCountServiceLazy.INSTANCE);
    /**
     * Volatile, so a write made on one thread is seen by isEnabled on other threads.
     */
    public static volatile boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }

    public static final TabFragmentProvider getBadgeProvider() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33423);
        // The provider returned is the tab of the lazily resolved TabController, so the first call
        // also triggers that controller's lookup.
        return proxy.isSupported ? (TabFragmentProvider) proxy.result : getBadgeService().getTab();
    }

    public static final void markNoticesRead(int... iArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iArr}, null, patchRedirect, true, 33433);
        if (proxy.isSupported) {
            return;
        }
        // This is a varargs method, so a call with no arguments passes an empty array straight
        // through to clearCounts.
        instance.getCountService().clearCounts(iArr);
    }

    public static final int getUnreadCount(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, null, patchRedirect, true, 33419);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Reads through getNoticeCount, which is a different service method from the getCount used
        // by the per-type summing path below.
        return instance.getCountService().getNoticeCount(i);
    }

    private final int getUnreadCountInternal(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 33426);
        // Reads one type through getCount. Only the summing branch of getUnreadCountsInternal
        // calls this method.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : getCountService().getCount(i);
    }

    public static final int getUnreadCounts(int... iArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iArr}, null, patchRedirect, true, 33409);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return instance.getUnreadCountsInternal(iArr);
    }

    private final int getUnreadCountsInternal(int... iArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iArr}, this, patchRedirect, false, 33422);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // With AbConfigFlag off, the total is built type by type here. With it on, the service
        // computes the total in a single getCounts call.
        if (!AbConfigFlag.instance.isEnabled()) {
            // Sum the per-type counts one by one
            ArrayList arrayList = new ArrayList(iArr.length);
            // For example, types {1, 2} with counts 3 and 4 give 3 + 4 = 7. An empty array gives
            // 0, because the sum of an empty list is 0. A type listed twice is counted twice.
            for (int i : iArr) {
                arrayList.add(Integer.valueOf(instance.getUnreadCountInternal(i)));
            }
            return CollectionsKt.sumOfInt(arrayList);
        } else {
            return getCountService().getCounts(iArr);
        }
    }

    public static final void markNoticeRead(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, null, patchRedirect, true, 33430);
        if (!proxy.isSupported) {
            instance.getCountService().clear(i);
        }
    }

    public static final int getCountByType(int i, int[] iArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), iArr}, null, patchRedirect, true, 33408);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The type and the array are passed to getCountFor unchanged, and the result is returned
        // as is.
        return instance.getCountService().getCountFor(i, iArr);
    }

    public static final void setCount(int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, null, patchRedirect, true, 33412);
        if (!proxy.isSupported) {
            instance.getCountService().setCount(i, i2);
        }
    }

    public static final void addCountListener(int i, NoticeCountListener2 noticeCountListener2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), noticeCountListener2}, null, patchRedirect, true, 33413);
        if (!proxy.isSupported) {
            // Registers the listener with the count service under the given type through
            // setCallback.
            instance.getCountService().setCallback(i, noticeCountListener2);
        }
    }

    public static final void updateState(NoticeState noticeState, boolean z, int i) {
        // The boolean is boxed as byte 1 or 0 only for the proxy argument array. The service still
        // receives the original boolean.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticeState, Byte.valueOf(z ? (byte) 1 : 0), Integer.valueOf(i)}, null, patchRedirect, true, 33407);
        if (!proxy.isSupported) {
            instance.getCountService().updateState(noticeState, z, i);
        }
    }

    public void observeNotices(int i, LifecycleOwner lifecycleOwner, Observer<NoticeBadge> observer) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), lifecycleOwner, observer}, this, patchRedirect, false, 33432).isSupported) {
            // The argument order changes here: the type moves from first position to the last
            // parameter of observe.
            getCountService().observe(lifecycleOwner, observer, i);
        }
    }

    public static final TabController getBadgeService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33429);
        // The cast covers both branches, so a proxy result that is not a TabController fails with
        // a ClassCastException at this point.
        return (TabController) (proxy.isSupported ? proxy.result : badgeServiceLazy.getValue());
    }

    public final NoticeCountService getCountService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33418);
        return (NoticeCountService) (proxy.isSupported ? proxy.result : countServiceLazy.getValue());
    }
}
