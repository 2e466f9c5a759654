/*
 * Runs one blocking GET against the search stream endpoint, sending the entries of SearchParams as
 * query parameters, and returns field b of the response. The service is created once in a static
 * field when the class loads. All callers share it through the singleton.
 */
package com.ss.android.ugc.sicily.search.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;
import com.ss.android.ugc.sicily.gateway.sicily.SicilySearchApiClient;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;
import com.ss.android.ugc.sicily.search.params.SearchParams;

import kotlin.Metadata;

@Metadata
public final class SearchApi {
    public static final RealApi realApi = (RealApi) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), RealApi.class, null, 2, null);
    public static final SearchApi instance = new SearchApi();
    public static ChangeQuickRedirect changeQuickRedirect;

    public final SicilySearchApiClient.SearchStreamResponse fetchResults(SearchParams searchParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchParams}, this, changeQuickRedirect, false, 65832);
        if (proxy.isSupported) {
            return (SicilySearchApiClient.SearchStreamResponse) proxy.result;
        }
        // execute() is synchronous, so the calling thread waits for the whole network round trip.
        // Call it off the UI thread.
        return realApi.getResultList(searchParams).execute().b;
    }

    @Metadata
    public interface RealApi {
        @GET("/sicily/v1/search/stream/")
        Call<SicilySearchApiClient.SearchStreamResponse> getResultList(@QueryMap SearchParams searchParams);
    }
}
