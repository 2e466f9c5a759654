/*
 * Declares call shapes for one GET and three POST requests. Each takes the full target URL per
 * call and returns a Call whose body is a String.
 */
package com.bytedance.ug.sdk.luckydog.base.network;

import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;
import java.util.Map;

public interface CommonApi {
    /**
     * The boolean parameter carries the AddCommonParam annotation, and the headers come from the
     * list passed in.
     */
    @com.bytedance.retrofit2.http.GET
    com.bytedance.retrofit2.Call<String> getDataForGet(@Url String url, @HeaderList List<com.bytedance.retrofit2.client.Header> headers,
                                                       @com.bytedance.retrofit2.http.AddCommonParam boolean isGetDataDurationEmpty);

    @POST
    com.bytedance.retrofit2.Call<String> getDataForPost(@Url String url, @com.bytedance.retrofit2.http.Body Map<String, String> params);

    /**
     * The POST overloads differ only in body type and in whether an extra header list is given.
     */
    @POST
    com.bytedance.retrofit2.Call<String> getDataForPost(@Url String url, @com.bytedance.retrofit2.http.Body TypedOutput entity);

    @POST
    com.bytedance.retrofit2.Call<String> getDataForPost(@Url String url, @com.bytedance.retrofit2.http.Body TypedOutput entity,
                                                        @HeaderList List<com.bytedance.retrofit2.client.Header> headers);
}
