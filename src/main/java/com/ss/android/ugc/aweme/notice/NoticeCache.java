/*
 * Keeps one MutableLiveData of NoticeBadge per notice type in a process-wide map. An entry is
 * created lazily the first time a type is seen, and at that moment NoticeCountStore is asked to
 * load the stored count for it. Reads go through getLiveData and getNotice, which create the entry
 * on demand. Writes go through updateNotice, which publishes nothing when both count and source
 * already match the current badge. Values are set directly on the main thread and posted from
 * other threads, so observers always receive them on the main thread.
 */
package com.ss.android.ugc.aweme.notice;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeBadge;
import com.ss.android.ugc.aweme.notice.livedata.NoticeCountStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NoticeCache {
    /**
     * Single shared instance; the map is static, so every caller sees the same badges whatever
     * instance they hold.
     */
    public static final NoticeCache INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by notice type. This class only ever adds entries, so refreshAll walks every type that
     * has been requested since startup.
     */
    public static final ConcurrentHashMap<Integer, MutableLiveData<NoticeBadge>> liveDataMap;

    /**
     * Compares the main looper with the calling thread's looper; a thread without a looper gets
     * null from myLooper and so counts as not main.
     */
    private final boolean isMainThread() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, NoticeCache.changeQuickRedirect, false, 33271);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper());
    }
    
    /**
     * Called from ensureLiveData with mask 4 and a null source: 4 & 4 is non-zero, so the call
     * becomes updateNotice(n, 0, "other").
     */
    public static void updateNotice$default(final NoticeCache cache, final int n, final int n2, final String s, final int mask, final Object marker) {
        if (PatchProxy.proxy(new Object[] { cache, n, n2, s, mask, marker }, null, NoticeCache.changeQuickRedirect, true, 33272).isSupported) {
            return;
        }
        // The third bit of the mask means no source was given.
        cache.updateNotice(n, n2, (mask & 0x4) != 0x0 ? "other" : s);
    }
    
    /**
     * Resets a type to count 0 with source "clear"; if the badge already reads 0 from "clear",
     * updateNotice publishes nothing.
     */
    public final void clear(final int n) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { n }, this, NoticeCache.changeQuickRedirect, false, 33262);
        if (proxy.isSupported) {
            return;
        }
        updateNotice(n, 0, "clear");
    }
    
    /**
     * Seeds an unseen type with count 0 and source "other" and leaves existing entries untouched.
     * The check here takes no lock, but updateNotice checks again under one, so racing callers
     * still create only one entry.
     */
    private final void ensureLiveData(final int n) {
        if (PatchProxy.proxy(new Object[] { n }, this, NoticeCache.changeQuickRedirect, false, 33263).isSupported) {
            return;
        }
        if (NoticeCache.liveDataMap.get(n) == null) {
            updateNotice$default(this, n, 0, null, 4, null);
        }
    }
    
    /**
     * Hands out the read-only LiveData view of the stored MutableLiveData, creating the entry
     * first if needed.
     */
    public final LiveData<NoticeBadge> getLiveData(final int n) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { n }, this, NoticeCache.changeQuickRedirect, false, 33267);
        if (proxy.isSupported) {
            return (LiveData<NoticeBadge>)proxy.result;
        }
        // Types -2 and -1 have no live data.
        if (n == -2 || n == -1) {
            return null;
        }
        // This class only adds entries, so after this call the lookup below finds one; the
        // throwNpe branch only guards Kotlin's non-null contract.
        this.ensureLiveData(n);
        final Object value = NoticeCache.liveDataMap.get(n);
        if (value == null) {
            Intrinsics.throwNpe();
        }
        return (LiveData<NoticeBadge>)value;
    }
    
    /**
     * Returns null for the excluded types, and also when the entry was just created off the main
     * thread and its posted value has not been delivered yet. A first call on the main thread
     * instead returns count 0 with source "other", because ensureLiveData sets that value at once.
     */
    public final NoticeBadge getNotice(final int n) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { n }, this, NoticeCache.changeQuickRedirect, false, 33264);
        if (proxy.isSupported) {
            return (NoticeBadge)proxy.result;
        }
        final LiveData<NoticeBadge> liveData = this.getLiveData(n);
        NoticeBadge b;
        if (liveData != null) {
            b = liveData.getValue();
        }
        else {
            b = null;
        }
        return b;
    }
    
    /**
     * setValue may only be called on the main thread. From other threads postValue queues the
     * value, and if several posts come before it runs, only the last one is delivered.
     */
    private final void postOrSetValue(final MutableLiveData<NoticeBadge> liveData, final NoticeBadge badge) {
        if (PatchProxy.proxy(new Object[] { liveData, badge }, this, NoticeCache.changeQuickRedirect, false, 33268).isSupported) {
            return;
        }
        if (this.isMainThread()) {
            liveData.setValue(badge);
        }
        else {
            liveData.postValue(badge);
        }
    }
    
    /**
     * Republishes every known type with count 0 and source "change_without_cache"; any type whose
     * badge already holds exactly that pair is skipped by updateNotice.
     */
    public final void refreshAll() {
        if (PatchProxy.proxy(new Object[0], this, NoticeCache.changeQuickRedirect, false, 33266).isSupported) {
            return;
        }
        for (final Map.Entry<Integer, MutableLiveData<NoticeBadge>> entry : NoticeCache.liveDataMap.entrySet()) {
            NoticeCache.INSTANCE.updateNotice(entry.getKey(), 0, "change_without_cache");
        }
    }
    
    /**
     * Publishes count n2 with source s for type n. For example, with a current badge of (3,
     * "push"), a call with (3, "push") returns early, while (3, "clear") or (4, "push") publishes
     * a new badge.
     */
    public final void updateNotice(final int n, final int n2, final String s) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { n, n2, s }, this, NoticeCache.changeQuickRedirect, false, 33269);
        if (proxy.isSupported) {
            return;
        }
        if (n == -2 || n == -1) {
            return;
        }
        // Double-checked creation. The ConcurrentHashMap makes the first unlocked read safe, and
        // the lock on the singleton makes sure only one thread creates the entry and triggers
        // loadNotice for a given type.
        if (NoticeCache.liveDataMap.get(n) == null) {
            synchronized (this) {
                if (NoticeCache.liveDataMap.get(n) == null) {
                    NoticeCache.liveDataMap.put(n, new MutableLiveData<NoticeBadge>());
                    // The stored count is loaded only once per type, when its entry is created.
                    // The new live data has no value until the publish below.
                    NoticeCountStore.instance.loadNotice(n);
                }
            }
        }
        final LiveData<NoticeBadge> liveData = NoticeCache.liveDataMap.get(n);
        if (liveData != null) {
            final NoticeBadge noticeBadge = liveData.getValue();
            // The comparison reads the current value, which on a background thread can still lag
            // behind a pending post.
            if (noticeBadge != null && noticeBadge.count == n2) {
                final LiveData<NoticeBadge> liveData2 = NoticeCache.liveDataMap.get(n);
                String currentSource = null;
                // If the entry or its value is missing, the source falls back to null; areEqual
                // treats two nulls as equal.
                findSource: {
                    if (liveData2 != null) {
                        final NoticeBadge noticeBadge2 = liveData2.getValue();
                        if (noticeBadge2 != null) {
                            currentSource = noticeBadge2.source;
                            break findSource;
                        }
                    }
                    currentSource = null;
                }
                // Nothing changed, so observers are not notified.
                if (Intrinsics.areEqual((Object) currentSource, (Object) s)) {
                    return;
                }
            }
        }
        final MutableLiveData<NoticeBadge> s2 = NoticeCache.liveDataMap.get(n);
        if (s2 != null) {
            // A new badge is built for every change. A badge already handed to observers is never
            // changed afterwards, so count and source always come from the same call.
            final NoticeBadge updated = new NoticeBadge(s, n2);
            NoticeCache.INSTANCE.postOrSetValue(s2, updated);
        }
    }
    
    static {
        INSTANCE = new NoticeCache();
        liveDataMap = new ConcurrentHashMap<Integer, MutableLiveData<NoticeBadge>>();
    }
}
