/*
 * Declares the form-encoded POST that asks whether live rooms are alive, sending ids in room_ids
 * and returning an Observable reply.
 */
package com.ss.android.ugc.aweme.im.sdk.live;

import com.ss.android.ugc.aweme.im.sdk.live.response.CheckAliveResponse;

import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;

public interface LiveStatusApi {
    
    @POST("/webcast/room/check_alive/")
    @FormUrlEncoded
    io.reactivex.Observable<CheckAliveResponse> checkAlive(@Field("room_ids") String roomIds);
}
