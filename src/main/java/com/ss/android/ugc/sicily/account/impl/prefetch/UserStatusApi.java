package com.ss.android.ugc.sicily.account.impl.prefetch;

import io.reactivex.Observable;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.google.gson.JsonObject;

import kotlin.Metadata;

/**
 * Real-name status of the signed-in user for a verification scene. The answer carries
 * status_code and data.face_compare, which FaceVerifyManager maps onto VerifyStatus.
 */
@Metadata
public interface UserStatusApi {
    @GET("/sicily/v1/user/auth/query/")
    Observable<JsonObject> queryUserAuth(@Query("cert_app_id") int certAppId, @Query("scene") String scene);
}
