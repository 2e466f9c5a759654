/*
 * Retrofit interface for the chat recommend endpoint; each call sends the keyword as a query
 * parameter and emits the parsed list response.
 */
package com.ss.android.ugc.aweme.im.search.api;

import io.reactivex.Observable;

import com.bytedance.retrofit2.http.GET;

import kotlin.Metadata;

import com.bytedance.retrofit2.http.Query;

@Metadata
public interface ImSearchApi {
    @GET("/aweme/v1/im/user/chat/recommend/")
    Observable<ConversationListResponse> getSearchRsp(@Query("keyword") String str);
}
