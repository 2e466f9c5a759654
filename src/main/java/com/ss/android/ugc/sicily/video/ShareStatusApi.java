package com.ss.android.ugc.sicily.video;

import com.bytedance.retrofit2.http.d_2;
import com.bytedance.retrofit2.http.f;
import com.bytedance.retrofit2.http.r;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeType;
import com.ss.android.ugc.sicily.gateway.sicily.FollowerStatus;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

import io.reactivex.Observable;

import kotlin.Metadata;

@Metadata
public interface ShareStatusApi {
  /**
   * Annotation names are the query keys; PlayStatsImpl may pass null for the last three.
   */
  @f
  @r(a = "/sicily/v1/sicily/stats/")
  Observable<SicilyBffBasicClient.EmptyBaseResponse> sicilyV1SicilyStats(@d_2(a = "item_id") String str, @d_2(a = "play_delta") int i, @d_2(a = "source") int i2, @d_2(a = "aweme_type") AwemeType awemeType, @d_2(a = "follow_status") RelationStatus relationStatus, @d_2(a = "follower_status") FollowerStatus followerStatus);
}
