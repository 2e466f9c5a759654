package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import io.reactivex.Observable;

import com.bytedance.retrofit2.http.g;
import com.bytedance.retrofit2.http.r;
import com.bytedance.retrofit2.http.x;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Metadata;

/**
 * Subscription box endpoints. SubscriptionBoxService creates the only instance used in these files
 * and adapts the arguments before calling them.
 */
@Metadata
public interface SubscriptionBoxApi {
    ApiHolder HOLDER = ApiHolder.INSTANCE;

    @r(a="/aweme/v1/im/subscription/box/mute/set/")
    Observable<BaseResponse> setMute(@x(a="is_mute") boolean isMute);

    @r(a="/aweme/v1/im/subscription/box/delete/")
    Observable<BaseResponse> deleteBox();

    /**
     * cardId is a list string such as "[123]", built by SubscriptionBoxService.deleteCard.
     */
    @r(a="/aweme/v1/im/subscription/card/delete/")
    Observable<BaseResponse> deleteCard(@x(a="card_id") String cardId);

    /**
     * hintCardId and hintReceiveTime are boxed so callers can pass null.
     */
    @g(a="/aweme/v1/im/subscription/card/list/")
    Observable<SubscriptionFeed> getSubscriptionList(@x(a="cursor") long cursor, @x(a="req_type") int reqType, @x(a="limit") int limit, @x(a="hint_card_id") Long hintCardId, @x(a="hint_receive_time") Long hintReceiveTime);

    @Metadata
    public static final class ApiHolder {
        public static final ApiHolder INSTANCE = new ApiHolder();
    }
}
