/*
 * Carries one user's profile as Gson fills it from an API response. Each public field is bound to
 * the JSON key in its SerializedName, so the key, not the Java name, decides what is read. The
 * getters and setters read and write those fields directly, with no checks, conversions or copies.
 * To cross into a Parcel, the whole object and its nested structs go through Java serialization in
 * writeToParcel, and CREATOR reads it back the same way, so the two must stay paired.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * A user as the API returns it. Every field is optional and stays null (0 for gender) when the
 * response leaves it out. The parcel form is the serialized object, so every field type is
 * Serializable.
 */
@Metadata
public final class UserStruct implements Parcelable, Serializable {
    /**
     * Undoes writeToParcel: readSerializable builds a new UserStruct and new copies of every
     * nested struct, so receiver and sender never share objects. The cast throws
     * ClassCastException if that parcel position holds another Serializable. No serialVersionUID
     * is declared, so Java serialization derives one from the class's members. Bytes written by a
     * build of this class with different fields then fail to read.
     */
    public static final Parcelable.Creator<UserStruct> CREATOR = new Parcelable.Creator<UserStruct>() {
        @Override
        public UserStruct createFromParcel(Parcel parcel) {
            return (UserStruct) parcel.readSerializable();
        }

        @Override
        public UserStruct[] newArray(int size) {
            // Returns an array of the given length with every slot null; Parcel calls it when it
            // reads arrays of this type, and a size of 0 gives an empty array.
            return new UserStruct[size];
        }
    };

