/*
 * Retrofit-style HTTP GET of the tab settings, parsed into a TabListResponse.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import kotlin.Metadata;

@Metadata
public interface FeedTabApi {

    @com.bytedance.retrofit2.http.GET("/sicily/v1/tab/settings/")
    com.bytedance.retrofit2.Call<TabListResponse> queryTab();
}
