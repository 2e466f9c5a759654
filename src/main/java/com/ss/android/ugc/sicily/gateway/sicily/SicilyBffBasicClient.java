package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

/**
 * Client of the Sicily BFF basic service.
 */
@Metadata
public interface SicilyBffBasicClient {
    /**
     * The signed-in user's own profile. Every argument may be null.
     */
    @GET("/sicily/v1/user/profile/self/")
    Call<UserProfileSelfResponse> sicilyV1UserProfileSelf(@Query("user_id") String userId, @Query("is_cold_start") Integer isColdStart, @Query("is_after_login") Integer isAfterLogin, @Query("from") Integer from, @Query("need_pv") Boolean needPv);

    @Metadata
    final class UserProfileSelfResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        @SerializedName(value = "user")
        public UserStruct user;
    }

    /**
     * Default arguments of the calls above: a set bit i of mask replaces argument i with null.
     */
    @Metadata
    final class DefaultImpls {
        public static Call invokeSicilyV1UserProfileSelf$default(SicilyBffBasicClient client, String userId, Integer isColdStart, Integer isAfterLogin, Integer from, Boolean needPv, int mask, Object marker) {
            return client.sicilyV1UserProfileSelf((mask & 1) != 0 ? null : userId, (mask & 2) != 0 ? null : isColdStart, (mask & 4) != 0 ? null : isAfterLogin, (mask & 8) != 0 ? null : from, (mask & 16) != 0 ? null : needPv);
        }
    }
}
