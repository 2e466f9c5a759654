/*
 * Holds one user's server record, which Gson fills from the JSON keys in the annotations, with
 * getters and setters for the code that shows or updates the user. The class keeps no invariants:
 * setters store any value as given, and nothing ties one field to another. requestId has no
 * SerializedName, so Gson matches it by its field name, and callers set it through setRequestId.
 */
package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * A user as the server describes one: who they are, how they are shown, and how they and the
 * signed-in user follow each other.
 */
public class User implements Serializable {
    @SerializedName("uid")
    public String uid;
    @SerializedName("sec_uid")
    public String secUid;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("remark_name")
    public String remarkName;
    @SerializedName("avatar_thumb")
    public UrlModel avatarThumb;
    /**
     * The signed-in user's follow relation to this user, as the server codes it; setFollowStatus
     * overwrites it locally with no check on the value.
     */
    @SerializedName("follow_status")
    public int followStatus;
    @SerializedName("commerce_user_level")
    public int commerceUserLevel;
    /**
     * Kept apart from followStatus: updating one leaves the other as it was, so a caller changing
     * the relation must set each it means to change.
     */
    @SerializedName("follower_status")
    public int followerStatus;
    @SerializedName("follower_request_status")
    public int followerReqStatus;
    @SerializedName("avatar_medium")
    public UrlModel avatarMedium;
    @SerializedName("avatar_larger")
    public UrlModel avatarLarger;
    @SerializedName("weibo_verify")
    public String weiboVerify;
    @SerializedName("enterprise_verify_reason")
    public String enterpriseVerifyReason;
    @SerializedName("custom_verify")
    public String customVerify;
    /**
     * A missing secret key leaves this false, because the new User starts with Java's defaults
     * before Gson fills it.
     */
    @SerializedName("secret")
    public boolean secret;
    @SerializedName("is_phone_binded")
    public boolean phoneBinded;
    /**
     * Counts are plain ints: a missing key leaves 0, so a zero here cannot tell an absent count
     * from a real one.
     */
    @SerializedName("friend_count")
    public int friendCount;
    @SerializedName("follower_count")
    public int followerCount;
    @SerializedName("user_not_show")
    public int userNotShow;
    /**
     * The age band the account was registered in; minors' bands drive the IM safety prompts.
     */
    @SerializedName("age_stage")
    public long ageStage;
    /**
     * The account's child mode (0 for none), sent as ftc_child_mode with the compliance query.
     */
    @SerializedName("user_mode")
    public int userMode;
    /**
     * A String, unlike the numeric counts, so any leading zeros the server sends are kept as
     * given.
     */
    @SerializedName("short_id")
    public String shortId;
    @SerializedName("user_period")
    public int userPeriod;
    @SerializedName("show_image_bubble")
    public boolean showImageBubble;
    @SerializedName("wx_tag")
    public int wxTag;
    @SerializedName("is_star")
    public boolean isStar;
    /** The request id of the list response the user came in. */
    public String requestId;

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isStar() {
        return this.isStar;
    }

    public String getSecUid() {
        return this.secUid;
    }

    public void setSecUid(String secUid) {
        this.secUid = secUid;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRemarkName() {
        return this.remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public UrlModel getAvatarThumb() {
        return this.avatarThumb;
    }

    public void setAvatarThumb(UrlModel avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public int getFollowStatus() {
        return this.followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getFollowerStatus() {
        return this.followerStatus;
    }

    /**
     * followerReqStatus has no setter here; it changes only through the public field or a fresh
     * parse.
     */
    public int getFollowerReqStatus() {
        return this.followerReqStatus;
    }

    /**
     * Overwrites only followerStatus; followStatus and followerReqStatus are left as they are.
     */
    public void setFollowerStatus(int followerStatus) {
        this.followerStatus = followerStatus;
    }

    public UrlModel getAvatarMedium() {
        return this.avatarMedium;
    }

    public UrlModel getAvatarLarger() {
        return this.avatarLarger;
    }

    public String getWeiboVerify() {
        return this.weiboVerify;
    }

    public void setWeiboVerify(String weiboVerify) {
        this.weiboVerify = weiboVerify;
    }

    public String getEnterpriseVerifyReason() {
        return this.enterpriseVerifyReason;
    }

    public void setEnterpriseVerifyReason(String enterpriseVerifyReason) {
        this.enterpriseVerifyReason = enterpriseVerifyReason;
    }

    public String getCustomVerify() {
        return this.customVerify;
    }

    public boolean isSecret() {
        return this.secret;
    }

    public boolean isPhoneBinded() {
        return this.phoneBinded;
    }

    public int getCommerceUserLevel() {
        return this.commerceUserLevel;
    }

    public int getFriendCount() {
        return this.friendCount;
    }

    public int getFollowerCount() {
        return this.followerCount;
    }

    public int getUserNotShow() {
        return this.userNotShow;
    }

    /**
     * Returns the stored long; narrowing it to int in a caller would lose values outside the int
     * range.
     */
    public long getAgeStage() {
        return this.ageStage;
    }

    public String getShortId() {
        return this.shortId;
    }

    /**
     * Returns the stored mode as is, 0 when the user_mode key was absent.
     */
    public int getUserMode() {
        return this.userMode;
    }

    public int getUserPeriod() {
        return this.userPeriod;
    }

    public boolean isShowImageBubble() {
        return this.showImageBubble;
    }

    public int getWxTag() {
        return this.wxTag;
    }

    /**
     * The only setter for requestId; no getter is defined, so readers use the public field.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
