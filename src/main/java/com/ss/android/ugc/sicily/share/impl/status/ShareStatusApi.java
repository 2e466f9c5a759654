/*
 * Declares a single form-encoded POST that reports a change in the share count for an item, with
 * its stats channel. The reply arrives as an RxJava Observable of StatsResponse.
 */
package com.ss.android.ugc.sicily.share.impl.status;

import io.reactivex.Observable;

import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

import kotlin.Metadata;

@Metadata
public interface ShareStatusApi {
    @FormUrlEncoded
    @POST("/sicily/v1/sicily/stats/")
    Observable<SicilyBffBasicClient.StatsResponse> sicilyV1SicilyStats(
            @Field("item_id") String infoStickerId, @Field("share_delta") int shareDelta,
            @Field("stats_channel") String statsChannel);
}
