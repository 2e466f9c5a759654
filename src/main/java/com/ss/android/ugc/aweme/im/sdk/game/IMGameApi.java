/*
 * Declares the two game room endpoints, each posting a JSON body and returning an Observable;
 * IMGameService builds the implementation against its BASE_URL.
 */
package com.ss.android.ugc.aweme.im.sdk.game;

import io.reactivex.Observable;

import com.bytedance.retrofit2.http.Headers;
import com.ss.android.ugc.aweme.im.sdk.game.model.RoomStatusResponse;

public interface IMGameApi {
    @com.bytedance.retrofit2.http.Headers("Content-type:application/json;charset=UTF-8")
    @com.bytedance.retrofit2.http.POST(value = "ttg_wonderland/social/room/state")
    Observable<RoomStatusResponse> getRoomStatus(@com.bytedance.retrofit2.http.Body com.ss.android.ugc.aweme.im.sdk.game.model.RoomStatusRequest request);

    /**
     * The response type is left as Object, so callers get no typed body from room creation.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @com.bytedance.retrofit2.http.POST(value = "ttg_wonderland/social/room/create")
    Observable<Object> invitePlayGame(@com.bytedance.retrofit2.http.Body com.ss.android.ugc.aweme.im.sdk.game.model.CreateRoomRequest request);
}
