package com.ss.android.ugc.core.update;

import io.reactivex.Observable;

import com.bytedance.retrofit2.http.HeaderMap;
import com.bytedance.retrofit2.http.ad;
import com.bytedance.retrofit2.http.m;
import com.bytedance.retrofit2.http.r;

import java.util.Map;

import kotlin.Metadata;

/**
 * Both calls take a complete url and the caller's headers and return the body as a plain String.
 * skipInterceptor is passed with every call.
 */
@Metadata
public interface IOuterTestNetworkApi {

    @com.bytedance.retrofit2.http.f
    @r
    Observable<String> postResponse(@HeaderMap Map<String, String> headers,
                             @ad String url,
                             @com.bytedance.retrofit2.http.e Map<String, String> params,
                             @m int skipInterceptor);


    @com.bytedance.retrofit2.http.g
    Observable<String> getResponse(@HeaderMap Map<String, String> headers,
                            @ad String url,
                            @m int skipInterceptor);
}
