/*
 * Holds one shorten-service client, created when the class loads. It wraps that client's shorten
 * endpoint as a retrofit Call, which ShortLinkRepository turns into an Observable.
 */
package com.ss.android.ugc.sicily.share.impl.shortlink;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.Call;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyShareApiClient;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

public class ShortLinkApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SicilyShareApiClient apiClient = NetworkImpl.createINetworkbyMonsterPlugin(false).createService(SicilyShareApiClient.class, "https://api.example/");

    public static Call<SicilyShareApiClient.ShortenResponse> shortenUrl(String link, String channel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{link, channel}, null, changeQuickRedirect, true, 66984);
        if (result.isSupported) {
            return (Call) result.result;
        }
        // The Call is only built here; the request is sent when the Call is executed or adapted.
        // The two trailing arguments are fixed values.
        return apiClient.sicilyV1Shorten(link, channel, "0", null);
    }
}
