/*
 * Drops items whose awemeId is null, empty or already seen since the last INIT or REFRESH, then
 * passes the rest down the chain. Each incoming item is written to the sicily cache before this
 * check. seenIds lives on the instance, so successive LOAD_MORE pages are deduplicated against
 * each other.
 */
package com.ss.android.ugc.sicily.video.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.b.Interceptor;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Metadata;

@Metadata
public final class DistinctStructFilter implements Interceptor<SicilyStruct, Object> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Ids passed on since the last reset, kept in insertion order.
     */
    public final Set<String> seenIds = new LinkedHashSet();

    @Override
    public List<SicilyStruct> intercept(Interceptor.Chain<SicilyStruct, Object> chain) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, quickRedirect, false, 68256);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A first page or a refresh starts a new list, so earlier ids no longer count.
        if (chain.getLoadType() == LoadType.INIT || chain.getLoadType() == LoadType.REFRESH) {
            this.seenIds.clear();
        }
        Iterable<SicilyStruct> items = chain.getItems();
        ArrayList distinct = new ArrayList();
        if (items != null) {
            for (SicilyStruct sicilyStruct : items) {
                // The cache update runs for each item, including those dropped below.
                ISicilyCacheService.Companion.getInstance().update(sicilyStruct);
                String awemeId = FeedStructKt.getAwemeId(sicilyStruct);
                // Example: ids a, null, a, b give [a, b]; the null one and the second a are
                // dropped.
                if (!(awemeId == null || awemeId.length() == 0) && !this.seenIds.contains(awemeId)) {
                    Set<String> set = this.seenIds;
                    set.add(awemeId);
                    distinct.add(sicilyStruct);
                }
            }
        }
        // Only the filtered list reaches the rest of the chain.
        return chain.proceed(distinct);
    }
}
