/*
 * Caches LogPb records in two levels: an outer map keyed by group key, holding inner maps from
 * item id to LogPbStruct. The list and struct overloads of putLogPb derive item ids and pass them
 * to the string-id overload, which does the actual store. Reads return null when either level is
 * missing, and clear drops a whole group at once. Both levels are ConcurrentHashMaps, so keys and
 * values passed in must be non-null.
 */
package com.ss.android.ugc.sicily.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.cache_api.IExtraCacheService;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

/**
 * 按外层 key 分组缓存各条目的 LogPb 数据
 */
@Metadata
public final class ExtraCacheServiceImpl implements IExtraCacheService {
    /**
     * Each method first calls PatchProxy; when the result reports isSupported, the method returns
     * that result, or simply returns, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A group's inner map is created on the first put for that group and stays until clear removes
     * it; neither level has a size limit.
     */
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, LogPbStruct>> logPbCache = new ConcurrentHashMap<>();

    @Override
    public void clear(String groupKey) {
        if (PatchProxy.proxy(new Object[]{groupKey}, this, changeQuickRedirect, false, 46776).isSupported) {
            return;
        }
        this.logPbCache.remove(groupKey);
    }

    /**
     * Returns the implementation that ServiceLookup finds; if there is none, returns one shared
     * fallback instance stored on ServiceLookup.
     */
    public static IExtraCacheService getInstance(boolean lookupFlag) {
        Object service = ServiceLookup.lookup(IExtraCacheService.class, lookupFlag);
        if (service != null) {
            return (IExtraCacheService) service;
        }
        // No registered implementation: fall back to a lazily created shared instance
        if (ServiceLookup.extraCacheService == null) {
            // The check is repeated under the interface's class lock so that concurrent first
            // calls create only one instance.
            synchronized (IExtraCacheService.class) {
                if (ServiceLookup.extraCacheService == null) {
                    ServiceLookup.extraCacheService = new ExtraCacheServiceImpl();
                }
            }
        }
        return (ExtraCacheServiceImpl) ServiceLookup.extraCacheService;
    }

    @Override
    public LogPbStruct getLogPb(String itemId, String groupKey) {
        ConcurrentHashMap<String, LogPbStruct> concurrentHashMap;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{itemId, groupKey}, this, changeQuickRedirect, false, 46774);
        if (result.isSupported) {
            return (LogPbStruct) result.result;
        }
        LogPbStruct logPbStruct = null;
        // A group that was never filled, or was cleared, yields null without creating an inner
        // map.
        if ((concurrentHashMap = this.logPbCache.get(groupKey)) != null) {
            logPbStruct = concurrentHashMap.get(itemId);
        }
        return logPbStruct;
    }

    @Override
    public void putLogPb(SicilyStruct sicilyStruct, String groupKey, LogPbStruct logPbStruct) {
        String itemId;
        if (PatchProxy.proxy(new Object[]{sicilyStruct, groupKey, logPbStruct}, this, changeQuickRedirect, false, 46777).isSupported) {
            return;
        }
        if (sicilyStruct != null) {
            itemId = FeedStructKt.getAwemeId(sicilyStruct);
        } else {
            itemId = null;
        }
        // A null struct, or one whose id is null or empty, is skipped rather than stored under an
        // empty key.
        if (!(itemId == null || itemId.length() == 0)) {
            putLogPb(itemId, groupKey, logPbStruct);
        }
    }

    @Override
    public void putLogPb(String itemId, String groupKey, LogPbStruct logPbStruct) {
        if (PatchProxy.proxy(new Object[]{itemId, groupKey, logPbStruct}, this, changeQuickRedirect, false, 46775).isSupported) {
            return;
        }
        ConcurrentHashMap<String, LogPbStruct> concurrentHashMap = this.logPbCache.get(groupKey);
        if (concurrentHashMap == null) {
            ConcurrentHashMap<String, LogPbStruct> created = new ConcurrentHashMap<>();
            // If two puts create the same group at once, putIfAbsent keeps one map and the other
            // caller adopts it, so neither item is lost.
            ConcurrentHashMap<String, LogPbStruct> existing = this.logPbCache.putIfAbsent(groupKey, created);
            concurrentHashMap = existing != null ? existing : created;
        }
        concurrentHashMap.put(itemId, logPbStruct);
    }

    @Override
    public void putLogPb(List<SicilyStruct> list, String groupKey, LogPbStruct logPbStruct) {
        if (PatchProxy.proxy(new Object[]{list, groupKey, logPbStruct}, this, changeQuickRedirect, false, 46773).isSupported) {
            return;
        }
        // Each struct gets the same LogPbStruct under its own id; for example, structs with ids a,
        // b and an empty id store entries for a and b only.
        if (list != null && !list.isEmpty()) {
            Iterator<SicilyStruct> iterator = list.iterator();
            while (iterator.hasNext()) {
                putLogPb(iterator.next(), groupKey, logPbStruct);
            }
        }
    }

}
