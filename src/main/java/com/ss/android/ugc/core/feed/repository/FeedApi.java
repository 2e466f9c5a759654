/*
 * Fetches one feed page synchronously through a network service built once when the class loads.
 * fetchFeedList sends a GET with the params as its query map. It goes to the url carried in the
 * params, or to the default feed path when that url is null or empty.
 */
package com.ss.android.ugc.core.feed.repository;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.http.QueryMap;
import com.ss.android.ugc.core.feedapi.data.FeedListResponse;
import com.ss.android.ugc.core.feedapi.data.FeedParams;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.Metadata;

@Metadata
public final class FeedApi {
    public static ChangeQuickRedirect quickRedirect;
    public static final FeedApi INSTANCE;
    public static final RealApi api;

    public final FeedListResponse fetchFeedList(FeedParams feedParams) {
        String url;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{feedParams}, this, quickRedirect, false, 42253);
        if (proxy.isSupported) {
            return (FeedListResponse) proxy.result;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to the default
        // path.
        if (!TextUtils.isEmpty(feedParams.getUrl())) {
            url = feedParams.getUrl();
        } else {
            url = "/sicily/v1/feed/";
        }
        // execute() runs the request on the calling thread, and the method returns the b field of
        // its result.
        return api.getFeedList(url, feedParams).execute().b;
    }

    @Metadata
    public interface RealApi {
        @com.bytedance.retrofit2.http.GET
        com.bytedance.retrofit2.Call<FeedListResponse> getFeedList(@Url String str, @QueryMap FeedParams feedParams);
    }

    static {
        FeedApi feedApi = new FeedApi();
        INSTANCE = feedApi;
        // One service instance, created here at class load, is shared by every call to
        // fetchFeedList.
        api = (RealApi) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), RealApi.class, null, 2, null);
    }
}
