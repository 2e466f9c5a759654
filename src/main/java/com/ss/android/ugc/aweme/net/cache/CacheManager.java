/*
 * Runs a two-tier response cache, memory and disk, with the same scheme on each tier. A fetch
 * checks that the tier exists and the request is readable, then reads through fetchOnce. A later
 * save stores the value and releases the key through removePendingLock. A miss marks the key
 * pending, so other callers for that key block on a PendingLock until the save signals them, and
 * then they read again. initialize must run first: until then both caches are null, fetches return
 * null and saves do nothing.
 */
package com.ss.android.ugc.aweme.net.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.t;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CacheManager {
  public static final CacheManager INSTANCE = new CacheManager();
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * This is bumped by each fetch that passes the readability check, before the cache is read, so
   * it counts lookups tried rather than values found.
   */
  public static final AtomicInteger hitCount = new AtomicInteger(0);
  /**
   * These are keys whose last read missed and that are waiting for a save. Every access
   * synchronizes on the set itself, because HashSet is not thread-safe.
   */
  public static final HashSet<String> pendingDiskKeys = new HashSet();
  public static final HashSet<String> pendingMemoryKeys;
  /**
   * Counts reads in fetchOnce that returned a value.
   */
  public static AtomicInteger storeCount = new AtomicInteger(0);
  public static DiskCache diskCache;
  /**
   * Holds one PendingLock per pending key that a caller is waiting on. The lock is created lazily
   * in fetchOnce and removed once the key is saved.
   */
  public static final ConcurrentHashMap<String, PendingLock> diskLocks = new ConcurrentHashMap();
  public static final ConcurrentHashMap<String, PendingLock> memoryLocks = new ConcurrentHashMap();
  public static MemoryCache memoryCache;
  
  static
  {
    pendingMemoryKeys = new HashSet();
  }
  
  public static final MemoryCache access$getMemoryCache$p(CacheManager paramCacheManager)
  {
    return memoryCache;
  }
  
  public static final DiskCache access$getDiskCache$p(CacheManager paramCacheManager)
  {
    return diskCache;
  }
  
  /**
   * Waits while the key is marked pending by another caller, then reads the cache.
   * A miss marks the key pending until the fetched value is stored.
   */
  private final <T> T fetchOnce(String paramString1, HashSet<String> paramHashSet, ConcurrentHashMap<String, PendingLock> paramConcurrentHashMap, String paramString2, Function0<? extends T> paramFunction0) throws InterruptedException
  {
    // When PatchProxy.proxy reports isSupported, its result replaces the whole body. Most methods
    // here open with this guard.
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramString1, paramHashSet, paramConcurrentHashMap, paramString2, paramFunction0 }, this, changeQuickRedirect, false, 32947);
    if (localPatchProxyResult.isSupported) {
      return (T)localPatchProxyResult.result;
    }
    PendingLock localPendingLock = null;
    // The pending check and the lock creation share the set's monitor, so concurrent waiters on
    // one key find and share a single PendingLock instead of each making their own.
    synchronized (paramHashSet)
    {
      if (paramHashSet.contains(paramString1))
      {
        localPendingLock = paramConcurrentHashMap.get(paramString1);
        if (localPendingLock == null)
        {
          localPendingLock = new PendingLock();
          new StringBuilder().append(paramString2).append(": add pending cache lock for ").append(paramString1).toString();
          paramConcurrentHashMap.put(paramString1, localPendingLock);
        }
      }
    }
    // Waiting happens outside the monitor. Holding the monitor here would stop removePendingLock
    // from removing the key, so the wakeup would never come.
    if (localPendingLock != null) {
      localPendingLock.await();
    }
    // This runs after a wait, or at once when the key was not pending, so a woken caller reads the
    // value the saver just stored.
    T localResult = paramFunction0.invoke();
    // A null result makes this caller the one expected to fetch and then save. Adding a key that
    // is already pending leaves the set unchanged.
    if (localResult == null)
    {
      synchronized (paramHashSet)
      {
        new StringBuilder().append(paramString2).append(": add ").append(paramString1).append(" to pending cache list").toString();
        paramHashSet.add(paramString1);
      }
    }
    else
    {
      storeCount.incrementAndGet();
    }
    return localResult;
  }
  
  /**
   * Releases a key after its value is stored. The key leaves the pending set first, so newcomers
   * read directly instead of waiting; then every waiter is woken and the lock leaves the map. For
   * a key that was never pending, both removals do nothing and nothing is signalled.
   */
  private final void removePendingLock(String paramString1, HashSet<String> paramHashSet, ConcurrentHashMap<String, PendingLock> paramConcurrentHashMap, String paramString2)
  {
    if (PatchProxy.proxy(new Object[] { paramString1, paramHashSet, paramConcurrentHashMap, paramString2 }, this, changeQuickRedirect, false, 32937).isSupported) {
      return;
    }
    synchronized (paramHashSet)
    {
      if (paramHashSet.remove(paramString1)) {
        new StringBuilder().append(paramString2).append(": remove ").append(paramString1).append(" to pending cache list").toString();
      }
    }
    PendingLock localPendingLock = paramConcurrentHashMap.get(paramString1);
    if (localPendingLock != null) {
      localPendingLock.signal();
    }
    if (paramConcurrentHashMap.remove(paramString1) != null) {
      new StringBuilder().append(paramString2).append(": remove pending cache lock for ").append(paramString1).toString();
    }
  }
  
  /**
   * Returns null without a lookup when there is no disk cache or isDiskReadable fails, for example
   * for a POST or a cachePolicy of 0. getCacheKey throws IllegalArgumentException when the request
   * lacks a CacheKey tag.
   */
  public final com.bytedance.retrofit2.client.Response fetchFromDisk(final Request paramRequest) throws InterruptedException
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramRequest }, this, changeQuickRedirect, false, 32936);
    if (localPatchProxyResult.isSupported) {
      return (com.bytedance.retrofit2.client.Response)localPatchProxyResult.result;
    }
    if (diskCache == null) {
      return null;
    }
    if (!CacheUtils.isDiskReadable(paramRequest)) {
      return null;
    }
    hitCount.incrementAndGet();
    return fetchOnce(CacheUtils.getCacheKey(paramRequest), pendingDiskKeys, diskLocks, "Disk", new DiskCacheLoader(paramRequest));
  }
  
  /**
   * This is the memory counterpart of fetchFromDisk: only a GET with cachePolicy 0 or 2 reaches
   * fetchOnce.
   */
  public final t<?> fetchFromMemory(final Request paramRequest) throws InterruptedException
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramRequest }, this, changeQuickRedirect, false, 32945);
    if (localPatchProxyResult.isSupported) {
      return (t)localPatchProxyResult.result;
    }
    if (memoryCache == null) {
      return null;
    }
    if (CacheUtils.isMemoryReadable(paramRequest))
    {
      hitCount.incrementAndGet();
      return fetchOnce(CacheUtils.getCacheKey(paramRequest), pendingMemoryKeys, memoryLocks, "Memory", new MemoryCacheLoader(paramRequest));
    }
    return null;
  }
  
  /**
   * The disk cache is built by the first call whose directory is non-null and opens without
   * IOException, and later calls keep it. The memory cache is replaced by a new MemoryCache on
   * every call.
   */
  public final void initialize(File paramFile, long paramLong, int paramInt)
  {
    if (PatchProxy.proxy(new Object[] { paramFile, Long.valueOf(paramLong), Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 32948).isSupported) {
      return;
    }
    if (diskCache == null)
    {
      new StringBuilder().append("create disk cache, cache directory: ").append(paramFile != null ? paramFile.getAbsolutePath() : null).append(", max size: ").append(paramLong).toString();
      if (paramFile != null) {
        // A folder that cannot be opened leaves the disk cache off; the memory cache still works.
        try {
          diskCache = new DiskCache(paramFile, paramLong);
        } catch (java.io.IOException e) {
          diskCache = null;
        }
      }
    }
    new StringBuilder().append("create memory cache, max cache size: ").append(paramInt).toString();
    memoryCache = new MemoryCache(paramInt);
  }
  
  /**
   * Stores the response, then releases the key so that callers blocked in fetchFromDisk wake and
   * read it again. The store must come first, because waking them earlier would let them read a
   * miss. This method always returns null.
   */
  public final com.bytedance.retrofit2.client.Response saveToDisk(Request paramRequest, com.bytedance.retrofit2.client.Response paramResponse)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramRequest, paramResponse }, this, changeQuickRedirect, false, 32946);
    if (localPatchProxyResult.isSupported) {
      return (com.bytedance.retrofit2.client.Response)localPatchProxyResult.result;
    }
    DiskCache localDiskCache = diskCache;
    if (localDiskCache == null) {
      return null;
    }
    localDiskCache.put(paramRequest, paramResponse);
    removePendingLock(CacheUtils.getCacheKey(paramRequest), pendingDiskKeys, diskLocks, "Disk");
    return null;
  }
  
  /**
   * Uses the same store-then-release order as saveToDisk, with the memory tier's set and locks.
   */
  public final void saveToMemory(Request paramRequest, t<?> paramT)
  {
    if (PatchProxy.proxy(new Object[] { paramRequest, paramT }, this, changeQuickRedirect, false, 32941).isSupported) {
      return;
    }
    MemoryCache localMemoryCache = memoryCache;
    if (localMemoryCache == null) {
      return;
    }
    localMemoryCache.put(paramRequest, paramT);
    removePendingLock(CacheUtils.getCacheKey(paramRequest), pendingMemoryKeys, memoryLocks, "Memory");
  }
  
  /**
   * This is the loader handed to fetchOnce. It reads diskCache when invoked rather than when
   * built, and gives null if there is no disk cache.
   */
  @Metadata
  public static final class DiskCacheLoader
    extends Lambda<com.bytedance.retrofit2.client.Response>
    implements Function0<com.bytedance.retrofit2.client.Response>
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Request request;
    
    public DiskCacheLoader(Request paramRequest)
    {
      // Arity 0 matches Function0.
      super(0);
      this.request = paramRequest;
    }
    
    @Override
    public final com.bytedance.retrofit2.client.Response invoke()
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32934);
      if (localPatchProxyResult.isSupported) {
        return (com.bytedance.retrofit2.client.Response)localPatchProxyResult.result;
      }
      DiskCache localDiskCache = CacheManager.access$getDiskCache$p(CacheManager.INSTANCE);
      return localDiskCache != null ? localDiskCache.get(request) : null;
    }
  }
  
  /**
   * This is the memory-tier twin of DiskCacheLoader, reading memoryCache at invoke time.
   */
  @Metadata
  public static final class MemoryCacheLoader
    extends Lambda<t<?>>
    implements Function0<t<?>>
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Request request;
    
    public MemoryCacheLoader(Request paramRequest)
    {
      super(0);
      this.request = paramRequest;
    }
    
    @Override
    public final t<?> invoke()
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32935);
      if (localPatchProxyResult.isSupported) {
        return (t)localPatchProxyResult.result;
      }
      MemoryCache localMemoryCache = CacheManager.access$getMemoryCache$p(CacheManager.INSTANCE);
      return localMemoryCache != null ? localMemoryCache.get(request) : null;
    }
  }
}
