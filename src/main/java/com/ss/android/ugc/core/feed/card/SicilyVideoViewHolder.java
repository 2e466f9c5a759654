/*
 * Binds video posts in a feed, toggles their cover, and opens the video detail page when a card is
 * tapped. The constructor finds the cover view, reads the video_with_profile extra, and installs a
 * click listener that reaches openDetail through dispatchClick. openDetail copies every extra
 * param onto the detail route. If the data source has a fetcher for the post's id, it registers a
 * service provider whose service hands out a DistinctListConfigImpl, built from that fetcher and
 * the current items, and tags the route with a diff key. Otherwise it tags the route with a share
 * key. onBind hides the cover and release shows it again.
 */
package com.ss.android.ugc.core.feed.card;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.adapter.DiffCallback;
import com.bytedance.ies.fluent.b.Interceptor;
import com.bytedance.ies.fluent.c.Loader2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.framework.services.ServiceFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator2;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.core.feedapi.FeedFetcher;
import com.ss.android.ugc.core.feedapi.FeedRequestParams;
import com.ss.android.ugc.core.feedapi.data.FeedDataSource;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.router.RouteBuilder;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo;
import com.ss.android.ugc.sicily.pagebuilder.VideoDetailBuilder;
import com.ss.android.ugc.sicily.video.api.distinct.DistinctListConfig;
import com.ss.android.ugc.sicily.video.api.distinct.IDistinctListConfigService;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SicilyVideoViewHolder extends BaseFeedHolder {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Video of the bound struct, refreshed on each bind; it is null when nothing is bound.
     */
    public SicilyVideo video;
    /**
     * Cover image from the card layout's video_cover id. It is gone while a struct is bound and
     * shown again on release.
     */
    public final ImageView coverView;
    /**
     * False only when the video_with_profile extra is exactly the string false. A missing map or
     * key leaves it true.
     */
    public final boolean showProfile;

    @Override // com.ss.android.ugc.core.feed.card.BaseFeedHolder
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 42241).isSupported) {
            return;
        }
        ViewUtilsKt.show(this.coverView);
    }

    private final void openDetail(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 42238).isSupported) {
            return;
        }
        Context context = view.getContext();
        VideoDetailBuilder withStruct = new VideoDetailBuilder(context, null, 2, null).withStruct(this.feedStruct);
        Map<String, String> feedParams = this.dataSource.getExtraParams();
        // Every extra param is forwarded as a route parameter; a null map forwards nothing.
        if (feedParams != null) {
            for (Map.Entry<String, String> entry : feedParams.entrySet()) {
                withStruct.withParam(entry.getKey(), entry.getValue());
            }
        }
        SicilyStruct sicilyStruct = this.feedStruct;
        String awemeId = sicilyStruct != null ? FeedStructKt.getAwemeId(sicilyStruct) : null;
        // A fetcher is looked up only when the post has an id. No struct or no id means no
        // fetcher, which leads to the share-key branch below.
        FeedFetcher<SicilyStruct, Object, Object> fetcher = awemeId != null ? this.dataSource.getFetcherFor(awemeId) : null;
        String pageName = this.dataSource.getPageName();
        if (fetcher != null) {
            // Registers the list config so the detail page can continue this feed without duplicates
            DistinctListConfigImpl distinctListConfigImpl = new DistinctListConfigImpl(fetcher, this.dataSource.getItems(true));
            // Registered before the route is opened. The provider pairs the config with the page
            // name as diff key and with the post id.
            ServiceLocator2.getInstance().register(IDistinctListConfigService.class, new DistinctServiceProvider(distinctListConfigImpl, pageName, awemeId));
            // The route gets the same page name as its diff key, matching the key stored in the
            // registered provider.
            VideoDetailBuilder.withDiffKey$default(withStruct, pageName, null, 2, null);
        } else {
            // Without a fetcher no config is registered, and the page name is passed as a share
            // key instead.
            VideoDetailBuilder.withShareKey$default(withStruct, pageName, false, 2, null);
        }
        // When showProfile is false, the open call with 4369 is used; otherwise the default open
        // is used.
        if (!this.showProfile) {
            RouteBuilder.open$default(withStruct, 4369, null, null, 6, null);
            return;
        }
        RouteBuilder.open$default(withStruct, null, null, 3, null);
    }

    @Override // com.ss.android.ugc.core.feed.card.BaseFeedHolder
    public void onBind(SicilyStruct sicilyStruct, int i, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{sicilyStruct, Integer.valueOf(i), list}, this, changeRedirect, false, 42240).isSupported) {
            return;
        }
        // super.onBind runs first so feedStruct already holds the new struct when the video is
        // read from it.
        super.onBind(sicilyStruct, i, list);
        SicilyStruct sicilyStruct2 = this.feedStruct;
        this.video = sicilyStruct2 != null ? sicilyStruct2.getVideo() : null;
        // Hidden on every bind; within this class, only release shows it again.
        ViewUtilsKt.setGone(this.coverView);
    }

    /**
     * Static bridge from the anonymous click listener to the private openDetail.
     */
    public static final void dispatchClick(SicilyVideoViewHolder sicilyVideoViewHolder, View view) {
        if (PatchProxy.proxy(new Object[]{sicilyVideoViewHolder, view}, null, changeRedirect, true, 42239).isSupported) {
            return;
        }
        sicilyVideoViewHolder.openDetail(view);
    }

    @Metadata
    public static final class DistinctListConfigImpl implements DistinctListConfig {
        public static ChangeQuickRedirect changeRedirect;
        /**
         * The data source's items at the moment the detail was opened, returned as the processor
         * list.
         */
        public final List configs;
        public final FeedFetcher fetcher;

        @Override // com.ss.android.ugc.sicily.video.api.distinct.DistinctListConfig
        public int getPageSize() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 42236);
            // Falls back to the interface default when the proxy does not handle the call. The
            // next three overrides follow the same pattern.
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : DistinctListConfig.DistinctListConfigDefaults.getPageSize(this);
        }

        @Override // com.ss.android.ugc.sicily.video.api.distinct.DistinctListConfig
        public int getPrefetchCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 42237);
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : DistinctListConfig.DistinctListConfigDefaults.getPrefetchCount(this);
        }

        @Override // com.ss.android.ugc.sicily.video.api.distinct.DistinctListConfig
        public boolean isCacheEnabled() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 42235);
            return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : DistinctListConfig.DistinctListConfigDefaults.isCacheEnabled(this);
        }

        @Override // com.ss.android.ugc.sicily.video.api.distinct.DistinctListConfig
        public DiffCallback<SicilyStruct> getAdapter() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 42234);
            return proxy.isSupported ? (DiffCallback) proxy.result : DistinctListConfig.DistinctListConfigDefaults.getAdapter(this);
        }

        @Override // com.ss.android.ugc.sicily.video.api.distinct.DistinctListConfig
        public Loader2<SicilyStruct, ? extends Object, ? extends Object> getPipeline() {
            return this.fetcher;
        }

        @Override // com.ss.android.ugc.sicily.video.api.distinct.DistinctListConfig
        public List<Interceptor<SicilyStruct, ? extends Object>> getProcessors() {
            return this.configs;
        }

        public DistinctListConfigImpl(FeedFetcher feedFetcher, List list) {
            this.fetcher = feedFetcher;
            this.configs = list;
        }
    }

    @Metadata
    public static final class DistinctServiceProvider<T> implements ServiceFactory {
        public static ChangeQuickRedirect changeRedirect;
        public final DistinctListConfigImpl config;
        public final String diffKey;
        public final String sicilyId;

        public final IDistinctListConfigService createService() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 42233);
            if (proxy.isSupported) {
                return (IDistinctListConfigService) proxy.result;
            }
            return new IDistinctListConfigService() {
                // Copied from the provider when the service is created.
                public final String serviceDiffKey = DistinctServiceProvider.this.diffKey;
                public final String serviceSicilyId = DistinctServiceProvider.this.sicilyId;

                @Override
                public String getDiffKey() {
                    return serviceDiffKey;
                }

                @Override
                public String getSicilyId() {
                    return serviceSicilyId;
                }

                @Override
                public DistinctListConfig getConfig(Bundle bundle) {
                    return DistinctServiceProvider.this.config;
                }
            };
        }

        @Override // com.ss.android.ugc.aweme.framework.services.ServiceFactory
        public Object create() {
            return createService();
        }

        public DistinctServiceProvider(DistinctListConfigImpl distinctListConfigImpl, String str, String str2) {
            this.config = distinctListConfigImpl;
            this.diffKey = str;
            this.sicilyId = str2;
        }
    }

    public SicilyVideoViewHolder(ViewModelHolder viewModelHolder, View view, FeedDataSource<Object, Object> feedDataSource, FeedRequestParams feedRequestParams) {
        super(viewModelHolder, view, feedDataSource, feedRequestParams);
        // Looked up once per holder, so binds and release reuse the same view.
        this.coverView = (ImageView) view.findViewById(R.id.video_cover);
        Map<String, String> extraParams = feedDataSource.getExtraParams();
        // For example, an extra of "false" gives showProfile false, while "true", "False" or no
        // entry gives true.
        this.showProfile = !Intrinsics.areEqual(extraParams != null ? extraParams.get("video_with_profile") : null, "false");
        // Each tap passed on by the debounced helper goes through dispatchClick to openDetail.
        ViewClickKt.setDebouncedClickListener$default(view, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeRedirect, false, 42232).isSupported) {
                    return;
                }
                SicilyVideoViewHolder.dispatchClick(SicilyVideoViewHolder.this, view2);
            }
        }, 1, null);
    }
}
