/*
 * Describes what a feed screen needs from its data side: a fetcher, optional per-key fetchers, a
 * header view, a page name and size, preload flags and config, extra request parameters, a LogPb
 * extractor, and two interceptor lists chosen by a boolean. FeedRequest implements it.
 */
package com.ss.android.ugc.core.feedapi.data;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.b.Interceptor;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public interface FeedDataSource<Response, RequestParam> {
    Map<String, String> getExtraParams();

    com.ss.android.ugc.core.feedapi.FeedFetcher<SicilyStruct, Response, RequestParam> getFetcher();

    com.ss.android.ugc.core.feedapi.FeedFetcher<SicilyStruct, Response, RequestParam> getFetcherFor(String str);

    View getHeaderView();

    Function1<Response, LogPbStruct> getLogPbProvider();

    String getPageName();

    int getPageSize();

    FeedPreloadConfig getPreloadConfig();

    boolean isPaginatorAbsent();

    boolean isPreload();

    boolean shouldPreload();

    @Metadata
    public final class DefaultImpls {
        public static ChangeQuickRedirect patchRedirect;

        /**
         * Kotlin default-argument bridge for getItems. With mask bit 1 set, z becomes false, so a
         * call to getItems() with no argument yields the non-reverse list in FeedRequest. A
         * non-null obj marks a super call, and in that case it throws
         * UnsupportedOperationException.
         */
        public static List getItems(FeedDataSource feedDataSource, boolean z, int i, Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{feedDataSource, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), obj}, null, patchRedirect, true, 42377);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
            if (obj == null) {
                if ((i & 1) != 0) {
                    z = false;
                }
                return feedDataSource.getItems(z);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: responseInterceptors");
        }
    }

    List<Interceptor<SicilyStruct, Response>> getItems(boolean z);
}
