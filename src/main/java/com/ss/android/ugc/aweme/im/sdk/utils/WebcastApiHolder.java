package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.model.LiveAdminListResponse;
import com.ss.android.ugc.aweme.im.sdk.model.LivePushResponse;

import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

/**
 * Holds the one client of the live room endpoints the IM screens call: the admin list of a room,
 * read page by page, and the anchor recommended for a live push banner.
 */
public final class WebcastApiHolder {
    public static final Lazy api = LazyKt.lazy(new ApiCreator());

    public interface WebcastApi {
        @GET("webcast/room/admin/list/")
        Observable<LiveAdminListResponse> fetchAdminList(@Query("room_id") long roomId, @Query("sec_user_id") String secUserId, @Query("cursor") String cursor);

        @GET("webcast/room/recommend_follow_anchor/")
        Observable<LivePushResponse> fetchRecommendAnchors(@Query("style") int style);
    }

    /**
     * Builds the client on the IM API host the first time it is needed.
     */
    public static final class ApiCreator extends Lambda<WebcastApi> implements Function0<WebcastApi> {
        public ApiCreator() {
            super(0);
        }

        @Override
        public final WebcastApi invoke() {
            return ServiceLocator.get().getService(RetrofitFactory.class).createBuilder(ImConstants.IM_API_HOST).build().create(WebcastApi.class);
        }
    }

    private WebcastApiHolder() {
    }

    /**
     * The page of the room's admins that starts at cursor (null for the first page), as seen by
     * the user with secUserId.
     */
    public static Observable<LiveAdminListResponse> fetchAdminListPage(long roomId, String secUserId, String cursor) {
        return ((WebcastApi) api.getValue()).fetchAdminList(roomId, secUserId, cursor);
    }

    /**
     * Asks in the background for the anchor to recommend in a live push of the given style; the
     * continuation gets the finished task on the main thread (faulted when the request failed).
     */
    public static Task<Void> fetchRecommendAnchorsAsync(final int style, Continuation<LivePushResponse, Void> continuation) {
        return Task.callInBackground(new Callable<LivePushResponse>() {
            @Override
            public LivePushResponse call() {
                return ((WebcastApi) api.getValue()).fetchRecommendAnchors(style).blockingFirst();
            }
        }).continueWith(continuation, Task.UI_THREAD_EXECUTOR);
    }
}