    /**
     * Gson's String adapter also accepts a JSON number for this key and keeps its digits as text.
     * A numeric uid therefore does not fail parsing and loses no precision.
     */
    @SerializedName("uid")
    public String uid;
    @SerializedName("short_id")
    public String shortId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("signature")
    public String signature;
    /**
     * Each avatar size has its own key and UrlStruct. Nothing here falls back from one size to
     * another, so a missing avatar_larger stays null even when avatar_thumb is present.
     */
    @SerializedName("avatar_larger")
    public UrlStruct avatarLarger;
    @SerializedName("avatar_thumb")
    public UrlStruct avatarThumb;
    @SerializedName("avatar_medium")
    public UrlStruct avatarMedium;
    /**
     * Boxed, so a JSON null and a missing key both leave this null rather than false.
     */
    @SerializedName("is_verified")
    public Boolean isVerified;
    @SerializedName("follow_status")
    public RelationStatus followStatus;
    /**
     * The counts are Integer. A JSON value above 2147483647, or one with a fraction such as 1.5,
     * makes Gson throw JsonSyntaxException, and the whole user fails to parse. totalFavorited is a
     * Long and takes values up to 9223372036854775807.
     */
    @SerializedName("aweme_count")
    public Integer awemeCount;
    @SerializedName("following_count")
    public Integer followingCount;
    @SerializedName("follower_count")
    public Integer followerCount;
    @SerializedName("friend_count")
    public Integer friendCount;
    @SerializedName("favoriting_count")
    public Integer favoritingCount;
    @SerializedName("total_favorited")
    public Long totalFavorited;
    /**
     * is_block and is_blocked are separate keys held in separate fields. isBlock() and isBlocked()
     * read them apart, and setting one leaves the other as it was.
     */
    @SerializedName("is_block")
    public Boolean isBlock;
    @SerializedName("location")
    public String location;
    /**
     * Only records the flag: the getters for location and ipLocation return those values whatever
     * this holds.
     */
    @SerializedName("hide_location")
    public Boolean hideLocation;
    @SerializedName("weibo_verify")
    public String weiboVerify;
    @SerializedName("custom_verify")
    public String customVerify;
    @SerializedName("unique_id")
    public String uniqueId;
    @SerializedName("is_binded_weibo")
    public Boolean isBindedWeibo;
    @SerializedName("weibo_name")
    public String weiboName;
    @SerializedName("weibo_schema")
    public String weiboSchema;
    @SerializedName("weibo_url")
    public String weiboUrl;
    @SerializedName("verify_info")
    public String verifyInfo;
    /**
     * This and every other nested struct is serialized along with the user. A value whose class is
     * not Serializable makes writeToParcel throw a RuntimeException from Parcel. A null field is
     * written as null and read back as null.
     */
    @SerializedName("share_info")
    public ShareStruct shareInfo;
    @SerializedName("region")
    public String region;
    @SerializedName("sync_to_toutiao")
    public Integer syncToToutiao;
    @SerializedName("secret")
    public Integer secret;
    @SerializedName("show_image_bubble")
    public Boolean showImageBubble;
    @SerializedName("video_icon")
    public UrlStruct videoIcon;
    @SerializedName("user_deleted")
    public Boolean userDeleted;
    @SerializedName("is_gov_media_vip")
    public Boolean isGovMediaVip;
    @SerializedName("dongtai_count")
    public Integer dongtaiCount;
    @SerializedName("status")
    public Integer status;
    @SerializedName("with_new_goods")
    public Boolean withNewGoods;
    @SerializedName("language")
    public String language;
    @SerializedName("remark_name")
    public String remarkName;
    @SerializedName("avatar_168x168")
    public UrlStruct avatar168x168;
    @SerializedName("avatar_300x300")
    public UrlStruct avatar300x300;
    @SerializedName("relation_label")
    public RelationDynamicLableStruct relationLabel;
    @SerializedName("sec_uid")
    public String secUid;
    @SerializedName("birthday_hide_level")
    public Integer birthdayHideLevel;
    @SerializedName("realname_verify_status")
    public Integer realnameVerifyStatus;
    @SerializedName("comment_setting")
    public Integer commentSetting;
    @SerializedName("duet_setting")
    public Integer duetSetting;
    @SerializedName("download_setting")
    public Integer downloadSetting;
    @SerializedName("recommend_reason_relation")
    public String recommendReasonRelation;
    /**
     * The one primitive field. A missing key leaves 0, and so does a JSON null, because Gson does
     * not assign null to a primitive. A 0 sent by the server therefore looks the same as no value,
     * while every other numeric field shows absence as null.
     */
    @SerializedName("gender")
    public int gender;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("constellation")
    public Integer constellation;
    @SerializedName("hide_search")
    public Boolean hideSearch;
    @SerializedName("need_recommend")
    public Boolean needRecommend;
    @SerializedName("live_verify")
    public Integer liveVerify;
    @SerializedName("authority_status")
    public Integer authorityStatus;
    @SerializedName("shield_follow_notice")
    public Integer shieldFollowNotice;
    @SerializedName("shield_digg_notice")
    public Integer shieldDiggNotice;
    @SerializedName("shield_comment_notice")
    public Integer shieldCommentNotice;
    @SerializedName("school_name")
    public String schoolName;
    @SerializedName("school_poi_id")
    public String schoolPoiId;
    @SerializedName("school_type")
    public Integer schoolType;
    @SerializedName("verification_type")
    public Integer verificationType;
    @SerializedName("enterprise_verify_reason")
    public String enterpriseVerifyReason;
    @SerializedName("has_orders")
    public Boolean hasOrders;
    /**
     * uniqueIdModifyTime and the other time fields are Long values kept as received; no unit
     * conversion or time zone handling happens in this class.
     */
    @SerializedName("unique_id_modify_time")
    public Long uniqueIdModifyTime;
    @SerializedName("is_phone_binded")
    public Boolean isPhoneBinded;
    @SerializedName("accept_private_policy")
    public Boolean acceptPrivatePolicy;
    @SerializedName("has_email")
    public Boolean hasEmail;
    @SerializedName("register_time")
    public Long registerTime;
    @SerializedName("neiguang_shield")
    public Integer neiguangShield;
    @SerializedName("is_flowcard_member")
    public Boolean isFlowcardMember;
    @SerializedName("country")
    public String country;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("iso_country_code")
    public String isoCountryCode;
    @SerializedName("district")
    public String district;
    @SerializedName("education")
    public Integer education;
    @SerializedName("can_modify_school_info")
    public Boolean canModifySchoolInfo;
    @SerializedName("school_visible")
    public Integer schoolVisible;
    @SerializedName("user_mode")
    public Integer userMode;
    @SerializedName("force_private_account")
    public Boolean forcePrivateAccount;
    @SerializedName("is_minor")
    public Boolean isMinor;
    @SerializedName("is_email_verified")
    public Boolean isEmailVerified;
    @SerializedName("bind_phone")
    public String bindPhone;
    @SerializedName("email")
    public String email;
    @SerializedName("create_time")
    public Long createTime;
    @SerializedName("avatar_uri")
    public String avatarUri;
    @SerializedName("follower_status")
    public Integer followerStatus;
    @SerializedName("follower_request_status")
    public Integer followerRequestStatus;
    @SerializedName("user_rate")
    public Integer userRate;
    @SerializedName("download_prompt_ts")
    public Long downloadPromptTs;
    @SerializedName("react_setting")
    public Integer reactSetting;
    @SerializedName("college_name")
    public String collegeName;
    /**
     * The Java name repeats the JSON key, while the other fields use camel case. Gson goes by the
     * SerializedName value in both cases, so renaming this field or its accessors would not change
     * the key it reads.
     */
    @SerializedName("video_icon_virtual_URI")
    public String video_icon_virtual_URI;
    @SerializedName("share_qrcode_uri")
    public String shareQrcodeUri;
    @SerializedName("cv_level")
    public String cvLevel;
    @SerializedName("is_blocked")
    public Boolean isBlocked;
    @SerializedName("hide_following_follower_list")
    public Integer hideFollowingFollowerList;
    @SerializedName("general_permission")
    public PermissionStruct generalPermission;
    @SerializedName("avatar_auditing")
    public Integer avatarAuditing;
    @SerializedName("punish_remind_info")
    public PunishRemindInfo punishRemindInfo;
    @SerializedName("ip_location")
    public String ipLocation;

