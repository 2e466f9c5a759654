/*
 * Declares the IM HTTP endpoints as a Retrofit-style interface: each method's annotation gives the
 * path, relative to the base URL of the client that builds it, and its parameters become query or
 * form fields by their annotation names. GET methods pass arguments as @Query parameters, while
 * POST methods that send arguments are marked @FormUrlEncoded and use @Field. Return types differ
 * between bolts Task, RxJava Observable and Guava ListenableFuture, so the client must have a call
 * adapter for each kind it uses. Calls are made through a client-built proxy, not by implementing
 * the interface.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import bolts.Task;

import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.sdk.chat.model.AwemeDetailsResponse;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.ttupload.UploadAuthKeyConfig;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupCheckResponse;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupPasswordResponse;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupShareVerifyResponse;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupUpgradeInfo;
import com.ss.android.ugc.aweme.im.sdk.download.EmojiConfigResponse;
import com.ss.android.ugc.aweme.im.sdk.group.model.FollowersSearchResponse;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupIdResult;
import com.ss.android.ugc.aweme.im.sdk.model.GreetEmojiResponse;
import com.ss.android.ugc.aweme.im.sdk.model.ImResponseModel;
import com.ss.android.ugc.aweme.im.sdk.model.ShareStateResponse;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ActiveUsersResponse;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.FriendsActiveResponse;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationListResponse;
import com.ss.android.ugc.aweme.im.sdk.story2.StoryResponse;

import io.reactivex.Observable;

/**
 * The IM business API that ImApiUtil calls through its three clients (base, v1 and v2 paths).
 */
public interface ImApi {
    /**
     * Reads the group's share info; the three arguments go out as request_from, conversation_type
     * and conversation_id query parameters.
     */
    @GET("im/group/share/info/")
    Task<GroupPasswordResponse> getGroupShareInfo(@Query("request_from") int requestFrom, @Query("conversation_type") int convType, @Query("conversation_id") String conversationId);

    @POST("im/group/share/verify/")
    @FormUrlEncoded
    Task<GroupShareVerifyResponse> groupShareVerification(@Field("password") String password, @Field("from") int from, @Field("link") String link);

    @GET("im/group/check/")
    Task<GroupCheckResponse> groupCheckVerification(@Query("group_id") String groupId, @Query("from") int from);

    @GET("im/greet/emoji/fast_reply/")
    Task<GreetEmojiResponse> fetchFastReplyGreetEmoji(@Query("friend_uid") String friendUid, @Query("group_uid") String groupUid);

    @GET("im/greet/emoji/")
    Task<GreetEmojiResponse> fetchGreetEmoji();

    /**
     * The active and not-active ids are each sent as one string; any joining of several ids is up
     * to the caller.
     */
    @POST("im/user/active/status/")
    @FormUrlEncoded
    Observable<ActiveUsersResponse> pullUserActiveStatus(@Field("request_id") String requestId, @Field("active_ids") String activeIds, @Field("not_active_ids") String notActiveIds);

    @POST("im/feedback/")
    @FormUrlEncoded
    Observable<BaseResponse> feedBackMsg(@Field("content") String content, @Field("user_id") String userId, @Field("to_id") String toId, @Field("im_version") Long imVersion, @Field("im_min_version") Long imMinVersion);

    @POST("im/app/status/")
    @FormUrlEncoded
    Observable<BaseResponse> reportXInstall(@Field("pp_url") String ppUrl, @Field("status") int status);

    /**
     * The only path here outside im/, so it resolves under the client's base URL like the others
     * but names a different resource.
     */
    @GET("aweme/multi/detail/")
    Observable<AwemeDetailsResponse> queryBatchAweme(@Query("aweme_ids") String awemeIds, @Query("conv_short_id") String convShortId, @Query("origin_type") int originType);

    @GET("im/share/can_send/")
    Task<ShareStateResponse> getShareUserCanSendMsg(@Query("receiver") String receiver);

    /**
     * Sets one push-setting field to an int value.
     */
    @POST("im/push/setting/set/")
    @FormUrlEncoded
    Observable<BaseResponse> setItem(@Field("field") String key, @Field("value") int value);

    @GET("im/upload/auth_key/")
    Observable<UploadAuthKeyConfig> getUploadAuthKeyConfigV2();

    @GET("im/recommend/friend/")
    Observable<RelationListResponse> getRecommendUserFriend(@Query("scene") String scene);

    @GET("im/resources/emoticon/")
    Observable<EmojiConfigResponse> getResourceInfo();

    @POST("im/user/active/popups/")
    Observable<BaseResponse> reportUserActivePopups();

    /**
     * Asks the server to generate a group number for the given group URL.
     */
    @GET("im/group/number/generate/")
    Task<GroupIdResult> generateGroupNumber(@Query("group_url") String groupUrl);

    /** The group's super-group upgrade state and its conditions. */
    @GET("im/group/upgrade/info/")
    Observable<GroupUpgradeInfo> getGroupUpgradeInfoResponse(@Query("conversation_short_id") Long conversationShortId);

    /** Requests the upgrade (type 1) or sets the upgrade switch (type 2, value "0" or "1"). */
    @POST("im/group/upgrade/")
    @FormUrlEncoded
    Observable<BaseResponse> sendGroupUpdateRequest(@Field("conversation_short_id") Long conversationShortId, @Field("type") int type, @Field("value") String value);

    /**
     * The short id is a boxed Long, as in the group-upgrade calls above.
     */
    @GET("im/group/member/active/")
    Observable<FriendsActiveResponse> getGroupMemberActiveStatus(@Query("conversation_short_id") Long conversationShortId);

    @GET("im/story/detail/")
    Task<StoryResponse> getStoryDetail(@Query("sec_uid") String secUid);

    /**
     * The same im/user/info/ endpoint is declared three times with the same query parameters; this
     * one returns a bolts Task.
     */
    @GET("im/user/info/")
    Task<ImResponseModel> fetchUserInfo(@Query("sec_user_ids") String secUids, @Query("user_ids") String uIds);

    /**
     * Observable form of the user-info call, for RxJava chains.
     */
    @GET("im/user/info/")
    Observable<ImResponseModel> observeFetchUserInfo(@Query("sec_user_ids") String secUids, @Query("user_ids") String uIds);

    /**
     * ListenableFuture form of the user-info call, so a caller can block on get() or attach
     * listeners.
     */
    @GET("im/user/info/")
    ListenableFuture<ImResponseModel> fetchUserInfoSync(@Query("sec_user_ids") String secUids, @Query("user_ids") String uIds);

    /**
     * Paged follower search: cursor gives the start and count the page size.
     */
    @GET("im/followers/search/")
    Observable<FollowersSearchResponse> searchFollowers(@Query("keyword") String keyword, @Query("cursor") int cursor, @Query("count") int count, @Query("search_source") String searchSource);

    @POST("im/user/active/push/")
    @FormUrlEncoded
    Observable<BaseResponse> pushUserActiveStatus(@Field("pp_url") String ppUrl, @Field("push_event") String pushEvent, @Field("friend_type") int friendType);
}
