/*
 * Declares the endpoints that RetrofitHttpClient calls. There is one GET and two POST variants,
 * each taking the URL per call, headers as a list and a flag bound by AddCommonParam.
 */
package com.ss.android.ugc.sicily.network.impl.client;

import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;
import java.util.Map;

public interface ICommonApi {
    /**
     * Returns an unexecuted Call whose body converts to a String; RetrofitHttpClient passes -1 to
     * the MaxLength parameter.
     */
    @GET
    com.bytedance.retrofit2.Call<String> get(@MaxLength int priority, @Url String url,
                                           @HeaderList List<com.bytedance.retrofit2.client.Header> headers,
                                           @com.bytedance.retrofit2.http.AddCommonParam boolean encrypted);

    /**
     * Sends params as a form-encoded body; with encoded set to true, keys and values go out as
     * given, so they must already be percent-encoded.
     */
    @FormUrlEncoded
    @POST
    com.bytedance.retrofit2.Call<String> postForm(@MaxLength int priority, @Url String url,
                                                @FieldMap(encoded = true) Map<String, String> params,
                                                @HeaderList List<com.bytedance.retrofit2.client.Header> headers,
                                                @com.bytedance.retrofit2.http.AddCommonParam boolean encrypted);

    /**
     * The TypedOutput carries both the bytes and the body's content type, which RetrofitHttpClient
     * takes from the removed Content-Type header.
     */
    @POST
    com.bytedance.retrofit2.Call<String> postData(@MaxLength int priority, @Url String url,
                                                @com.bytedance.retrofit2.http.Body TypedOutput data,
                                                @HeaderList List<com.bytedance.retrofit2.client.Header> headers,
                                                @com.bytedance.retrofit2.http.AddCommonParam boolean encrypted);
}
