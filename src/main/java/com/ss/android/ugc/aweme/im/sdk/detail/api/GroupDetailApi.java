/*
 * Retrofit interface for group settings requests, each returning an RxJava Observable. ApiHolder
 * keeps two lazily built clients, one for each host, and callers pick getDefaultApi or getSaasApi
 * before calling an endpoint.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.api;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.http.GET;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupSettingsMenuResponse;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupSettingsResponse;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

import com.bytedance.retrofit2.http.Query;

@Metadata
public interface GroupDetailApi {
    public static final ApiHolder holder = ApiHolder.instance;

    @Metadata
    public static final class ApiHolder {
        public static ChangeQuickRedirect patchRedirect;
        public static final ApiHolder instance = new ApiHolder();
        /**
         * Both Lazy fields use the default synchronized mode, so even concurrent first calls build
         * each client only once.
         */
        public static final Lazy defaultApi = LazyKt.lazy(GroupDetailApi$ApiHolder$DefaultApiCreator.INSTANCE);
        public static final Lazy saasApi = LazyKt.lazy(GroupDetailApi$ApiHolder$SaasApiCreator.INSTANCE);

        public final GroupDetailApi getDefaultApi() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18389);
            return (GroupDetailApi) (result.isSupported ? result.result : defaultApi.getValue());
        }

        public final GroupDetailApi getSaasApi() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18388);
            return (GroupDetailApi) (result.isSupported ? result.result : saasApi.getValue());
        }
    }

    /**
     * Takes no group id, unlike the open overloads below, which send group_id as a query
     * parameter.
     */
    @GET("im/group/settings/entry_limit/")
    Observable<GroupSettingsMenuResponse> getGroupSettingsMenuResponse();

    @GET("im/open/group/settings/entry_limit/")
    Observable<GroupSettingsMenuResponse> getGroupSettingsMenuResponse(@Query("group_id") long j);

    /**
     * Fetches the words settings for one group, parsed into GroupSettingsResponse.
     */
    @GET("im/open/group/settings/words/")
    Observable<GroupSettingsResponse> getGroupSettingsWordsResponse(@Query("group_id") long j);
}
