/*
 * Gson fills the fields from the keys in their annotations, and the accessors read them back or
 * derive flags from them. Every status check goes through AwemeStatus and answers false when no
 * status block came, and the author-based accessors fall back to null or 0 when no author did. A
 * primitive field whose key is missing keeps false or 0. The request id and the share info are the
 * only fields with setters.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.ss.android.ugc.aweme.discover.model.HotSpotData;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.poi.model.PoiStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;
import java.util.List;

/**
 * One video (aweme) as the server sends it: its id, text, author and status, plus the request id
 * of the list it came in.
 */
public class Aweme implements Serializable {
    @SerializedName("aid")
    public String aid;

    @SerializedName("desc")
    public String desc;

    @SerializedName("author")
    public User author;

    /**
     * May be null; isDelete, isInReviewing, isProhibited, isSelfSee and isPrivate all return false
     * then.
     */
    @SerializedName("status")
    public AwemeStatus status;

    /**
     * A non-empty value is what FeedVideoCoverHelper.isRepost treats as a repost.
     */
    @SerializedName("repost_group_id")
    public String repostGroupId;

    /** The request id of the list the video came in; set by the client, not sent by the server. */
    public String requestId;

    @SerializedName("repost_user_id")
    public String repostUserId;

    /**
     * A non-empty value makes isForwardAweme true; repost and forward are tested through different
     * fields.
     */
    @SerializedName("from_group_id")
    public String fromGroupId;

    @SerializedName("from_user_id")
    public String fromUserId;

    /** The item's kind; 1801 is the hot spot ranking card. */
    @SerializedName("aweme_type")
    public int awemeType;

    @SerializedName("video")
    public VideoInfo2 video;

    /**
     * Only this list decides isImage; imageInfos below is a separate key that isImage never looks
     * at.
     */
    @SerializedName("images")
    public List<ImageInfo> images;

    @SerializedName("image_infos")
    public List<ImageInfo> imageInfos;

    @SerializedName("music")
    public Music music;

    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("share_info")
    public ShareInfo shareInfo;

    /**
     * Read only for presence, through isProductCard.
     */
    @SerializedName("product_card")
    public ProductCard productCard;

    @SerializedName("anchor_info")
    public AnchorInfo anchorInfo;

    @SerializedName("hot_list")
    public HotListStruct hotListStruct;

    @SerializedName("hot_spot_data")
    public HotSpotData cellHotSpotData;

    /**
     * The room key is held under this name; its presence alone makes isLive true.
     */
    @SerializedName("room")
    public LiveRoomStruct newLiveRoomData;

    @SerializedName("poi_info")
    public PoiStruct poiStruct;

    @SerializedName("mix_id")
    public String mixId;

    @SerializedName("series_id")
    public String seriesId;

    @SerializedName("folder_id")
    public String folderId;

    /**
     * These four flags stay false when their keys are absent.
     */
    @SerializedName("is_story")
    public boolean isStory;

    @SerializedName("is_meteor")
    public boolean isMeteor;

    @SerializedName("is_familiar")
    public boolean isFamiliar;

    @SerializedName("is_from_xigua")
    public boolean isAwemeFromXiGua;

    public String getAid() {
        return this.aid;
    }

    public String getDesc() {
        return this.desc;
    }

    public User getAuthor() {
        return this.author;
    }

    /**
     * Null when no author came; otherwise whatever the author's getUid returns.
     */
    public String getAuthorUid() {
        return this.author != null ? this.author.getUid() : null;
    }

    public AwemeStatus getStatus() {
        return this.status;
    }

    /** The viewer's follow status toward the author (1 following, 2 mutual). */
    public int getFollowStatus() {
        // 0 when no author came, which reads as neither following nor mutual.
        return this.author != null ? this.author.getFollowStatus() : 0;
    }

    public boolean isDelete() {
        return this.status != null && this.status.isDelete();
    }

    public boolean isInReviewing() {
        return this.status != null && this.status.isInReviewing();
    }

    public boolean isProhibited() {
        return this.status != null && this.status.isProhibited();
    }

    public boolean isSelfSee() {
        return this.status != null && this.status.isSelfSee();
    }

    /** Whether the video carries a review state for its viewer: prohibited or seen only by its author. */
    public boolean shouldShowReviewStatus() {
        // Deleted or in-review items don't count here; only the two flags named.
        return isProhibited() || isSelfSee();
    }

    /** Private status 1 is the author-only video. */
    public boolean isPrivate() {
        // A friends-only status of 2 gives false, as does 0.
        return this.status != null && this.status.getPrivateStatus() == 1;
    }

    public String getRepostGroupId() {
        return this.repostGroupId;
    }

    /**
     * Null until something calls setRequestId; a null passed to FeedLogHelper.getLogPb gives "".
     */
    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRepostFromUserId() {
        return this.repostUserId;
    }

    public String getFromGroupId() {
        return this.fromGroupId;
    }

    public String getFromUserId() {
        return this.fromUserId;
    }

    /** A forward carries the group it was forwarded from. */
    public boolean isForwardAweme() {
        // Empty and null give false alike.
        return this.fromGroupId != null && !this.fromGroupId.isEmpty();
    }

    public int getAwemeType() {
        return this.awemeType;
    }

    /**
     * Null when no video key came; FeedVideoCoverHelper.getVideoInfo returns it unchanged.
     */
    public VideoInfo2 getVideo() {
        return this.video;
    }

    /**
     * A null or empty list gives false.
     */
    public boolean isImage() {
        return this.images != null && !this.images.isEmpty();
    }

    public List<ImageInfo> getImageInfos() {
        return this.imageInfos;
    }

    public Music getMusic() {
        return this.music;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public ShareInfo getShareInfo() {
        return this.shareInfo;
    }

    /**
     * Replaces the parsed share info; getShareInfo returns whatever was set last.
     */
    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public boolean isProductCard() {
        return this.productCard != null;
    }

    public AnchorInfo getAnchorInfo() {
        return this.anchorInfo;
    }

    public HotListStruct getHotListStruct() {
        return this.hotListStruct;
    }

    public HotSpotData getCellHotSpotData() {
        return this.cellHotSpotData;
    }

    public boolean isHotSpotRankCard() {
        // An item without aweme_type parses to 0 and so is never this card.
        return this.awemeType == 1801;
    }

    public LiveRoomStruct getNewLiveRoomData() {
        return this.newLiveRoomData;
    }

    /** An item that carries a live room is a live. */
    public boolean isLive() {
        // The other fields play no part in this check.
        return this.newLiveRoomData != null;
    }

    public PoiStruct getPoiStruct() {
        return this.poiStruct;
    }

    public String getMixId() {
        return this.mixId;
    }

    public String getSeriesId() {
        return this.seriesId;
    }

    public String getFolderId() {
        return this.folderId;
    }

    public boolean isStory() {
        return this.isStory;
    }

    public boolean isMeteor() {
        return this.isMeteor;
    }

    public boolean isFamiliar() {
        return this.isFamiliar;
    }

    public boolean isAwemeFromXiGua() {
        return this.isAwemeFromXiGua;
    }
}
