/*
 * Declares the sicily v1 gateway endpoints as retrofit methods that return unexecuted Calls, which
 * RxCallAdapter.toObservable can wrap. Each GET builds its query string from annotated arguments.
 * The single POST sends an InterestSelectRequest as its body. The nested classes are the typed
 * response and request models. Boxed arguments such as Integer, Boolean and String can be passed
 * as null, unlike the primitive offset and count.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

/**
 * Most endpoints declare Object as their result type, so no response shape is fixed for them here.
 */
@Metadata
public interface SicilyApiGoBasicClient {
    /**
     * Takes offset before count as longs, while sicilyV1InterestShow takes count before offset as
     * ints, so callers must match each signature.
     */
    @com.bytedance.retrofit2.http.GET("/sicily/v1/challenge/selected/")
    com.bytedance.retrofit2.Call<java.lang.Object> sicilyV1ChallengeSelected(@com.bytedance.retrofit2.http.Query("offset") long offset, @com.bytedance.retrofit2.http.Query("count") long count);

    @com.bytedance.retrofit2.http.GET("/sicily/v1/interest/show/")
    com.bytedance.retrofit2.Call<java.lang.Object> sicilyV1InterestShow(@com.bytedance.retrofit2.http.Query("count") int count, @com.bytedance.retrofit2.http.Query("offset") int offset);

    @com.bytedance.retrofit2.http.GET("/sicily/v1/interest/showed/")
    com.bytedance.retrofit2.Call<java.lang.Object> sicilyV1InterestShowed();

    /**
     * Profile fields travel as query parameters on a GET, not as a body. Any boxed argument may be
     * null.
     */
    @com.bytedance.retrofit2.http.GET("/sicily/v1/commit/user/")
    com.bytedance.retrofit2.Call<java.lang.Object> sicilyV1CommitUser(@com.bytedance.retrofit2.http.Query("nickname") java.lang.String nickname, @com.bytedance.retrofit2.http.Query("gender") java.lang.Integer gender, @com.bytedance.retrofit2.http.Query("birthday") java.lang.String birthday, @com.bytedance.retrofit2.http.Query("signature") java.lang.String signature, @com.bytedance.retrofit2.http.Query("avatar_uri") java.lang.String avatarUri, @com.bytedance.retrofit2.http.Query("unique_id") java.lang.String uniqueId, @com.bytedance.retrofit2.http.Query("is_binded_weibo") java.lang.Boolean isBindedWeibo, @com.bytedance.retrofit2.http.Query("school_name") java.lang.String schoolName, @com.bytedance.retrofit2.http.Query("poi_id") java.lang.String poiId, @com.bytedance.retrofit2.http.Query("school_type") java.lang.Integer schoolType, @com.bytedance.retrofit2.http.Query("cover_uri") java.lang.String coverUri, @com.bytedance.retrofit2.http.Query("hide_location") java.lang.Boolean hideLocation);

    /**
     * Same shape as sicilyV1UserProfileSelf except the last argument, sec_user_id here versus
     * need_pv there.
     */
    @com.bytedance.retrofit2.http.GET("/sicily/v1/user/profile/other/")
    com.bytedance.retrofit2.Call<java.lang.Object> sicilyV1UserProfileOther(@com.bytedance.retrofit2.http.Query("user_id") java.lang.String userId, @com.bytedance.retrofit2.http.Query("is_cold_start") java.lang.Integer isColdStart, @com.bytedance.retrofit2.http.Query("is_after_login") java.lang.Integer isAfterLogin, @com.bytedance.retrofit2.http.Query("from") java.lang.Integer from, @com.bytedance.retrofit2.http.Query("sec_user_id") java.lang.String secUserId);

    @com.bytedance.retrofit2.http.GET("/sicily/v1/launch/")
    com.bytedance.retrofit2.Call<java.lang.Object> sicilyV1Launch();

    @com.bytedance.retrofit2.http.GET("/sicily/v1/tab/settings/")
    com.bytedance.retrofit2.Call<java.lang.Object> sicilyV1TabSettings();

    @com.bytedance.retrofit2.http.GET("/sicily/v1/user/profile/self/")
    com.bytedance.retrofit2.Call<java.lang.Object> sicilyV1UserProfileSelf(@com.bytedance.retrofit2.http.Query("user_id") java.lang.String userId, @com.bytedance.retrofit2.http.Query("is_cold_start") java.lang.Integer isColdStart, @com.bytedance.retrofit2.http.Query("is_after_login") java.lang.Integer isAfterLogin, @com.bytedance.retrofit2.http.Query("from") java.lang.Integer from, @com.bytedance.retrofit2.http.Query("need_pv") java.lang.Boolean needPv);

    /**
     * This is the only endpoint with a typed result, so status_code and status_msg map into
     * BindInvitationResponse and callers can check the status directly.
     */
    @com.bytedance.retrofit2.http.GET("/sicily/v1/bind/invitation/")
    com.bytedance.retrofit2.Call<com.ss.android.ugc.sicily.gateway.sicily.SicilyApiGoBasicClient.BindInvitationResponse> sicilyV1BindInvitation(@com.bytedance.retrofit2.http.Query("invitation_code") java.lang.String invitationCode);

    @com.bytedance.retrofit2.http.GET("/sicily/v1/compliance/settings/")
    com.bytedance.retrofit2.Call<java.lang.Object> sicilyV1CmplSettings();

    /**
     * This is the only POST. The request is serialized as the body, giving a JSON object keyed
     * interest_id.
     */
    @com.bytedance.retrofit2.http.POST("/sicily/v1/interest/select/")
    com.bytedance.retrofit2.Call<java.lang.Object> sicilyV1InterestSelect(@com.bytedance.retrofit2.http.Body com.ss.android.ugc.sicily.gateway.sicily.SicilyApiGoBasicClient.InterestSelectRequest request);

    /**
     * Launch state. A missing invite_has_bind is read by callers as not bound.
     */
    @Metadata
    public static final class LaunchResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        /**
         * Boxed Boolean, so an absent key leaves null rather than false.
         */
        @SerializedName(value = "invite_has_bind")
        public Boolean inviteHasBind;
    }

    /**
     * Only the status carries the outcome: a nonzero status_code fails the call.
     */
    @Metadata
    public static final class BindInvitationResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
    }

    @Metadata
    public static final class InterestSelectRequest {
        /**
         * Hotfix redirect checked by equals, hashCode and toString. When the proxy reports
         * isSupported, its result replaces the built-in logic.
         */
        public static ChangeQuickRedirect patchRedirect;
        @SerializedName(value = "interest_id")
        public String interestId;

        public boolean equals(Object obj) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 52159);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            // Same instance is equal at once. Otherwise the other must be an InterestSelectRequest
            // whose interestId matches under Intrinsics.areEqual, which treats two nulls as equal.
            if (this != obj) {
                if (!(obj instanceof InterestSelectRequest) || !kotlin.jvm.internal.Intrinsics.areEqual((Object) this.interestId, (Object) ((InterestSelectRequest) obj).interestId)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 52158);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            String str = this.interestId;
            // A null interestId hashes to 0, which keeps equal null-id requests equal in hash as
            // equals requires.
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 52161);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // An id of "5" prints as SicilyV1InterestSelectRequest(interestId=5), and a null id
            // prints as interestId=null.
            return "SicilyV1InterestSelectRequest(interestId=" + this.interestId + ")";
        }
    }
}
