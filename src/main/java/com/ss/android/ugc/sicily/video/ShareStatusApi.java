/*
 * Retrofit-style declaration of the form-encoded POST that records item stats. Each parameter
 * becomes a named form field, and the response arrives as an Observable of an empty base response.
 */
package com.ss.android.ugc.sicily.video;

import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeType;
import com.ss.android.ugc.sicily.gateway.sicily.FollowerStatus;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

import io.reactivex.Observable;

import kotlin.Metadata;

@Metadata
public interface ShareStatusApi {
  /**
   * PlayStatsImpl may pass null for aweme_type, follow_status and follower_status when it cannot
   * resolve them.
   */
  @FormUrlEncoded
  @POST("/sicily/v1/sicily/stats/")
  Observable<SicilyBffBasicClient.EmptyBaseResponse> sicilyV1SicilyStats(@Field("item_id") String str, @Field("play_delta") int i, @Field("source") int i2, @Field("aweme_type") AwemeType awemeType, @Field("follow_status") RelationStatus relationStatus, @Field("follower_status") FollowerStatus followerStatus);
}
