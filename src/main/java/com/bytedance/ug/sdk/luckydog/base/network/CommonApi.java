package com.bytedance.ug.sdk.luckydog.base.network;

import com.bytedance.retrofit2.http.ad;
import com.bytedance.retrofit2.http.k;
import com.bytedance.retrofit2.http.r;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;
import java.util.Map;

public interface CommonApi {
    @com.bytedance.retrofit2.http.g
    com.bytedance.retrofit2.b_2<String> getDataForGet(@ad String url, @k List<com.bytedance.retrofit2.client.b_2> headers,
                                                       @com.bytedance.retrofit2.http.a_2 boolean isGetDataDurationEmpty);

    /**
     * These overloads are chosen at compile time by argument type. Passing a literal null as the
     * body does not compile because Map and TypedOutput are unrelated.
     */
    @r
    com.bytedance.retrofit2.b_2<String> getDataForPost(@ad String url, @com.bytedance.retrofit2.http.b_2 Map<String, String> params);

    @r
    com.bytedance.retrofit2.b_2<String> getDataForPost(@ad String url, @com.bytedance.retrofit2.http.b_2 TypedOutput entity);

    @r
    com.bytedance.retrofit2.b_2<String> getDataForPost(@ad String url, @com.bytedance.retrofit2.http.b_2 TypedOutput entity,
                                                        @k List<com.bytedance.retrofit2.client.b_2> headers);
}
