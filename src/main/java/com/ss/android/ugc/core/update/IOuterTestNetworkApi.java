/*
 * Retrofit-style endpoints that take a full URL and caller-supplied headers and return the raw
 * response body as a String Observable, one as a form-encoded POST and one as a GET.
 */
package com.ss.android.ugc.core.update;

import io.reactivex.Observable;

import com.bytedance.retrofit2.http.HeaderMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.POST;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public interface IOuterTestNetworkApi {

    @com.bytedance.retrofit2.http.FormUrlEncoded
    @POST
    Observable<String> postResponse(@HeaderMap Map<String, String> headers,
                             @Url String url,
                             @com.bytedance.retrofit2.http.FieldMap Map<String, String> params,
                             @MaxLength int skipInterceptor);


    @com.bytedance.retrofit2.http.GET
    Observable<String> getResponse(@HeaderMap Map<String, String> headers,
                            @Url String url,
                            @MaxLength int skipInterceptor);
}
