package com.ss.android.ugc.sicily.gateway.sicily;

import kotlin.Metadata;

@Metadata
public interface SicilyBffAgwproxyClient {
    /**
     * Takes the API list as one String; any list encoding is left to the caller.
     */
    @com.bytedance.retrofit2.http.g(a="/sicily/v1/api/request_combine/")
    com.bytedance.retrofit2.b_2<java.lang.Object> sicilyV1ApiRequestCombine(@com.bytedance.retrofit2.http.x(a="api_list") java.lang.String apiList, @com.bytedance.retrofit2.http.x(a="has_local_cache") java.lang.Integer hasLocalCache, @com.bytedance.retrofit2.http.x(a="last_settings_version") java.lang.String lastSettingsVersion);
}
