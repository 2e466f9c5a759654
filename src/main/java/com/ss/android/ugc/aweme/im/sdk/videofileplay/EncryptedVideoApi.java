/*
 * Retrofit-style declaration of the two endpoints used to obtain encrypted video play information;
 * each call returns a bolts Task completing with the parsed response.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay;

import bolts.Task;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.ApiResponse;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.BatchVideoInfoResponse;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.VideoReqInfoList;

import kotlin.Metadata;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

@Metadata
public interface EncryptedVideoApi {
    @POST("/maya/story/batch_play_info/v1/")
    Task<BatchVideoInfoResponse> getVideoInfoByNewApi(@Body VideoReqInfoList videoRequest);

    /**
     * encoded = true puts tosKey into the query as given, without further URL encoding.
     */
    @GET("maya/story/video_play_url/")
    Task<ApiResponse> getVideoPlayUrl(@Query(value = "tos_key", encoded = true) String tosKey);
}