    /**
     * Like every accessor below, reads or writes the field directly with no null, range or format
     * check. The fields are public, so other code can also change them without calling these
     * methods.
     */
    public final String getUid() {
        return this.uid;
    }

    /**
     * Accepts null, which clears the value.
     */
    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final String getShortId() {
        return this.shortId;
    }

    public final void setShortId(String shortId) {
        this.shortId = shortId;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Returns the stored UrlStruct itself, not a copy. Changes a caller makes to it show up in
     * this user and in any parcel written afterwards.
     */
    public final UrlStruct getAvatarLarger() {
        return this.avatarLarger;
    }

    /**
     * Keeps the caller's object by reference, so later changes the caller makes to it change this
     * user too.
     */
    public final void setAvatarLarger(UrlStruct avatarLarger) {
        this.avatarLarger = avatarLarger;
    }

    public final UrlStruct getAvatarThumb() {
        return this.avatarThumb;
    }

    public final void setAvatarThumb(UrlStruct avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public final UrlStruct getAvatarMedium() {
        return this.avatarMedium;
    }

    public final void setAvatarMedium(UrlStruct avatarMedium) {
        this.avatarMedium = avatarMedium;
    }

    /**
     * Returns Boolean, not boolean. Unboxing it directly, as in if (user.isVerified()), throws
     * NullPointerException when the key was missing, while Boolean.TRUE.equals(user.isVerified())
     * treats missing as false.
     */
    public final Boolean isVerified() {
        return this.isVerified;
    }

    /**
     * The setter drops the is prefix while the getter keeps it; both work on the same isVerified
     * field.
     */
    public final void setVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }

    public final RelationStatus getFollowStatus() {
        return this.followStatus;
    }

    public final void setFollowStatus(RelationStatus followStatus) {
        this.followStatus = followStatus;
    }

    /**
     * Null when absent. Code that adds or compares counts must check for null first, since
     * unboxing null throws NullPointerException.
     */
    public final Integer getAwemeCount() {
        return this.awemeCount;
    }

    public final void setAwemeCount(Integer awemeCount) {
        this.awemeCount = awemeCount;
    }

    public final Integer getFollowingCount() {
        return this.followingCount;
    }

    public final void setFollowingCount(Integer followingCount) {
        this.followingCount = followingCount;
    }

    public final Integer getFollowerCount() {
        return this.followerCount;
    }

    public final void setFollowerCount(Integer followerCount) {
        this.followerCount = followerCount;
    }

    /**
     * friendCount changes only through deserialization or a direct write to its public field.
     */
    public final Integer getFriendCount() {
        return this.friendCount;
    }

    public final Integer getFavoritingCount() {
        return this.favoritingCount;
    }

    public final void setFavoritingCount(Integer favoritingCount) {
        this.favoritingCount = favoritingCount;
    }

    /**
     * Long, so storing it in an int narrows it. Under a plain cast, 3000000000 becomes 3000000000
     * − 4294967296 = −1294967296.
     */
    public final Long getTotalFavorited() {
        return this.totalFavorited;
    }

    public final void setTotalFavorited(Long totalFavorited) {
        this.totalFavorited = totalFavorited;
    }

    public final Boolean isBlock() {
        return this.isBlock;
    }

    public final void setBlock(Boolean isBlock) {
        this.isBlock = isBlock;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final Boolean getHideLocation() {
        return this.hideLocation;
    }

    public final void setHideLocation(Boolean hideLocation) {
        this.hideLocation = hideLocation;
    }

    public final String getWeiboVerify() {
        return this.weiboVerify;
    }

    public final void setWeiboVerify(String weiboVerify) {
        this.weiboVerify = weiboVerify;
    }

    public final String getCustomVerify() {
        return this.customVerify;
    }

    public final void setCustomVerify(String customVerify) {
        this.customVerify = customVerify;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public final Boolean isBindedWeibo() {
        return this.isBindedWeibo;
    }

    public final void setBindedWeibo(Boolean isBindedWeibo) {
        this.isBindedWeibo = isBindedWeibo;
    }

    public final String getWeiboName() {
        return this.weiboName;
    }

    public final void setWeiboName(String weiboName) {
        this.weiboName = weiboName;
    }

    public final String getWeiboSchema() {
        return this.weiboSchema;
    }

    public final void setWeiboSchema(String weiboSchema) {
        this.weiboSchema = weiboSchema;
    }

    public final String getWeiboUrl() {
        return this.weiboUrl;
    }

    public final void setWeiboUrl(String weiboUrl) {
        this.weiboUrl = weiboUrl;
    }

    public final String getVerifyInfo() {
        return this.verifyInfo;
    }

    public final void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    public final ShareStruct getShareInfo() {
        return this.shareInfo;
    }

    public final void setShareInfo(ShareStruct shareInfo) {
        this.shareInfo = shareInfo;
    }

    public final String getRegion() {
        return this.region;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final Integer getSyncToToutiao() {
        return this.syncToToutiao;
    }

    public final void setSyncToToutiao(Integer syncToToutiao) {
        this.syncToToutiao = syncToToutiao;
    }

    public final Integer getSecret() {
        return this.secret;
    }

    public final void setSecret(Integer secret) {
        this.secret = secret;
    }

    public final Boolean getShowImageBubble() {
        return this.showImageBubble;
    }

    public final void setShowImageBubble(Boolean showImageBubble) {
        this.showImageBubble = showImageBubble;
    }

    public final UrlStruct getVideoIcon() {
        return this.videoIcon;
    }

    public final void setVideoIcon(UrlStruct videoIcon) {
        this.videoIcon = videoIcon;
    }

    /**
     * A user marked deleted keeps every other field as received; nothing here clears them.
     */
    public final Boolean getUserDeleted() {
        return this.userDeleted;
    }

    public final void setUserDeleted(Boolean userDeleted) {
        this.userDeleted = userDeleted;
    }

    public final Boolean isGovMediaVip() {
        return this.isGovMediaVip;
    }

    public final void setGovMediaVip(Boolean isGovMediaVip) {
        this.isGovMediaVip = isGovMediaVip;
    }

    public final Integer getDongtaiCount() {
        return this.dongtaiCount;
    }

    public final void setDongtaiCount(Integer dongtaiCount) {
        this.dongtaiCount = dongtaiCount;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final Boolean getWithNewGoods() {
        return this.withNewGoods;
    }

    public final void setWithNewGoods(Boolean withNewGoods) {
        this.withNewGoods = withNewGoods;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final String getRemarkName() {
        return this.remarkName;
    }

    public final void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public final UrlStruct getAvatar168x168() {
        return this.avatar168x168;
    }

    public final void setAvatar168x168(UrlStruct avatar168x168) {
        this.avatar168x168 = avatar168x168;
    }

    public final UrlStruct getAvatar300x300() {
        return this.avatar300x300;
    }

    public final void setAvatar300x300(UrlStruct avatar300x300) {
        this.avatar300x300 = avatar300x300;
    }

    public final RelationDynamicLableStruct getRelationLabel() {
        return this.relationLabel;
    }

    public final void setRelationLabel(RelationDynamicLableStruct relationLabel) {
        this.relationLabel = relationLabel;
    }

    public final String getSecUid() {
        return this.secUid;
    }

    /**
     * Changes only secUid. uid, shortId and uniqueId are separate fields and are not updated with
     * it.
     */
    public final void setSecUid(String secUid) {
        this.secUid = secUid;
    }

    public final Integer getBirthdayHideLevel() {
        return this.birthdayHideLevel;
    }

    public final void setBirthdayHideLevel(Integer birthdayHideLevel) {
        this.birthdayHideLevel = birthdayHideLevel;
    }

    public final Integer getRealnameVerifyStatus() {
        return this.realnameVerifyStatus;
    }

    public final void setRealnameVerifyStatus(Integer realnameVerifyStatus) {
        this.realnameVerifyStatus = realnameVerifyStatus;
    }

    public final Integer getCommentSetting() {
        return this.commentSetting;
    }

    public final void setCommentSetting(Integer commentSetting) {
        this.commentSetting = commentSetting;
    }

    public final Integer getDuetSetting() {
        return this.duetSetting;
    }

    public final void setDuetSetting(Integer duetSetting) {
        this.duetSetting = duetSetting;
    }

    public final Integer getDownloadSetting() {
        return this.downloadSetting;
    }

    public final void setDownloadSetting(Integer downloadSetting) {
        this.downloadSetting = downloadSetting;
    }

    public final String getRecommendReasonRelation() {
        return this.recommendReasonRelation;
    }

    public final void setRecommendReasonRelation(String recommendReasonRelation) {
        this.recommendReasonRelation = recommendReasonRelation;
    }

    /**
     * Never null, unlike the other numbers: 0 comes back both when the server sent 0 and when it
     * sent nothing.
     */
    public final int getGender() {
        return this.gender;
    }

    /**
     * Takes a primitive int, so the value can be set to 0 but never cleared back to absent.
     */
    public final void setGender(int gender) {
        this.gender = gender;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public final Integer getConstellation() {
        return this.constellation;
    }

    public final void setConstellation(Integer constellation) {
        this.constellation = constellation;
    }

    public final Boolean getHideSearch() {
        return this.hideSearch;
    }

    public final void setHideSearch(Boolean hideSearch) {
        this.hideSearch = hideSearch;
    }

    public final Boolean getNeedRecommend() {
        return this.needRecommend;
    }

    public final void setNeedRecommend(Boolean needRecommend) {
        this.needRecommend = needRecommend;
    }

    public final Integer getLiveVerify() {
        return this.liveVerify;
    }

    public final void setLiveVerify(Integer liveVerify) {
        this.liveVerify = liveVerify;
    }

    public final Integer getAuthorityStatus() {
        return this.authorityStatus;
    }

    public final void setAuthorityStatus(Integer authorityStatus) {
        this.authorityStatus = authorityStatus;
    }

    public final Integer getShieldFollowNotice() {
        return this.shieldFollowNotice;
    }

    public final void setShieldFollowNotice(Integer shieldFollowNotice) {
        this.shieldFollowNotice = shieldFollowNotice;
    }

    public final Integer getShieldDiggNotice() {
        return this.shieldDiggNotice;
    }

    public final void setShieldDiggNotice(Integer shieldDiggNotice) {
        this.shieldDiggNotice = shieldDiggNotice;
    }

    public final Integer getShieldCommentNotice() {
        return this.shieldCommentNotice;
    }

    public final void setShieldCommentNotice(Integer shieldCommentNotice) {
        this.shieldCommentNotice = shieldCommentNotice;
    }

    public final String getSchoolName() {
        return this.schoolName;
    }

    public final void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public final String getSchoolPoiId() {
        return this.schoolPoiId;
    }

    public final void setSchoolPoiId(String schoolPoiId) {
        this.schoolPoiId = schoolPoiId;
    }

    public final Integer getSchoolType() {
        return this.schoolType;
    }

    public final void setSchoolType(Integer schoolType) {
        this.schoolType = schoolType;
    }

    public final Integer getVerificationType() {
        return this.verificationType;
    }

    public final void setVerificationType(Integer verificationType) {
        this.verificationType = verificationType;
    }

    public final String getEnterpriseVerifyReason() {
        return this.enterpriseVerifyReason;
    }

    public final void setEnterpriseVerifyReason(String enterpriseVerifyReason) {
        this.enterpriseVerifyReason = enterpriseVerifyReason;
    }

    public final Boolean getHasOrders() {
        return this.hasOrders;
    }

    public final void setHasOrders(Boolean hasOrders) {
        this.hasOrders = hasOrders;
    }

    public final Long getUniqueIdModifyTime() {
        return this.uniqueIdModifyTime;
    }

    public final void setUniqueIdModifyTime(Long uniqueIdModifyTime) {
        this.uniqueIdModifyTime = uniqueIdModifyTime;
    }

    public final Boolean isPhoneBinded() {
        return this.isPhoneBinded;
    }

    public final void setPhoneBinded(Boolean isPhoneBinded) {
        this.isPhoneBinded = isPhoneBinded;
    }

    public final Boolean getAcceptPrivatePolicy() {
        return this.acceptPrivatePolicy;
    }

    public final void setAcceptPrivatePolicy(Boolean acceptPrivatePolicy) {
        this.acceptPrivatePolicy = acceptPrivatePolicy;
    }

    public final Boolean getHasEmail() {
        return this.hasEmail;
    }

    public final void setHasEmail(Boolean hasEmail) {
        this.hasEmail = hasEmail;
    }

    public final Long getRegisterTime() {
        return this.registerTime;
    }

    public final void setRegisterTime(Long registerTime) {
        this.registerTime = registerTime;
    }

    public final Integer getNeiguangShield() {
        return this.neiguangShield;
    }

    public final void setNeiguangShield(Integer neiguangShield) {
        this.neiguangShield = neiguangShield;
    }

    public final Boolean isFlowcardMember() {
        return this.isFlowcardMember;
    }

    public final void setFlowcardMember(Boolean isFlowcardMember) {
        this.isFlowcardMember = isFlowcardMember;
    }

    /**
     * country, province, city, district and isoCountryCode are independent strings. Nothing here
     * derives one from another, so isoCountryCode can be null while country is set.
     */
    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getIsoCountryCode() {
        return this.isoCountryCode;
    }

    public final void setIsoCountryCode(String isoCountryCode) {
        this.isoCountryCode = isoCountryCode;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    public final Integer getEducation() {
        return this.education;
    }

    public final void setEducation(Integer education) {
        this.education = education;
    }

    public final Boolean getCanModifySchoolInfo() {
        return this.canModifySchoolInfo;
    }

    public final void setCanModifySchoolInfo(Boolean canModifySchoolInfo) {
        this.canModifySchoolInfo = canModifySchoolInfo;
    }

    public final Integer getSchoolVisible() {
        return this.schoolVisible;
    }

    public final void setSchoolVisible(Integer schoolVisible) {
        this.schoolVisible = schoolVisible;
    }

    public final Integer getUserMode() {
        return this.userMode;
    }

    public final void setUserMode(Integer userMode) {
        this.userMode = userMode;
    }

    public final Boolean getForcePrivateAccount() {
        return this.forcePrivateAccount;
    }

    public final void setForcePrivateAccount(Boolean forcePrivateAccount) {
        this.forcePrivateAccount = forcePrivateAccount;
    }

    /**
     * Has three states: TRUE, FALSE, and null when the key was absent. A caller that wants null
     * treated as false must do so itself.
     */
    public final Boolean isMinor() {
        return this.isMinor;
    }

    public final void setMinor(Boolean isMinor) {
        this.isMinor = isMinor;
    }

    public final Boolean isEmailVerified() {
        return this.isEmailVerified;
    }

    public final void setEmailVerified(Boolean isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
    }

    public final String getBindPhone() {
        return this.bindPhone;
    }

    public final void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    /**
     * create_time and register_time fill separate fields; nothing here compares them or copies one
     * into the other.
     */
    public final Long getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public final String getAvatarUri() {
        return this.avatarUri;
    }

    public final void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public final Integer getFollowerStatus() {
        return this.followerStatus;
    }

    public final void setFollowerStatus(Integer followerStatus) {
        this.followerStatus = followerStatus;
    }

    public final Integer getFollowerRequestStatus() {
        return this.followerRequestStatus;
    }

    public final void setFollowerRequestStatus(Integer followerRequestStatus) {
        this.followerRequestStatus = followerRequestStatus;
    }

    public final Integer getUserRate() {
        return this.userRate;
    }

    public final void setUserRate(Integer userRate) {
        this.userRate = userRate;
    }

    public final Long getDownloadPromptTs() {
        return this.downloadPromptTs;
    }

    public final void setDownloadPromptTs(Long downloadPromptTs) {
        this.downloadPromptTs = downloadPromptTs;
    }

    public final Integer getReactSetting() {
        return this.reactSetting;
    }

    public final void setReactSetting(Integer reactSetting) {
        this.reactSetting = reactSetting;
    }

    public final String getCollegeName() {
        return this.collegeName;
    }

    public final void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }

    public final String getVideo_icon_virtual_URI() {
        return this.video_icon_virtual_URI;
    }

    public final void setVideo_icon_virtual_URI(String video_icon_virtual_URI) {
        this.video_icon_virtual_URI = video_icon_virtual_URI;
    }

    public final String getShareQrcodeUri() {
        return this.shareQrcodeUri;
    }

    public final void setShareQrcodeUri(String shareQrcodeUri) {
        this.shareQrcodeUri = shareQrcodeUri;
    }

    public final String getCvLevel() {
        return this.cvLevel;
    }

    public final void setCvLevel(String cvLevel) {
        this.cvLevel = cvLevel;
    }

    /**
     * Returns null when only is_block was sent, since that key fills isBlock instead.
     */
    public final Boolean isBlocked() {
        return this.isBlocked;
    }

    public final void setBlocked(Boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public final Integer getHideFollowingFollowerList() {
        return this.hideFollowingFollowerList;
    }

    public final void setHideFollowingFollowerList(Integer hideFollowingFollowerList) {
        this.hideFollowingFollowerList = hideFollowingFollowerList;
    }

    /**
     * Returns the stored PermissionStruct by reference, like the other nested-struct getters, so
     * edits to it change this user.
     */
    public final PermissionStruct getGeneralPermission() {
        return this.generalPermission;
    }

    public final void setGeneralPermission(PermissionStruct generalPermission) {
        this.generalPermission = generalPermission;
    }

    public final Integer getAvatarAuditing() {
        return this.avatarAuditing;
    }

    public final void setAvatarAuditing(Integer avatarAuditing) {
        this.avatarAuditing = avatarAuditing;
    }

    public final PunishRemindInfo getPunishRemindInfo() {
        return this.punishRemindInfo;
    }

    public final void setPunishRemindInfo(PunishRemindInfo punishRemindInfo) {
        this.punishRemindInfo = punishRemindInfo;
    }

    public final String getIpLocation() {
        return this.ipLocation;
    }

    public final void setIpLocation(String ipLocation) {
        this.ipLocation = ipLocation;
    }

    /**
     * Returns 0 because the parcel holds only serialized bytes and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and serializes the whole object graph, every nested struct included, so the
     * parcel grows with the number of filled fields. A nested object that is not Serializable
     * turns into a RuntimeException here.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(this);
    }
}
