/*
 * Keeps per-key reply state in two static LRU caches of ten entries each: a sparse array of
 * timestamps and an integer index. ensureCache must run for a key before getTimestamps can return
 * its array. getIndex falls back to 0 for unknown keys.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.reply.manager;

import android.util.LruCache;
import android.util.SparseArray;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ReplyCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ReplyCache instance = new ReplyCache();
    /**
     * The two caches evict on their own, so a key can survive in one while it is gone from the
     * other.
     */
    public static final LruCache<String, SparseArray<Long>> timestampCache = new LruCache(10);
    public static final LruCache<String, Integer> indexCache = new LruCache(10);

    /**
     * Returns 0 both for a stored 0 and for a key that was never set or has been evicted.
     */
    public static final int getIndex(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 14693);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        Integer num = indexCache.get(str);
        return num != null ? num.intValue() : 0;
    }

    public static final void setIndex(String str, int i) {
        if (!PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, null, changeQuickRedirect, true, 14692).isSupported) {
            indexCache.put(str, Integer.valueOf(i));
        }
    }

    public final SparseArray<Long> getTimestamps(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 14694);
        if (result.isSupported) {
            return (SparseArray) result.result;
        }
        // Returns null for a key that ensureCache has not set up or that the LRU has since
        // evicted.
        return timestampCache.get(str);
    }

    public static final void ensureCache(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 14691).isSupported) {
            SparseArray sparseArray = timestampCache.get(str);
            Object obj = indexCache.get(str);
            // If either entry is missing, both are reset, discarding any timestamps or index still
            // held for that key.
            if (sparseArray == null || obj == null) {
                timestampCache.put(str, new SparseArray(20));
                indexCache.put(str, Integer.valueOf(0));
            }
        }
    }
}
