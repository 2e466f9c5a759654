/*
 * Shared helpers for the feed interceptors. filterAndAttachLogPb replaces each item with the cache
 * service's updated copy and keeps, in input order, those the given filter accepts. It then
 * records the log pb for each kept item under the given category. isNonEmpty is the id check the
 * dedup filter uses before recording an id.
 */
package com.ss.android.ugc.core.feed.repository;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.cache_api.IExtraCacheService;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

@Metadata
public final class FeedItemsKt {
    public static ChangeQuickRedirect quickRedirect;

    public static final boolean isNonEmpty(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, quickRedirect, true, 42267);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Null and "" both give false.
        return str != null && str.length() > 0;
    }

    public static final List<SicilyStruct> filterAndAttachLogPb(List<SicilyStruct> list, LogPbStruct logPbStruct, String str, Function1<? super SicilyStruct, Boolean> function1) {
        Object[] objArr = new Object[4];
        objArr[0] = list;
        objArr[1] = logPbStruct;
        objArr[2] = str;
        objArr[3] = function1;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, quickRedirect, true, 42268);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (list == null) {
            // A null list yields an empty list, so callers never get null from this method.
            return CollectionsKt.emptyList();
        }
        // Refresh each item from the cache and keep those the filter accepts
        ArrayList<SicilyStruct> arrayList = new ArrayList<>();
        Iterator<SicilyStruct> it = list.iterator();
        // The index is counted only for the overflow check; it selects nothing.
        int i = 0;
        while (it.hasNext()) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            SicilyStruct updateInfo = ISicilyCacheService.Companion.getInstance().update(it.next());
            // The filter sees the updated item and is called once per item in order, which matters
            // for filters with side effects such as the dedup filter that records ids. With items
            // x, y, z and a filter rejecting y, the result holds the updated x and z.
            if (function1.invoke(updateInfo).booleanValue()) {
                arrayList.add(updateInfo);
            }
            i = i2;
        }
        // Only items that passed the filter get the log pb; with a null log pb nothing is stored.
        if (logPbStruct != null) {
            Iterator<SicilyStruct> it2 = arrayList.iterator();
            while (it2.hasNext()) {
                IExtraCacheService extraCacheService = IExtraCacheService.Companion.getInstance();
                SicilyStruct next = it2.next();
                extraCacheService.putLogPb(next, str, logPbStruct);
            }
        }
        return arrayList;
    }
}
