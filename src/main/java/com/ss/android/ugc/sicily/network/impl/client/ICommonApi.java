package com.ss.android.ugc.sicily.network.impl.client;

import com.bytedance.retrofit2.http.ad;
import com.bytedance.retrofit2.http.e;
import com.bytedance.retrofit2.http.f;
import com.bytedance.retrofit2.http.g;
import com.bytedance.retrofit2.http.k;
import com.bytedance.retrofit2.http.m;
import com.bytedance.retrofit2.http.r;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;
import java.util.Map;

/**
 * Callers pass only the path and query as url; the domain goes separately to RetrofitUtils.a when
 * the service is built.
 */
public interface ICommonApi {
    /**
     * RetrofitHttpClient passes -1 as priority and false for encrypted when it has no options.
     */
    @g
    com.bytedance.retrofit2.b_2<String> get(@m int priority, @ad String url,
                                           @k List<com.bytedance.retrofit2.client.b_2> headers,
                                           @com.bytedance.retrofit2.http.a_2 boolean encrypted);

    /**
     * Fields come from a map, so each field name is sent at most once.
     */
    @f
    @r
    com.bytedance.retrofit2.b_2<String> postForm(@m int priority, @ad String url,
                                                @e(a = true) Map<String, String> params,
                                                @k List<com.bytedance.retrofit2.client.b_2> headers,
                                                @com.bytedance.retrofit2.http.a_2 boolean encrypted);

    /**
     * RetrofitHttpClient takes Content-Type out of the headers and passes it with the TypedOutput
     * body instead.
     */
    @r
    com.bytedance.retrofit2.b_2<String> postData(@m int priority, @ad String url,
                                                @com.bytedance.retrofit2.http.b_2 TypedOutput data,
                                                @k List<com.bytedance.retrofit2.client.b_2> headers,
                                                @com.bytedance.retrofit2.http.a_2 boolean encrypted);
}
