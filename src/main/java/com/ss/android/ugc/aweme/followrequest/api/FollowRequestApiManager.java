/*
 * Both methods follow one pattern: a task given to TaskExecutor makes a blocking call through the
 * shared Retrofit interface and returns the response's b field.
 */
package com.ss.android.ugc.aweme.followrequest.api;

import android.os.Handler;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.config.ApiHosts;

/**
 * Answers a follow request of a private account. The answer, or the exception of a failed request,
 * reaches the given handler as its message's obj.
 */
public final class FollowRequestApiManager {
    /**
     * Built once at class load from the RetrofitFactory service; every call shares it.
     */
    public static final FollowRequestApi api = ServiceLocator.get().getService(RetrofitFactory.class).createBuilder(ApiHosts.API_HOST).build().create(FollowRequestApi.class);

    public interface FollowRequestApi {
        /**
         * Both endpoints are GETs carrying the requester's id as from_user_id.
         */
        @GET("/aweme/v1/commit/follow/request/approve/")
        Call<BaseResponse> approveRequest(@Query("from_user_id") String fromUserId);

        @GET("/aweme/v1/commit/follow/request/reject/")
        Call<BaseResponse> rejectRequest(@Query("from_user_id") String fromUserId);
    }

    private FollowRequestApiManager() {
    }

    public static void approveRequest(Handler handler, final String userId) {
        // execute() blocks, so it has to run inside the task and never on the caller's thread; the
        // userId passed in becomes from_user_id.
        TaskExecutor.getInstance().commit(handler, () -> api.approveRequest(userId).execute().b, 0);
    }

    public static void rejectRequest(Handler handler, final String userId) {
        TaskExecutor.getInstance().commit(handler, () -> api.rejectRequest(userId).execute().b, 0);
    }
}
