/*
 * Keeps recent responses in memory in a two-level LRU: the outer LruCache, holding up to capacity
 * groups, maps a path to an inner LruCache that maps the full cache key to a CacheRecord. The path
 * is cacheInfo.key when that is non-empty and the request path otherwise, so requests with the
 * same key share one group. put adds records and get reads them, both under the lock on the outer
 * cache. get drops a record whose age exceeds cacheInfo.flags and otherwise returns the stored
 * response.
 */
package com.ss.android.ugc.aweme.net.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.t;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

@kotlin.Metadata
public final class MemoryCache {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Every read and write of either level happens inside synchronized(cache), the one lock that
     * guards both levels.
     */
    public final androidx.collection.LruCache<String, androidx.collection.LruCache<String, CacheRecord>> cache;
    /**
     * Maximum number of path groups in the outer cache; the constructor turns zero or less into
     * 16.
     */
    public int capacity;

    @kotlin.Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final t<?> get(final Request request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 32990);
        if (proxy.isSupported) {
            return (t) proxy.result;
        }
        CacheInfo cacheInfo = CacheUtils.getCacheInfo(request);
        if (cacheInfo == null) {
            return null;
        }
        String message = "MemoryCache: " + cacheInfo.key + " " + cacheInfo.flags + " " + cacheInfo.validity;
        final String cacheKey = CacheUtils.getCacheKey(request);
        CharSequence key = cacheInfo.key;
        String path;
        if (key != null && key.length() != 0) {
            path = cacheInfo.key;
        } else {
            path = request.getPath();
        }
        // A request with no cacheInfo key and no path cannot be placed in a group, so it is a
        // miss.
        if (path == null) {
            return null;
        }
        Ref.ObjectRef<CacheRecord> recordRef = new Ref.ObjectRef<>();
        synchronized (this.cache) {
            androidx.collection.LruCache<String, CacheRecord> records = this.cache.get(path);
            recordRef.element = records != null ? records.get(cacheKey) : null;
        }
        CacheRecord cacheRecord = recordRef.element;
        if (cacheRecord == null) {
            return null;
        }
        // The age check runs after the lock is released; the removal rechecks the record under the lock.
        if (CacheAgeUtils.getAge(cacheRecord) > cacheInfo.flags) {
            synchronized (this.cache) {
                androidx.collection.LruCache<String, CacheRecord> current = this.cache.get(path);
                // Comparing by identity leaves alone a newer record that another thread stored
                // under the same key after the first read; remove takes the same lock again, which
                // Java monitors allow.
                if (current != null && current.get(cacheKey) == cacheRecord) {
                    remove(path, cacheKey);
                }
            }
            return null;
        }
        String useMessage = "MemoryCache: use cache " + cacheKey + " " + Thread.currentThread().getName() + "-"
                + Thread.currentThread().getId();
        return cacheRecord.response;
    }

    private final void remove(String path, String cacheKey) {
        if (PatchProxy.proxy(new Object[]{path, cacheKey}, this, patchRedirect, false, 32989).isSupported) {
            return;
        }
        String message = "MemoryCache: remove which key is " + cacheKey + " and path is " + path;
        synchronized (this.cache) {
            androidx.collection.LruCache<String, CacheRecord> records = this.cache.get(path);
            if (records != null) {
                records.remove(cacheKey);
            }
        }
    }

    /**
     * Stores a response only when the request is memory-readable and response.c() is true; in that
     * case a null cacheInfo throws IllegalArgumentException instead of being skipped.
     */
    public final void put(Request request, t<?> response) {
        if (!PatchProxy.proxy(new Object[]{request, response}, this, patchRedirect, false, 32988).isSupported) {
            if (CacheUtils.isMemoryReadable(request) && response.c()) {
                CacheInfo cacheInfo = CacheUtils.getCacheInfo(request);
                if (cacheInfo != null) {
                    final String cacheKey = CacheUtils.getCacheKey(request);
                    CharSequence key = cacheInfo.key;
                    String path;
                    if (key != null && key.length() != 0) {
                        path = cacheInfo.key;
                    } else {
                        path = request.getPath();
                    }
                    if (path == null) {
                        return;
                    }
                    synchronized (this.cache) {
                        androidx.collection.LruCache<String, CacheRecord> records = this.cache.get(path);
                        if (records == null) {
                            // The inner cache is sized by the validity of the first request that
                            // creates it, and later puts for the same path reuse it. Example: a
                            // first put with validity 5 allows five keys under that path even if a
                            // later request carries validity 10.
                            records = new androidx.collection.LruCache<>(cacheInfo.validity);
                            this.cache.put(path, records);
                        }
                        String message = "MemoryCache: put the response of " + cacheKey + " into cache";
                        // A record already stored under the same cache key is replaced.
                        records.put(cacheKey, new CacheRecord(response, 0L, 2, null));
                    }
                    return;
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        }
    }

    public MemoryCache(int capacity) {
        this.capacity = capacity;
        if (this.capacity <= 0) {
            this.capacity = 16;
        }
        this.cache = new androidx.collection.LruCache<>(this.capacity);
    }
}
