/*
 * Declares the GET endpoints of one backend service for a Retrofit-style HTTP client. Each
 * endpoint turns its arguments into query parameters and returns a Call whose body maps onto the
 * matching nested response class through Gson SerializedName keys. Each response class extends a
 * shared base response and adds only the fields its endpoint returns; several add none. Paged
 * endpoints hand back their cursor in the same type they take it, so a caller can pass it into the
 * next call. DefaultImpls lets callers replace chosen arguments with null by a bit mask.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.google.gson.annotations.SerializedName;

import java.util.List;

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

    /**
     * Another user's profile, by user id or by sec user id. Every argument may be null.
     */
    @GET("/sicily/v1/user/profile/other/")
    Call<UserProfileOtherResponse> sicilyV1UserProfileOther(@Query("user_id") String userId, @Query("is_cold_start") Integer isColdStart, @Query("is_after_login") Integer isAfterLogin, @Query("from") Integer from, @Query("sec_user_id") String secUserId);

    /**
     * One page of the follow feed, from cursor at the given level.
     */
    @GET("/sicily/v1/follow/feed/")
    Call<FollowFeedResponse> sicilyV1FollowFeed(@Query("cursor") Long cursor, @Query("count") Integer count, @Query("pull_type") Integer pullType, @Query("level") Integer level);

    /**
     * The detail of one item.
     */
    @GET("/sicily/v1/sicily/detail/")
    Call<SicilyDetailResponse> sicilyV1SicilyDetail(@Query("aweme_id") String awemeId, @Query("limit") Integer limit);

    /**
     * The details of several items; awemeIds holds their ids separated by commas.
     */
    @GET("/sicily/v1/multi/sicily/detail/")
    Call<MultiSicilyDetailResponse> sicilyV1MultiSicilyDetail(@Query("aweme_ids") String awemeIds, @Query("limit") Integer limit);

    /**
     * One page of the items of a challenge, by id or name.
     */
    @GET("/sicily/v1/challenge/aweme/")
    Call<ChallengeAwemeResponse> sicilyV1ChallengeAweme(@Query("ch_id") String chId, @Query("cursor") Long cursor, @Query("pull_type") Integer pullType, @Query("count") Integer count, @Query("ch_name") String chName, @Query("query_type") Integer queryType);

    /**
     * One page of the items of a POI.
     */
    @GET("/sicily/v1/poi/aweme/")
    Call<PoiAwemeResponse> sicilyV1PoiAweme(@Query("poi_id") String poiId, @Query("cursor") Long cursor, @Query("count") Integer count, @Query("poi_type") Integer poiType);

    /**
     * One page of a user's posts, before maxCursor.
     */
    @GET("/sicily/v1/sicily/post/")
    Call<PostResponse> sicilyV1SicilyPost(@Query("user_id") String userId, @Query("max_cursor") Long maxCursor, @Query("min_cursor") Long minCursor, @Query("count") Integer count);

    /**
     * One page of the items a user liked, before maxCursor.
     */
    @GET("/sicily/v1/sicily/favorite/")
    Call<FavoriteResponse> sicilyV1SicilyFavorite(@Query("user_id") String userId, @Query("max_cursor") Long maxCursor, @Query("min_cursor") Long minCursor, @Query("count") Integer count);

    /**
     * One page of the signed-in user's private items, before maxCursor.
     */
    @GET("/sicily/v1/private/sicily/")
    Call<SicilyV1PrivateSicilyResponse> sicilyV1PrivateSicily(@Query("max_cursor") Long maxCursor, @Query("min_cursor") Long minCursor, @Query("count") Integer count);

    /**
     * One page of the signed-in user's collection.
     */
    @GET("/sicily/v1/sicily/collection/")
    Call<CollectionResponse> sicilyV1SicilyCollection(@Query("cursor") Integer cursor, @Query("count") Integer count);

    /**
     * Collects or uncollects an item (action is a CollectAction value).
     */
    @GET("/sicily/v1/collect/")
    Call<CollectResponse> sicilyV1Collect(@Query("aweme_id") String awemeId, @Query("action") Integer action, @Query("feed_type") Integer feedType);

    /**
     * Marks an item as not interesting.
     */
    @GET("/sicily/v1/commit/dislike/item/")
    Call<DislikeItemResponse> sicilyV1CommitDislikeItem(@Query("item_id") String itemId);

    /**
     * Follows or unfollows a user (type is a FollowAction value).
     */
    @GET("/sicily/v1/commit/follow/user/")
    Call<CommitFollowUserResponse> sicilyV1CommitFollowUser(@Query("user_id") String userId, @Query("type") Integer type);

    /**
     * Likes or unlikes an item (type is a DiggStatus value).
     */
    @GET("/sicily/v1/commit/item/digg/")
    Call<CommitItemDiggResponse> sicilyV1CommitItemDigg(@Query("aweme_id") String awemeId, @Query("type") Integer type);

    /**
     * Sets who may send the signed-in user messages.
     */
    @GET("/sicily/v1/im/set/chatpriv/")
    Call<CommentUpdatePermissionResponse> sicilyV1ImSetChatpriv(@Query("val") Integer val);

    /**
     * Removes a follower of the signed-in user.
     */
    @GET("/sicily/v1/remove/follower/")
    Call<RemoveFollowerResponse> sicilyV1RemoveFollower(@Query("user_id") String userId);

    /**
     * The signed-in user's privacy lists.
     */
    @GET("/sicily/v1/user/private/settings/")
    Call<UserPrivateSettingsResponse> sicilyV1UserPrivateSettings(@Query("need_block_list") Boolean needBlockList);

    /**
     * The signed-in user's settings.
     */
    @GET("/sicily/v1/user/settings/")
    Call<UserSettingsResponse> sicilyV1UserSettings();

    /**
     * Sets one setting of the signed-in user: field names it, value is its new value.
     */
    @GET("/sicily/v1/user/set/settings/")
    Call<SicilyUserSetSettingsResponse> sicilyV1UserSetSettings(@Query("field") String field, @Query("value") Integer value);

    @Metadata
    final class UserProfileSelfResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        /**
         * Null when the response carries no user key.
         */
        @SerializedName(value = "user")
        public UserStruct user;
    }

    @Metadata
    final class UserProfileOtherResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        @SerializedName(value = "user")
        public UserStruct user;
    }

    /**
     * Holds one page of the follow feed. cursor and level come back in the same types that
     * sicilyV1FollowFeed takes them in, so both can be passed back into the next call.
     */
    @Metadata
    final class FollowFeedResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        @SerializedName(value = "aweme_list")
        public List<SicilyStruct> awemeList;
        @SerializedName(value = "log_pb")
        public LogPbStruct logPb;
        /**
         * hasMore is a MoreFlag, not a boolean, and stays null when has_more is absent.
         */
        @SerializedName(value = "has_more")
        public MoreFlag hasMore;
        @SerializedName(value = "cursor")
        public Long cursor;
        @SerializedName(value = "level")
        public Integer level;
    }

    @Metadata
    final class SicilyDetailResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        /**
         * The item and its filter result decode from separate keys, so either one can be null
         * while the other is set.
         */
        @SerializedName(value = "sicily_detail")
        public SicilyStruct sicilyDetail;
        @SerializedName(value = "filter_detail")
        public FilterDetail filterDetail;
        @SerializedName(value = "log_pb")
        public LogPbStruct logPb;
    }

    @Metadata
    final class MultiSicilyDetailResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        /**
         * sicilyDetails and filterList are separate lists, and nothing here pairs their entries by
         * position.
         */
        @SerializedName(value = "sicily_details")
        public List<SicilyStruct> sicilyDetails;
        @SerializedName(value = "filter_list")
        public List<FilterStruct> filterList;
        @SerializedName(value = "log_pb")
        public LogPbStruct logPb;
    }

    /**
     * Unlike the follow feed, this response maps no has_more key; only the Long cursor comes back
     * for paging.
     */
    @Metadata
    final class ChallengeAwemeResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        @SerializedName(value = "aweme_list")
        public List<SicilyStruct> awemeList;
        @SerializedName(value = "cursor")
        public Long cursor;
        @SerializedName(value = "log_pb")
        public LogPbStruct logPb;
    }

    /**
     * Uses the same paging fields as the challenge response and adds poiInfo, the POI that the
     * listed items belong to.
     */
    @Metadata
    final class PoiAwemeResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        @SerializedName(value = "aweme_list")
        public List<SicilyStruct> awemeList;
        @SerializedName(value = "cursor")
        public Long cursor;
        @SerializedName(value = "poi_info")
        public PoiStruct poiInfo;
        @SerializedName(value = "log_pb")
        public LogPbStruct logPb;
    }

    /**
     * maxCursor comes back as the same Long type that sicilyV1SicilyPost takes as max_cursor, so
     * it can be passed straight back.
     */
    @Metadata
    final class PostResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        @SerializedName(value = "aweme_list")
        public List<SicilyStruct> awemeList;
        @SerializedName(value = "has_more")
        public MoreFlag hasMore;
        @SerializedName(value = "max_cursor")
        public Long maxCursor;
    }

    @Metadata
    final class FavoriteResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        @SerializedName(value = "aweme_list")
        public List<SicilyStruct> awemeList;
        @SerializedName(value = "has_more")
        public MoreFlag hasMore;
        @SerializedName(value = "max_cursor")
        public Long maxCursor;
        /**
         * hotsoonText is an extra string that only this page response maps; it is null when the
         * key is missing.
         */
        @SerializedName(value = "hotsoon_text")
        public String hotsoonText;
    }

    @Metadata
    final class SicilyV1PrivateSicilyResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        @SerializedName(value = "aweme_list")
        public List<SicilyStruct> awemeList;
        @SerializedName(value = "has_more")
        public MoreFlag hasMore;
        @SerializedName(value = "max_cursor")
        public Long maxCursor;
    }

    /**
     * cursor is an Integer here, matching the Integer cursor of sicilyV1SicilyCollection, unlike
     * the Long cursors of the other paged responses.
     */
    @Metadata
    final class CollectionResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        @SerializedName(value = "aweme_list")
        public List<SicilyStruct> awemeList;
        @SerializedName(value = "cursor")
        public Integer cursor;
        @SerializedName(value = "has_more")
        public MoreFlag hasMore;
    }

    /**
     * Adds no fields, so any outcome of a collect call can only be read from what the base
     * response holds.
     */
    @Metadata
    final class CollectResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
    }

    @Metadata
    final class DislikeItemResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
    }

    @Metadata
    final class CommitFollowUserResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        /**
         * followStatus decodes from follow_status into RelationStatus and is null when the key is
         * absent.
         */
        @SerializedName(value = "follow_status")
        public RelationStatus followStatus;
    }

    @Metadata
    final class CommitItemDiggResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
    }

    @Metadata
    final class CommentUpdatePermissionResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
    }

    @Metadata
    final class RemoveFollowerResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
    }

    @Metadata
    final class UserPrivateSettingsResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        @SerializedName(value = "block_list_settings")
        public PrivateListSettings blockListSettings;
    }

    @Metadata
    final class UserSettingsResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        /**
         * chatSet is a primitive int and reads 0 when chat_set is missing, so 0 cannot be told
         * apart from absent. followingFollowerPermission is boxed and stays null instead.
         */
        @SerializedName(value = "chat_set")
        public int chatSet;
        @SerializedName(value = "following_follower_permission")
        public Integer followingFollowerPermission;
    }

    @Metadata
    final class SicilyUserSetSettingsResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
    }

    @Metadata
    final class UserBlockResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
    }

    @Metadata
    final class CommitUserResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        /**
         * user decodes into a full UserStruct and is null when the key is missing.
         */
        @SerializedName(value = "user")
        public UserStruct user;
    }

    @Metadata
    final class EmptyBaseResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
    }

    @Metadata
    final class StatsResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
    }

    @Metadata
    final class CommentDeleteResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
    }

    @Metadata
    final class CommentDiggResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
    }

    @Metadata
    final class CommentTopSaveResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
    }

    @Metadata
    final class CommentPublishResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        /**
         * comment decodes into a full CommentStruct from the comment key, with its replies, labels
         * and author included.
         */
        @SerializedName(value = "comment")
        public CommentStruct comment;
    }

    @Metadata
    final class CommentListFirstResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        /**
         * comments holds one page. cursor, hasMore and total come from their own keys, and total
         * is not derived from the list size.
         */
        @SerializedName(value = "comments")
        public List<CommentStruct> comments;
        @SerializedName(value = "cursor")
        public Long cursor;
        @SerializedName(value = "has_more")
        public MoreFlag hasMore;
        @SerializedName(value = "total")
        public Long total;
        @SerializedName(value = "reply_style")
        public ReferenceType replyStyle;
        /**
         * newInsertIds is a single string, not a list, and it is stored exactly as the response
         * gives it.
         */
        @SerializedName(value = "new_insert_ids")
        public String newInsertIds;
        /**
         * hotsoonFilteredCount and hotsoonHasMore are kept apart from total and hasMore, and each
         * pair decodes from its own keys.
         */
        @SerializedName(value = "hotsoon_filtered_count")
        public Integer hotsoonFilteredCount;
        @SerializedName(value = "hotsoon_has_more")
        public MoreFlag hotsoonHasMore;
    }

    @Metadata
    final class CommentListReplyResponse extends com.ss.android.ugc.sicily.gateway.BaseResponse {
        /**
         * Holds the same page fields as the first-level list, without the reply style, insert ids
         * and hotsoon keys.
         */
        @SerializedName(value = "comments")
        public List<CommentStruct> comments;
        @SerializedName(value = "cursor")
        public Long cursor;
        @SerializedName(value = "has_more")
        public MoreFlag hasMore;
        @SerializedName(value = "total")
        public Long total;
    }

    /**
     * The comment to like or unlike, and how (digg_type 1 likes, 0 unlikes).
     */
    @Metadata
    final class CommentDiggBody {
        /**
         * All three fields are final and set once in the constructor, so a body cannot change
         * after it is built; a different request needs a new object.
         */
        public final String cid;
        public final String awemeId;
        /**
         * The constructor keeps any int passed as diggType without checking it against the two
         * values named above.
         */
        public final int diggType;

        public CommentDiggBody(String cid, String awemeId, int diggType) {
            this.cid = cid;
            this.awemeId = awemeId;
            this.diggType = diggType;
        }
    }

    /**
     * The comment to delete.
     */
    @Metadata
    final class CommentDeleteBody {
        /**
         * The constructor stores cid without checking it, so a null cid is kept as null.
         */
        public final String cid;

        public CommentDeleteBody(String cid) {
            this.cid = cid;
        }
    }

    /**
     * The comment to pin to the top of an item's comments or to unpin (op 1 pins, 0 unpins).
     */
    @Metadata
    final class CommentTopSaveBody {
        public final String awemeId;
        public final String commentId;
        /**
         * op is stored without a range check, so values other than 1 and 0 are kept as they are.
         */
        public final int op;

        public CommentTopSaveBody(String awemeId, String commentId, int op) {
            this.awemeId = awemeId;
            this.commentId = commentId;
            this.op = op;
        }
    }

    /**
     * Default arguments of the calls above: a set bit i of mask replaces argument i with null.
     */
    @Metadata
    final class DefaultImpls {
        /**
         * Each bit of mask blanks one argument in declaration order. For example, mask 5 has the 1
         * and 4 bits set, so userId and isAfterLogin go as null, while isColdStart, from and
         * needPv keep their values. The return type is the raw Call, so callers must cast to get
         * the typed response.
         */
        public static Call invokeSicilyV1UserProfileSelf$default(SicilyBffBasicClient client, String userId, Integer isColdStart, Integer isAfterLogin, Integer from, Boolean needPv, int mask, Object marker) {
            return client.sicilyV1UserProfileSelf((mask & 1) != 0 ? null : userId, (mask & 2) != 0 ? null : isColdStart, (mask & 4) != 0 ? null : isAfterLogin, (mask & 8) != 0 ? null : from, (mask & 16) != 0 ? null : needPv);
        }

        /**
         * Uses the same scheme, with the 16 bit blanking secUserId. Mask 17 (16 plus 1) sends
         * userId and secUserId as null and keeps isColdStart, isAfterLogin and from.
         */
        public static Call invokeSicilyV1UserProfileOther$default(SicilyBffBasicClient client, String userId, Integer isColdStart, Integer isAfterLogin, Integer from, String secUserId, int mask, Object marker) {
            return client.sicilyV1UserProfileOther((mask & 1) != 0 ? null : userId, (mask & 2) != 0 ? null : isColdStart, (mask & 4) != 0 ? null : isAfterLogin, (mask & 8) != 0 ? null : from, (mask & 16) != 0 ? null : secUserId);
        }

        /**
         * Mask 2 keeps awemeId and sends limit as null, while mask 3 sends both as null.
         */
        public static Call invokeSicilyV1SicilyDetail$default(SicilyBffBasicClient client, String awemeId, Integer limit, int mask, Object marker) {
            return client.sicilyV1SicilyDetail((mask & 1) != 0 ? null : awemeId, (mask & 2) != 0 ? null : limit);
        }

        /**
         * The ids string is passed through unchanged unless bit 1 is set. Nothing here splits or
         * checks the comma-separated list.
         */
        public static Call invokeSicilyV1MultiSicilyDetail$default(SicilyBffBasicClient client, String awemeIds, Integer limit, int mask, Object marker) {
            return client.sicilyV1MultiSicilyDetail((mask & 1) != 0 ? null : awemeIds, (mask & 2) != 0 ? null : limit);
        }

        /**
         * The six arguments use the bits 1 through 32. Mask 63 sends every query value as null,
         * and mask 0 passes all arguments through unchanged.
         */
        public static Call invokeSicilyV1ChallengeAweme$default(SicilyBffBasicClient client, String chId, Long cursor, Integer pullType, Integer count, String chName, Integer queryType, int mask, Object marker) {
            return client.sicilyV1ChallengeAweme((mask & 1) != 0 ? null : chId, (mask & 2) != 0 ? null : cursor, (mask & 4) != 0 ? null : pullType, (mask & 8) != 0 ? null : count, (mask & 16) != 0 ? null : chName, (mask & 32) != 0 ? null : queryType);
        }

        /**
         * Mask 6 (2 plus 4) sends cursor and count as null and keeps poiId and poiType.
         */
        public static Call invokeSicilyV1PoiAweme$default(SicilyBffBasicClient client, String poiId, Long cursor, Integer count, Integer poiType, int mask, Object marker) {
            return client.sicilyV1PoiAweme((mask & 1) != 0 ? null : poiId, (mask & 2) != 0 ? null : cursor, (mask & 4) != 0 ? null : count, (mask & 8) != 0 ? null : poiType);
        }

        /**
         * Mask 6 (2 plus 4) blanks both cursors and leaves userId and count set.
         */
        public static Call invokeSicilyV1SicilyFavorite$default(SicilyBffBasicClient client, String userId, Long maxCursor, Long minCursor, Integer count, int mask, Object marker) {
            return client.sicilyV1SicilyFavorite((mask & 1) != 0 ? null : userId, (mask & 2) != 0 ? null : maxCursor, (mask & 4) != 0 ? null : minCursor, (mask & 8) != 0 ? null : count);
        }

        /**
         * Only the 1 bit matters here, so any odd mask sends itemId as null and any even mask
         * keeps it.
         */
        public static Call invokeSicilyV1CommitDislikeItem$default(SicilyBffBasicClient client, String itemId, int mask, Object marker) {
            return client.sicilyV1CommitDislikeItem((mask & 1) != 0 ? null : itemId);
        }

        /**
         * Mask 2 keeps userId and sends type as null.
         */
        public static Call invokeSicilyV1CommitFollowUser$default(SicilyBffBasicClient client, String userId, Integer type, int mask, Object marker) {
            return client.sicilyV1CommitFollowUser((mask & 1) != 0 ? null : userId, (mask & 2) != 0 ? null : type);
        }

        /**
         * Mask 1 sends awemeId as null and keeps type; mask 3 sends both as null.
         */
        public static Call invokeSicilyV1CommitItemDigg$default(SicilyBffBasicClient client, String awemeId, Integer type, int mask, Object marker) {
            return client.sicilyV1CommitItemDigg((mask & 1) != 0 ? null : awemeId, (mask & 2) != 0 ? null : type);
        }

        /**
         * An odd mask sends needBlockList as null, and an even mask passes it through.
         */
        public static Call invokeSicilyV1UserPrivateSettings$default(SicilyBffBasicClient client, Boolean needBlockList, int mask, Object marker) {
            return client.sicilyV1UserPrivateSettings((mask & 1) != 0 ? null : needBlockList);
        }

        /**
         * The endpoint takes no arguments, so there is nothing for mask to blank and the call is
         * made as is.
         */
        public static Call invokeSicilyV1UserSettings$default(SicilyBffBasicClient client, int mask, Object marker) {
            return client.sicilyV1UserSettings();
        }

        public static Call invokeSicilyV1UserSetSettings$default(SicilyBffBasicClient client, String field, Integer value, int mask, Object marker) {
            // Mask 2 keeps field and sends value as null, and mask 1 does the reverse.
            return client.sicilyV1UserSetSettings((mask & 1) != 0 ? null : field, (mask & 2) != 0 ? null : value);
        }
    }
}
