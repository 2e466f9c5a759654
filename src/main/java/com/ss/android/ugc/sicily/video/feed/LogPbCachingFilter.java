/*
 * Stores log data in the extra cache under "video_inner_" + sourceName, so it is keyed to this
 * feed's items. The response type decides the source. A List response, such as the one-element
 * list CachedFeedSource.fetch returns, has its first struct's data copied from the sourceName key.
 * Any other non-null response goes through logPbExtractor, and the result is stored for all items.
 * In every branch the items proceed unchanged; INIT and REFRESH first clear the key.
 */
package com.ss.android.ugc.sicily.video.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.b.Interceptor;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.sicily.cache_api.IExtraCacheService;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

@Metadata
public final class LogPbCachingFilter<R> implements Interceptor<SicilyStruct, Object> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Key read on the List path to find existing log data for the first struct.
     */
    public final String sourceName;
    /**
     * Reads log data from a non-List response taken as R.
     */
    public final Function1<R, LogPbStruct> logPbExtractor;
    public final IExtraCacheService extraCache;
    /**
     * Write key for this filter, "video_inner_" + sourceName.
     */
    public final String cacheKey;

    @Override
    public List<SicilyStruct> intercept(Interceptor.Chain<SicilyStruct, Object> chain) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, quickRedirect, false, 68265);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (chain.getLoadType() == LoadType.INIT || chain.getLoadType() == LoadType.REFRESH) {
            // Drops entries from the previous list before the new page's data is written.
            this.extraCache.clear(this.cacheKey);
        }
        Object response = chain.getResponse();
        List<SicilyStruct> items = chain.getItems();
        if (response instanceof List) {
            // Only index 0 is inspected; an empty list or a non-SicilyStruct first entry skips the
            // copy.
            Object first = CollectionsKt.getOrNull((List) response, 0);
            SicilyStruct sicilyStruct = (SicilyStruct) (!(first instanceof SicilyStruct) ? null : first);
            if (sicilyStruct != null) {
                String awemeId = FeedStructKt.getAwemeId(sicilyStruct);
                if (awemeId != null) {
                    // Copies the first struct's data from sourceName to cacheKey. This putLogPb
                    // takes an id, while the one below takes the item list.
                    LogPbStruct logPb = this.extraCache.getLogPb(awemeId, this.sourceName);
                    if (logPb != null) {
                        this.extraCache.putLogPb(awemeId, this.cacheKey, logPb);
                    }
                }
            }
            return chain.proceed(items);
        } else if (response == null) {
            return chain.proceed(items);
        } else {
            // R is erased, so this cast performs no check here.
            LogPbStruct logPb = this.logPbExtractor.invoke((R) response);
            // Nothing is stored when there are no items or the extractor returns null.
            if (!(items == null || items.isEmpty()) && logPb != null) {
                this.extraCache.putLogPb(items, this.cacheKey, logPb);
            }
            return chain.proceed(items);
        }
    }

    public LogPbCachingFilter(String sourceName, Function1<? super R, LogPbStruct> logPbExtractor) {
        this.sourceName = sourceName;
        // The cast lets invoke accept R; it has no runtime effect.
        this.logPbExtractor = (Function1<R, LogPbStruct>) logPbExtractor;
        this.extraCache = IExtraCacheService.Companion.getInstance();
        this.cacheKey = "video_inner_" + this.sourceName;
    }
}
