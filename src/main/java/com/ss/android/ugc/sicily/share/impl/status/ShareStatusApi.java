package com.ss.android.ugc.sicily.share.impl.status;

import io.reactivex.Observable;

import com.bytedance.retrofit2.http.d_2;
import com.bytedance.retrofit2.http.f;
import com.bytedance.retrofit2.http.r;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

import kotlin.Metadata;

/**
 * ShareStatusReporter defaults shareDelta to 1 and stats_channel to an empty string.
 */
@Metadata
public interface ShareStatusApi {
    @f
    @r(a = "/sicily/v1/sicily/stats/")
    Observable<SicilyBffBasicClient.StatsResponse> sicilyV1SicilyStats(
            @d_2(a = "item_id") String infoStickerId, @d_2(a = "share_delta") int shareDelta,
            @d_2(a = "stats_channel") String statsChannel);
}
