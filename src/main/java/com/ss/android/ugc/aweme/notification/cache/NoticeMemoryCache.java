/*
 * Keeps GeneralNoticeStorageModel entries in memory in a ConcurrentHashMap keyed by group id, with
 * a volatile hasEntries flag that put turns on and nothing here turns off. Until the first put,
 * getAllEntries returns null, which tells an untouched cache apart from one holding data; after
 * that it returns a list copy of the current values.
 */
package com.ss.android.ugc.aweme.notification.cache;

import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class NoticeMemoryCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by put; getAllEntries reads it to choose between null and a snapshot.
     */
    public volatile boolean hasEntries;
    public final ConcurrentHashMap<Integer, GeneralNoticeStorageModel> cache = new ConcurrentHashMap<>();

    public List<GeneralNoticeStorageModel> getAllEntries() {
        Object value;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34906);
        if (proxy.isSupported) {
            value = proxy.result;
        } else if (!hasEntries) {
            return null;
        } else {
            // toList copies the values, so later puts do not change a list already returned; its
            // order follows the map's iteration, not insertion.
            value = CollectionsKt.toList(cache.values());
        }
        return (List) value;
    }

    // Entries are stored synchronously; no result stream is returned.
    public Single<Boolean> putAll(List<GeneralNoticeStorageModel> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 34904);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Only models that filterItems returns are stored, each under its own groupId, so of two
        // with the same groupId the later one stays.
        for (GeneralNoticeStorageModel generalNoticeStorageModel : NoticeDatabase.Companion.filterItems(list)) {
            put(generalNoticeStorageModel.groupId, generalNoticeStorageModel);
        }
        return null;
    }

    public GeneralNoticeStorageModel getEntry(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 34903);
        if (proxy.isSupported) {
            return (GeneralNoticeStorageModel) proxy.result;
        }
        // Null when no model is stored for i.
        return cache.get(i);
    }

    public void put(int i, GeneralNoticeStorageModel generalNoticeStorageModel) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), generalNoticeStorageModel}, this, changeQuickRedirect, false, 34905).isSupported) {
            return;
        }
        if (!hasEntries) {
            hasEntries = true;
        }
        // A null model makes the map's put throw NullPointerException.
        cache.put(i, generalNoticeStorageModel);
    }
}
