/*
 * Declares one retrofit GET on the request_combine path, sending an api_list string, a
 * has_local_cache integer and the last settings version as query parameters.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import kotlin.Metadata;

@Metadata
public interface SicilyBffAgwproxyClient {
    @com.bytedance.retrofit2.http.GET("/sicily/v1/api/request_combine/")
    com.bytedance.retrofit2.Call<java.lang.Object> sicilyV1ApiRequestCombine(@com.bytedance.retrofit2.http.Query("api_list") java.lang.String apiList, @com.bytedance.retrofit2.http.Query("has_local_cache") java.lang.Integer hasLocalCache, @com.bytedance.retrofit2.http.Query("last_settings_version") java.lang.String lastSettingsVersion);
}
