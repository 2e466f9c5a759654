/*
 * HTTP interface for the subscription box: muting, deleting the box or one card, and paging the
 * card list. SubscriptionBoxService creates the single implementation used in this code, and every
 * call returns an Observable for the caller to subscribe to.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import io.reactivex.Observable;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Metadata;

@Metadata
public interface SubscriptionBoxApi {
    ApiHolder HOLDER = ApiHolder.INSTANCE;

    @POST("/aweme/v1/im/subscription/box/mute/set/")
    Observable<BaseResponse> setMute(@Query("is_mute") boolean isMute);

    @POST("/aweme/v1/im/subscription/box/delete/")
    Observable<BaseResponse> deleteBox();

    @POST("/aweme/v1/im/subscription/card/delete/")
    Observable<BaseResponse> deleteCard(@Query("card_id") String cardId);

    /**
     * The two hint parameters are boxed Longs so callers can pass null; cursor, reqType and limit
     * are plain values and are always supplied.
     */
    @GET("/aweme/v1/im/subscription/card/list/")
    Observable<SubscriptionFeed> getSubscriptionList(@Query("cursor") long cursor, @Query("req_type") int reqType, @Query("limit") int limit, @Query("hint_card_id") Long hintCardId, @Query("hint_receive_time") Long hintReceiveTime);

    @Metadata
    public static final class ApiHolder {
        public static final ApiHolder INSTANCE = new ApiHolder();
    }
}
