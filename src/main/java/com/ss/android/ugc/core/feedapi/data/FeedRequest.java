/*
 * FeedDataSource implementation assembled through a fluent Builder. Callers set a fetcher, an
 * optional paginator, a header view, a page name and size, preload flags, extra parameters, a
 * LogPb extractor and two interceptor lists, then call build(). The request answers the interface
 * getters from its fields, picks the reverse or normal interceptor list by flag, and asks the
 * paginator for per-key fetchers. Builder collections pass into the request without copying, so
 * the builder and the request share the same lists and map.
 */
package com.ss.android.ugc.core.feedapi.data;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.b.Interceptor;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class FeedRequest<Response, RequestParam> implements FeedDataSource<Response, RequestParam> {
    public static ChangeQuickRedirect patchRedirect;
    public final boolean cacheEnabled;
    /**
     * Null when the builder never received a fetcher; getFetcher passes that null on.
     */
    public final com.ss.android.ugc.core.feedapi.FeedFetcher<SicilyStruct, Response, RequestParam> fetcher;
    public final View headerView;
    public final Map<String, String> extraParams;
    public final boolean loadFirst;
    public final String pageName;
    /**
     * Optional; whether it is set decides isPaginatorAbsent and whether getFetcherFor can return a
     * fetcher.
     */
    public final FeedDataSource2<Response, RequestParam> paginator;
    /**
     * Taken as is from the builder, where it stays -1 unless pageSize() was called.
     */
    public final int pageSize;
    /**
     * preload backs isPreload and preloadEnabled backs shouldPreload; the builder sets each one
     * separately, and both default to false.
     */
    public final boolean preload;
    public final boolean preloadEnabled;
    public final FeedPreloadConfig preloadConfig;
    public final Function1<Response, LogPbStruct> logPbProvider;
    /**
     * Interceptor list returned by getItems(false); reverseItems serves getItems(true).
     */
    public final List<Interceptor<SicilyStruct, Response>> normalItems;
    public final List<Interceptor<SicilyStruct, Response>> reverseItems;

    @Metadata
    public static final class Builder<Response, RequestParam> {
        public static ChangeQuickRedirect patchRedirect;
        public boolean cacheEnabled = true;
        public com.ss.android.ugc.core.feedapi.FeedFetcher<SicilyStruct, Response, RequestParam> fetcher;
        public View headerView;
        /**
         * LinkedHashMap keeps keys in insertion order; putting an existing key again replaces its
         * value but keeps its position.
         */
        public final Map<String, String> extraParams = new LinkedHashMap();
        public boolean loadFirst = true;
        public final List<Interceptor<SicilyStruct, Response>> normalItems = new ArrayList();
        public final List<Interceptor<SicilyStruct, Response>> reverseItems = new ArrayList();
        public String pageName = "";
        /**
         * Mask 1 makes this read CoverPreloadConfig's reverse flag. As a result, the first Builder
         * created triggers that config's one-time read if nothing has triggered it yet.
         */
        public FeedPreloadConfig preloadConfig = new FeedPreloadConfig(false, 1, null);
        public boolean preload;
        public boolean preloadEnabled;
        public String pageId = "";
        public Function1<? super Response, LogPbStruct> logPbProvider;
        /**
         * -1 is passed through unchanged when pageSize() is never called; build() does not replace
         * it.
         */
        public int pageSize = -1;
        public FeedDataSource2<Response, RequestParam> paginator;

        /**
         * Ignores the pair when either the key or the value is null or empty, so extraParam("k",
         * "") adds nothing.
         */
        public final Builder<Response, RequestParam> extraParam(String str, String str2) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, patchRedirect, false, 42363);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
                this.extraParams.put(str, str2);
            }
            return this;
        }

        /**
         * Passes the builder's own lists and map rather than copies, so any normalItem,
         * reverseItem or extraParam call made after build() also shows up in the built request.
         */
        public final FeedRequest<Response, RequestParam> build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 42357);
            if (proxy.isSupported) {
                return (FeedRequest) proxy.result;
            }
            return new FeedRequest<>(this.pageName, this.pageSize, this.preload, this.cacheEnabled, this.loadFirst, this.headerView, this.normalItems, this.reverseItems, this.fetcher, this.paginator, this.extraParams, this.logPbProvider, this.preloadEnabled, this.preloadConfig);
        }

        /**
         * Accepts null, in which case the built request's getFetcher returns null.
         */
        public final Builder<Response, RequestParam> fetcher(com.ss.android.ugc.core.feedapi.FeedFetcher<SicilyStruct, Response, RequestParam> fetcher2) {
            this.fetcher = fetcher2;
            return this;
        }

        public final Builder<Response, RequestParam> headerView(View view) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 42362);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.headerView = view;
            return this;
        }

        /**
         * The function maps a response to its LogPbStruct; it is stored with its wildcard type and
         * cast to Function1<Response, LogPbStruct> in the constructor.
         */
        public final Builder<Response, RequestParam> logPbProvider(Function1<? super Response, LogPbStruct> function1) {
            this.logPbProvider = function1;
            return this;
        }

        /**
         * Null interceptors are dropped. Non-null ones are appended in call order, and duplicates
         * are kept.
         */
        public final Builder<Response, RequestParam> normalItem(Interceptor<SicilyStruct, Response> interceptor) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{interceptor}, this, patchRedirect, false, 42360);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            if (interceptor != null) {
                this.normalItems.add(interceptor);
            }
            return this;
        }

        public final Builder<Response, RequestParam> loadFirst(boolean z) {
            this.loadFirst = z;
            return this;
        }

        public final Builder<Response, RequestParam> pageId(String str) {
            this.pageId = str;
            return this;
        }

        /**
         * Stores the name as given, null included, replacing the empty default.
         */
        public final Builder<Response, RequestParam> pageName(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 42361);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.pageName = str;
            return this;
        }

        public final Builder<Response, RequestParam> pageSize(int i) {
            this.pageSize = i;
            return this;
        }

        public final Builder<Response, RequestParam> paginator(FeedDataSource2<Response, RequestParam> feedDataSource2) {
            this.paginator = feedDataSource2;
            return this;
        }

        public final Builder<Response, RequestParam> preload(boolean z) {
            this.preload = z;
            return this;
        }

        public final Builder<Response, RequestParam> preloadEnabled(boolean z) {
            this.preloadEnabled = z;
            return this;
        }

        /**
         * Same rules as normalItem, but the interceptor goes into the list that getItems(true)
         * returns.
         */
        public final Builder<Response, RequestParam> reverseItem(Interceptor<SicilyStruct, Response> interceptor) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{interceptor}, this, patchRedirect, false, 42364);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            if (interceptor != null) {
                this.reverseItems.add(interceptor);
            }
            return this;
        }
    }

    @Override // com.ss.android.ugc.core.feedapi.data.FeedDataSource
    public final Map<String, String> getExtraParams() {
        return this.extraParams;
    }

    @Override // com.ss.android.ugc.core.feedapi.data.FeedDataSource
    public final com.ss.android.ugc.core.feedapi.FeedFetcher<SicilyStruct, Response, RequestParam> getFetcher() {
        return this.fetcher;
    }

    @Override // com.ss.android.ugc.core.feedapi.data.FeedDataSource
    public final View getHeaderView() {
        return this.headerView;
    }

    @Override // com.ss.android.ugc.core.feedapi.data.FeedDataSource
    public final Function1<Response, LogPbStruct> getLogPbProvider() {
        return this.logPbProvider;
    }

    @Override // com.ss.android.ugc.core.feedapi.data.FeedDataSource
    public final String getPageName() {
        return this.pageName;
    }

    @Override // com.ss.android.ugc.core.feedapi.data.FeedDataSource
    public final int getPageSize() {
        return this.pageSize;
    }

    @Override // com.ss.android.ugc.core.feedapi.data.FeedDataSource
    public final FeedPreloadConfig getPreloadConfig() {
        return this.preloadConfig;
    }

    @Override // com.ss.android.ugc.core.feedapi.data.FeedDataSource
    public final boolean isPreload() {
        return this.preload;
    }

    @Override // com.ss.android.ugc.core.feedapi.data.FeedDataSource
    public final boolean shouldPreload() {
        return this.preloadEnabled;
    }

    /**
     * True exactly when no paginator was set, which is also the case in which getFetcherFor
     * returns null.
     */
    @Override // com.ss.android.ugc.core.feedapi.data.FeedDataSource
    public final boolean isPaginatorAbsent() {
        return this.paginator == null;
    }

    /**
     * true selects reverseItems and false selects normalItems; either list may be empty when no
     * interceptor of that kind was added.
     */
    @Override // com.ss.android.ugc.core.feedapi.data.FeedDataSource
    public final List<Interceptor<SicilyStruct, Response>> getItems(boolean z) {
        return z ? this.reverseItems : this.normalItems;
    }

    @Override // com.ss.android.ugc.core.feedapi.data.FeedDataSource
    public final com.ss.android.ugc.core.feedapi.FeedFetcher<SicilyStruct, Response, RequestParam> getFetcherFor(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 42365);
        if (proxy.isSupported) {
            return (com.ss.android.ugc.core.feedapi.FeedFetcher) proxy.result;
        }
        FeedDataSource2<Response, RequestParam> feedDataSource2 = this.paginator;
        return feedDataSource2 != null ? feedDataSource2.createRequest(str) : null;
    }

    /**
     * Assigns each argument directly. The casts only change the generic type, and nothing is
     * copied or null-checked.
     */
    public FeedRequest(String str, int i, boolean z, boolean z2, boolean z3, View view, List<? extends Interceptor<SicilyStruct, Response>> list, List<? extends Interceptor<SicilyStruct, Response>> list2, com.ss.android.ugc.core.feedapi.FeedFetcher<SicilyStruct, Response, RequestParam> feedFetcher, FeedDataSource2<Response, RequestParam> feedDataSource2, Map<String, String> map, Function1<? super Response, LogPbStruct> function1, boolean z4, FeedPreloadConfig feedPreloadConfig) {
        this.pageName = str;
        this.pageSize = i;
        this.preload = z;
        this.cacheEnabled = z2;
        this.loadFirst = z3;
        this.headerView = view;
        this.normalItems = (List<Interceptor<SicilyStruct, Response>>) list;
        this.reverseItems = (List<Interceptor<SicilyStruct, Response>>) list2;
        this.fetcher = feedFetcher;
        this.paginator = feedDataSource2;
        this.extraParams = map;
        this.logPbProvider = (Function1<Response, LogPbStruct>) function1;
        this.preloadEnabled = z4;
        this.preloadConfig = feedPreloadConfig;
    }
}
