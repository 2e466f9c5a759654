/*
 * Tracks per-host DNS state: an LRU cache of up to 100 entries, a separate map of stored entries,
 * futures for in-flight lookups and refreshes, sets of local and HTTP DNS records, a batch of
 * pending hosts, and error and timeout counters. Whenever an entry enters or leaves the LRU cache
 * or the map, it gets a lifecycle callback; for the cache, the enabled or disabled variant is
 * chosen from the monitor's enabled flag. A change of network type notifies and clears both
 * caches, then, unless the new type is NONE, reports staleness and asks the monitor to refresh
 * everything.
 */
package com.bytedance.frameworks.baselib.network.http.ok3.impl.dns;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.frameworks.baselib.network.http.util.LruCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class DnsCacheManager {

    public static final String TAG = DnsCacheManager.class.getSimpleName();

    public final Handler handler;
    /**
     * Every access to this cache in this class synchronizes on its backing map, so lookups, puts,
     * removals and the network-change sweep do not interleave.
     */
    public LruCache<String, DnsCacheEntry> lruCache = new LruCache<>(100);
    public ConcurrentMap<String, DnsCacheEntry> entries = new ConcurrentHashMap<>();
    public ConcurrentMap<String, Future<Void>> pendingLookups = new ConcurrentHashMap<>();
    public ConcurrentMap<String, Future<Void>> pendingRefreshes = new ConcurrentHashMap<>();
    public ConcurrentMap<String, ConcurrentSkipListSet<DnsRecord>> localDnsRecords = new ConcurrentHashMap<>();
    public ConcurrentMap<String, ConcurrentSkipListSet<DnsRecord>> httpDnsRecords = new ConcurrentHashMap<>();
    public ConcurrentSkipListSet<String> pendingHosts = new ConcurrentSkipListSet<>();
    public AtomicInteger errorCount = new AtomicInteger(0);
    public AtomicInteger timeoutCount = new AtomicInteger(0);

    /**
     * 180000 ms, i.e. three minutes.
     */
    public final long ttl = 180000;
    /**
     * Once the pending-host set reaches this size, addPendingHost hands the whole set to the
     * monitor.
     */
    public final int flushSize = 10;
    /**
     * Starts at NONE, so the first onNetworkChanged call that sees any other type clears both
     * caches.
     */
    public NetworkUtils.NetworkType currentNetworkType = NetworkUtils.NetworkType.NONE;

    public void incrementErrorCount() {
        errorCount.getAndIncrement();
    }

    public void resetTimeoutCount() {
        timeoutCount.set(0);
    }

    /**
     * From the second timeout on, each call posts one message (what 20, obj this) delayed
     * 3*60*1000 = 180000 ms; e.g. three timeouts without a reset post two messages. Only
     * resetTimeoutCount lowers the count.
     */
    public void recordTimeout() {
        timeoutCount.getAndIncrement();
        if (timeoutCount.get() >= 2) {
            Message message = Message.obtain();
            message.what = 20;
            message.obj = this;
            handler.sendMessageDelayed(message, 3 * 60 * 1000);
        }
    }

    public boolean hasPendingLookup(String host) {
        return pendingLookups.containsKey(host);
    }

    public void removePendingLookup(String host) {
        pendingLookups.remove(host);
    }

    public void removePendingRefresh(String host) {
        pendingRefreshes.remove(host);
    }

    public boolean hasPendingRefresh(String host) {
        return pendingRefreshes.containsKey(host);
    }

    public boolean hasLocalRecords(String host) {
        return localDnsRecords.containsKey(host);
    }

    public boolean hasHttpRecords(String host) {
        return httpDnsRecords.containsKey(host);
    }

    /**
     * Calls onReleased before dropping the entry; an absent host is a no-op.
     */
    public void removeEntry(String host) {
        DnsCacheEntry entry = getEntry(host);
        if (entry != null) {
            entry.onReleased();
            entries.remove(host);
        }
    }

    public ConcurrentSkipListSet<DnsRecord> getLocalRecords(String host) {
        return localDnsRecords.get(host);
    }

    public ConcurrentSkipListSet<DnsRecord> getHttpRecords(String host) {
        return httpDnsRecords.get(host);
    }

    public void removePendingHost(String host) {
        if (pendingHosts.contains(host))
            pendingHosts.remove(host);
    }

    public DnsCacheManager(Handler handler) {
        this.handler = handler;
    }

    public DnsCacheEntry getFromLruCache(String host) {
        synchronized (lruCache.getMap()) {
            DnsCacheEntry entry = lruCache.get(host);
            return entry;
        }
    }

    /**
     * Returns null when the host has no stored entry.
     */
    public DnsCacheEntry getEntry(String host) {
        DnsCacheEntry cacheEntry = null;
        if (entries.containsKey(host))
            cacheEntry = entries.get(host);
        return cacheEntry;
    }

    public Future<Void> getPendingLookup(String host) {
        Future<Void> future = null;
        if (pendingLookups.containsKey(host))
            future = pendingLookups.get(host);
        return future;
    }

    public Future<Void> getPendingRefresh(String host) {
        Future<Void> future = null;
        if (pendingRefreshes.containsKey(host))
            future = pendingRefreshes.get(host);
        return future;
    }

    /**
     * The removal callback runs outside the lock; only the remove itself is synchronized. An
     * absent host is a no-op.
     */
    public void evictEntry(String host) {
        DnsCacheEntry entry = getFromLruCache(host);
        if (entry != null) {
            if (DnsNetworkMonitor.getInstance().enabled.get())
                entry.onRemovedFromCache();
            else
                entry.onRemovedFromCacheDisabled();
            synchronized (lruCache.getMap()) {
                lruCache.remove(host);
            }
        }
    }

    /**
     * Skip-list membership goes through DnsRecord.compareTo, so any record with the same timestamp
     * counts as contained.
     */
    public boolean containsHttpRecord(DnsRecord record) {
        return httpDnsRecords.containsKey(record.getHost()) && httpDnsRecords.get(record.getHost()).contains(record);
    }

    /**
     * Drops the host key once its set is empty, so hasHttpRecords stays true only while records
     * remain.
     */
    public void removeHttpRecord(DnsRecord record) {
        String host = record.getHost();
        if (httpDnsRecords.containsKey(host)) {
            httpDnsRecords.get(host).remove(record);
            if (httpDnsRecords.get(host).isEmpty())
                httpDnsRecords.remove(host);
        }
    }

    /**
     * The set ignores duplicates and is not cleared here, so the ninth distinct host just returns,
     * the tenth submits all ten, and every later add submits the whole set again until
     * removePendingHost shrinks it.
     */
    public void addPendingHost(String host) {
        pendingHosts.add(host);
        if (pendingHosts.size() < flushSize)
            return;
        // Submits a snapshot list so the monitor never walks the live concurrent set.
        List<String> tmp = new ArrayList<>();
        tmp.addAll(pendingHosts);
        DnsNetworkMonitor.getInstance().submitHosts(tmp);
    }

    /**
     * Synchronized on this, like addLocalRecord, so an add cannot slip a record into a set that
     * this method is about to remove as empty.
     */
    public synchronized void removeLocalRecord(DnsRecord record) {
        String host = record.getHost();
        if (localDnsRecords.containsKey(host)) {
            localDnsRecords.get(host).remove(record);
            if (localDnsRecords.get(host).isEmpty())
                localDnsRecords.remove(host);
        }
    }

    /**
     * Only a real change of type discards cached entries; calls with the same type just reassign
     * the current type.
     */
    public void onNetworkChanged(Context context) {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType(context);
        if (networkType != currentNetworkType) {
            synchronized (lruCache.getMap()) {
                for (Map.Entry<String, DnsCacheEntry> entry : lruCache.getMap().entrySet()) {
                    if (entry != null) {
                        if (DnsNetworkMonitor.getInstance().enabled.get())
                            entry.getValue().onRemovedFromCache();
                        else
                            entry.getValue().onRemovedFromCacheDisabled();
                    }
                }
                // Cleared inside the same lock as the callback sweep, so no put can land between
                // notifying and clearing.
                lruCache.clear();
            }
            // Stored entries get onReleased, not the cache-removal callbacks, before the map is
            // emptied.
            for (Map.Entry<String, DnsCacheEntry> entry : entries.entrySet()) {
                if (entry != null)
                    entry.getValue().onReleased();
            }
            entries.clear();

            // 网络状态改变或者NONE不需要做额外监测
            if (networkType != NetworkUtils.NetworkType.NONE) {
                DnsNetworkMonitor.getInstance().notifyCacheStatus(DnsCacheEntry.CacheStatus.CACHE_STALE_NETCHANGED);
                DnsNetworkMonitor.getInstance().refreshAll();
            }
        }
        // Assigned on every call, whether or not the type changed.
        currentNetworkType = networkType;
    }

    public boolean containsLocalRecord(DnsRecord record) {
        return localDnsRecords.containsKey(record.getHost()) && localDnsRecords.get(record.getHost()).contains(record);
    }

    public void putPendingRefresh(String host, Future<Void> future) {
        pendingRefreshes.put(host, future);
    }

    public void putPendingLookup(String host, Future<Void> result) {
        pendingLookups.put(host, result);
    }

    /**
     * A replaced cache entry gets its removal callback before the new one gets its added callback;
     * the lookup and the put each take the lock separately.
     */
    public void addToLruCache(String host, DnsCacheEntry cacheEntry) {
        DnsCacheEntry entry = getFromLruCache(host);
        if (entry != null) {
            if (DnsNetworkMonitor.getInstance().enabled.get())
                entry.onRemovedFromCache();
            else
                entry.onRemovedFromCacheDisabled();
        }
        if (DnsNetworkMonitor.getInstance().enabled.get())
            cacheEntry.onAddedToCache();
        else
            cacheEntry.onAddedToCacheDisabled();
        synchronized (lruCache.getMap()) {
            lruCache.put(host, cacheEntry);
        }
    }

    /**
     * The previous entry, if any, is released before the new one is marked stored and takes its
     * place.
     */
    public void putEntry(String host, DnsCacheEntry value) {
        DnsCacheEntry entry = getEntry(host);
        if (entry != null)
            entry.onReleased();
        value.onStored();
        entries.put(host, value);
    }

    /**
     * The first record for a host creates its set; later records are added to it, with equal
     * timestamps collapsing into one.
     */
    public synchronized void addLocalRecord(String host, DnsRecord record) {
        if (localDnsRecords.containsKey(host))
            localDnsRecords.get(host).add(record);
        else {
            ConcurrentSkipListSet<DnsRecord> recordTreeSet = new ConcurrentSkipListSet<>();
            recordTreeSet.add(record);
            localDnsRecords.put(host, recordTreeSet);
        }
    }

}
