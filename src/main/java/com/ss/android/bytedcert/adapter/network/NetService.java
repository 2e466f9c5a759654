package com.ss.android.bytedcert.adapter.network;

import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.http.a_2;
import com.bytedance.retrofit2.http.ad;
import com.bytedance.retrofit2.http.c_2;
import com.bytedance.retrofit2.http.e;
import com.bytedance.retrofit2.http.f;
import com.bytedance.retrofit2.http.g;
import com.bytedance.retrofit2.http.k;
import com.bytedance.retrofit2.http.m;
import com.bytedance.retrofit2.http.o;
import com.bytedance.retrofit2.http.r;
import com.bytedance.retrofit2.http.u;
import com.bytedance.retrofit2.http.y;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.mime.TypedString;

import java.util.List;
import java.util.Map;

public interface NetService {

    /**
     * Posts form fields. Headers come before fields here, but doGet takes them the other way
     * round, so callers must match each signature's order.
     */
    @f
    @r
    b_2<String> doPost(@a_2 boolean secure,
                       @ad String urlStr,
                       @k List<com.bytedance.retrofit2.client.b_2> headers,
                       @e Map<String, String> fields,
                       @c_2 Object extra);

    /**
     * The query fields come before the headers, unlike in doPost.
     */
    @g
    b_2<String> doGet(@a_2 boolean secure,
                      @ad String urlStr,
                      @y Map<String, String> fields,
                      @k List<com.bytedance.retrofit2.client.b_2> headers,
                      @c_2 Object extra);


    /**
     * The extra argument carries the timeout config that NetRequestHelper builds.
     */
    @r
    b_2<String> postBody(@a_2 boolean secure,
                         @ad String urlStr,
                         @k List<com.bytedance.retrofit2.client.b_2> headers,
                         @com.bytedance.retrofit2.http.b_2 TypedString typedString,
                         @c_2 Object extra);

    /**
     * There is no extra argument, so multipart uploads get no per-request timeout config.
     */
    @o
    @r
    b_2<String> postMultiPart(@a_2 boolean secure,
                              @m int type,
                              @ad String urlStr,
                              @y Map<String, String> fields,
                              @u Map<String, TypedOutput> maps,
                              @k List<com.bytedance.retrofit2.client.b_2> headers);

}
