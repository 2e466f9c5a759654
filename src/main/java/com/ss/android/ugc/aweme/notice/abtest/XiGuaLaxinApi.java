/*
 * Declares one Retrofit GET whose full URL is passed per call through @Url; the Void response body
 * is discarded.
 */
package com.ss.android.ugc.aweme.notice.abtest;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.http.GET;

import kotlin.Metadata;

@Metadata
public interface XiGuaLaxinApi {
    @GET
    Call<Void> laxin(@Url String url);
}
