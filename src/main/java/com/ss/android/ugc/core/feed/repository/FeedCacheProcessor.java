/*
 * Interceptor that warms the image cache for a page of feed items and otherwise leaves them
 * untouched. intercept walks chain.getItems() and asks preloadCover to start a cover image load
 * for each item when cacheConfig.preloadCover is set. It then passes the same list on to the
 * chain.
 */
package com.ss.android.ugc.core.feed.repository;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.b.Interceptor;
import com.ss.android.ugc.core.feedapi.data.FeedPreloadConfig;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class FeedCacheProcessor<R> implements Interceptor<SicilyStruct, R> {
    public static ChangeQuickRedirect quickRedirect;
    public final FeedPreloadConfig cacheConfig;
    public final Context context;

    private final void preloadCover(SicilyStruct sicilyStruct) {
        if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, quickRedirect, false, 42255).isSupported) {
            return;
        }
        // The flag is re-read for each item; when it is off, the loop still runs but loads
        // nothing.
        if (!this.cacheConfig.preloadCover) {
            return;
        }
        // Starts the load with no listener and does not wait for it; the remaining arguments keep
        // their defaults.
        ImageLoader.loadWithListener$default(ImageLoader.INSTANCE, this.context, FeedStructKt.getCoverImage(sicilyStruct), null, null, 12, null);
    }

    @Override
    public List<SicilyStruct> intercept(Interceptor.Chain<SicilyStruct, R> chain) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, quickRedirect, false, 42254);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<SicilyStruct> items = chain.getItems();
        // A null list is passed on as null, with no preloading.
        if (items == null) {
            return chain.proceed(null);
        }
        for (SicilyStruct sicilyStruct : items) {
            preloadCover(sicilyStruct);
        }
        // The list handed on is the same object that was received, unchanged in order and content.
        return chain.proceed(items);
    }

    public FeedCacheProcessor(Context context, FeedPreloadConfig cacheConfig) {
        this.context = context;
        this.cacheConfig = cacheConfig;
    }
}
