/*
 * Implements IMContact for a user. It holds the user's profile for the IM screens, and its static
 * helpers check uids and adjust the follow state. toUser and fromUser copy the same seven fields
 * in each direction: uid, sec uid, nickname, remark, avatar, follow status and follower status.
 * toUser also takes the friend count from AccountProxy2's current user when the copied user is the
 * signed-in account. The contact getters derive their answers from these fields: the remark takes
 * priority for the display name, and the uid serves as the row key. Every other field is a plain
 * value that this class stores without checking.
 */
package com.ss.android.ugc.aweme.im.service.model;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.account.model.OpenIdUser;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.io.Serializable;

/**
 * A user as the IM screens show it: ids, names and their pinyin and initials for sorting, avatar,
 * the follow relation and verification.
 */
public class IMUser extends IMContact implements Serializable, Cloneable {
    /**
     * Public, and it has a getter but no setter, so callers write the field directly.
     */
    public int userNotShow;
    private String avatarStr;
    private UrlModel avatarThumb;
    private boolean canShowGroupCard;
    private long checkedUnreadStoryMillis;
    private int commerceUserLevel;
    private String contactName;
    private String contactNameInitial;
    private String contactNamePinyin;
    private String customVerify;
    private String displayId;
    private String enterprise;
    private String enterpriseVerifyReason;
    private int fansCount;
    /**
     * adjustFollowStatusIfNot reads 1 here and replaces it with 2.
     */
    private int followStatus;
    /**
     * Together with followStatus: when both fields are 1, adjustFollowStatusIfNot sets
     * followStatus to 2.
     */
    private int followerStatus;
    private long friendRecTime;
    private int gender;
    private String initialLetter;
    /**
     * A separate field from block; setting either one leaves the other unchanged.
     */
    private boolean isBlocked;
    private int isRecentContact;
    private String nickName;
    private String nickNameInitial;
    private String nickNamePinyin;
    private String openUid;
    private int recType;
    private String recommendReason;
    private String remarkInitial;
    private String remarkName;
    private String remarkPinyin;
    private int searchType;
    private String secUid;
    private int secret;
    private int shareStatus;
    private String shortId;
    private String signature;
    private String sortWeight;
    private String thirdName;
    private String uid;
    private String uniqueId;
    private int userNotSee;
    private int verificationType;
    private String weiboVerify;
    /**
     * Independent of isBlocked; see getIsBlocked.
     */
    private boolean block;
    private boolean enableWish;
    private boolean enterpriseIMMonitorPermission;
    private boolean fake;
    private boolean familiar;
    private boolean groupOwner;
    private boolean hasUnreadStory;
    private boolean stickTop;
    private boolean withCommerceEntry;

    public static boolean isSelf(String uid) {
        // The null check runs first, so ImUserUtils is never asked about a null uid.
        return uid != null && ImUserUtils.isCurrentUser(uid);
    }

    public static boolean isInvalidUser(String uid) {
        // For example, null, "" and "0" are invalid, while "10" is not; a whitespace-only uid
        // counts as valid.
        return TextUtils.isEmpty(uid) || "0".equals(uid);
    }

    /**
     * After a follow, a user who already follows back becomes a mutual friend (2).
     */
    public static void adjustFollowStatusIfNot(IMUser user) {
        // For example, (1, 1) becomes (2, 1), while (1, 0), (0, 1) and (2, 1) stay as they are. A
        // null user does nothing.
        if (user != null && user.getFollowStatus() == 1 && user.getFollowerStatus() == 1) {
            user.setFollowStatus(2);
        }
    }

    public static User toUser(IMUser imUser) {
        // A null imUser returns a new, empty User rather than null.
        return toUser(imUser, new User());
    }

    /**
     * Copies the profile of imUser into user and returns it; a null imUser leaves user as it is.
     */
    public static User toUser(IMUser imUser, OpenIdUser user) {
        // The cast requires the object to be a User at runtime. The method fills the object passed
        // in and returns that same object.
        return toUser(imUser, (User) user);
    }

    /**
     * Overwrites only the seven profile fields and possibly friendCount; every other field of user
     * keeps its value.
     */
    private static User toUser(IMUser imUser, User user) {
        if (imUser != null) {
            user.setUid(imUser.getUid());
            user.setSecUid(imUser.getSecUid());
            user.setNickname(imUser.getNickName());
            user.setRemarkName(imUser.getRemarkName());
            user.setAvatarThumb(imUser.getAvatarThumb());
            user.setFollowStatus(imUser.getFollowStatus());
            user.setFollowerStatus(imUser.getFollowerStatus());
            // The signed-in user's friends (mutual follows) as its account's profile counts them.
            UserStruct self = AccountProxy2.shared.currentUser();
            // The friend count is set only when imUser is the signed-in account and that account
            // reports a count. In every other case friendCount keeps whatever user already held.
            if (self != null && self.getFriendCount() != null && TextUtils.equals(self.getUid(), imUser.getUid())) {
                user.friendCount = self.getFriendCount();
            }
        }
        return user;
    }

    /**
     * An IMUser with the profile of user (the fields toUser copies back); null for a null user.
     */
    public static IMUser fromUser(User user) {
        if (user == null) {
            return null;
        }
        // Only the fields that toUser copies are filled. Pinyin, initials, verification and every
        // other field stay at their defaults.
        IMUser imUser = new IMUser();
        imUser.setUid(user.getUid());
        imUser.setSecUid(user.getSecUid());
        imUser.setNickName(user.getNickname());
        imUser.setRemarkName(user.getRemarkName());
        imUser.setAvatarThumb(user.getAvatarThumb());
        imUser.setFollowStatus(user.getFollowStatus());
        imUser.setFollowerStatus(user.getFollowerStatus());
        return imUser;
    }

    @Override
    public String getDisplayName() {
        // The remark wins only when it is non-empty. For example, remark "Boss" gives "Boss";
        // remark "" or null with nickname "Ann" gives "Ann"; if both are null the result is null.
        return !TextUtils.isEmpty(remarkName) ? remarkName : nickName;
    }

    @Override
    public UrlModel getDisplayAvatar() {
        return avatarThumb;
    }

    @Override
    public String getUserName() {
        // Unlike getDisplayName, this ignores the remark.
        return nickName;
    }

    @Override
    public String toUidString() {
        // Contact lists key user rows by the uid, so a user with a null uid has a null key.
        return uid;
    }

    public int getUserNotShow() {
        return userNotShow;
    }

    public boolean isEnterprise() {
        // The answer depends on enterpriseVerifyReason being non-empty, not on the enterprise
        // field.
        return !TextUtils.isEmpty(enterpriseVerifyReason);
    }

    @Override
    public IMUser clone() {
        try {
            // Object.clone makes a shallow copy, so the copy shares its avatar UrlModel and the
            // IMContact extras map with the original. The class implements Cloneable, so the catch
            // branch cannot run.
            return (IMUser) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String toSimpleString() {
        // For logs; it contains only uid, nickname and follow status.
        return "IMUser{uid=" + uid + ", nickName=" + nickName + ", followStatus=" + followStatus + "}";
    }

    public String getAvatarStr() {
        return avatarStr;
    }

    public void setAvatarStr(String avatarStr) {
        this.avatarStr = avatarStr;
    }

    public UrlModel getAvatarThumb() {
        return avatarThumb;
    }

    public void setAvatarThumb(UrlModel avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public boolean getCanShowGroupCard() {
        return canShowGroupCard;
    }

    public void setCanShowGroupCard(boolean canShowGroupCard) {
        this.canShowGroupCard = canShowGroupCard;
    }

    public long getCheckedUnreadStoryMillis() {
        return checkedUnreadStoryMillis;
    }

    public void setCheckedUnreadStoryMillis(long checkedUnreadStoryMillis) {
        this.checkedUnreadStoryMillis = checkedUnreadStoryMillis;
    }

    public int getCommerceUserLevel() {
        return commerceUserLevel;
    }

    public void setCommerceUserLevel(int commerceUserLevel) {
        this.commerceUserLevel = commerceUserLevel;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNameInitial() {
        return contactNameInitial;
    }

    public void setContactNameInitial(String contactNameInitial) {
        this.contactNameInitial = contactNameInitial;
    }

    public String getContactNamePinyin() {
        return contactNamePinyin;
    }

    public void setContactNamePinyin(String contactNamePinyin) {
        this.contactNamePinyin = contactNamePinyin;
    }

    public String getCustomVerify() {
        return customVerify;
    }

    public void setCustomVerify(String customVerify) {
        this.customVerify = customVerify;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public String getEnterpriseVerifyReason() {
        return enterpriseVerifyReason;
    }

    public void setEnterpriseVerifyReason(String enterpriseVerifyReason) {
        this.enterpriseVerifyReason = enterpriseVerifyReason;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getFollowerStatus() {
        return followerStatus;
    }

    public void setFollowerStatus(int followerStatus) {
        this.followerStatus = followerStatus;
    }

    public void setFriendRecTime(long friendRecTime) {
        this.friendRecTime = friendRecTime;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    public boolean getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public void setIsRecentContact(int isRecentContact) {
        this.isRecentContact = isRecentContact;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickNameInitial() {
        return nickNameInitial;
    }

    public void setNickNameInitial(String nickNameInitial) {
        this.nickNameInitial = nickNameInitial;
    }

    public String getNickNamePinyin() {
        return nickNamePinyin;
    }

    public void setNickNamePinyin(String nickNamePinyin) {
        this.nickNamePinyin = nickNamePinyin;
    }

    public String getOpenUid() {
        return openUid;
    }

    public void setOpenUid(String openUid) {
        this.openUid = openUid;
    }

    public int getRecType() {
        return recType;
    }

    public void setRecType(int recType) {
        this.recType = recType;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public String getRemarkInitial() {
        return remarkInitial;
    }

    public void setRemarkInitial(String remarkInitial) {
        this.remarkInitial = remarkInitial;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemarkPinyin() {
        return remarkPinyin;
    }

    public void setRemarkPinyin(String remarkPinyin) {
        this.remarkPinyin = remarkPinyin;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    /**
     * Satisfies IMContact's abstract getSecUid and returns the stored value, which can be null.
     */
    public String getSecUid() {
        return secUid;
    }

    public void setSecUid(String secUid) {
        this.secUid = secUid;
    }

    public int getSecret() {
        return secret;
    }

    public void setSecret(int secret) {
        this.secret = secret;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    public String getShortId() {
        return shortId;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSortWeight() {
        return sortWeight;
    }

    public void setSortWeight(String sortWeight) {
        this.sortWeight = sortWeight;
    }

    public String getThirdName() {
        return thirdName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getUserNotSee() {
        return userNotSee;
    }

    public void setUserNotSee(int userNotSee) {
        this.userNotSee = userNotSee;
    }

    public int getVerificationType() {
        return verificationType;
    }

    public void setVerificationType(int verificationType) {
        this.verificationType = verificationType;
    }

    public String getWeiboVerify() {
        return weiboVerify;
    }

    public void setWeiboVerify(String weiboVerify) {
        this.weiboVerify = weiboVerify;
    }

    public boolean isBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public boolean isEnableWish() {
        return enableWish;
    }

    public void setEnableWish(boolean enableWish) {
        this.enableWish = enableWish;
    }

    public boolean isEnterpriseIMMonitorPermission() {
        return enterpriseIMMonitorPermission;
    }

    public void setEnterpriseIMMonitorPermission(boolean enterpriseIMMonitorPermission) {
        this.enterpriseIMMonitorPermission = enterpriseIMMonitorPermission;
    }

    public boolean isFake() {
        return fake;
    }

    public void setFake(boolean fake) {
        this.fake = fake;
    }

    public boolean isFamiliar() {
        return familiar;
    }

    public void setFamiliar(boolean familiar) {
        this.familiar = familiar;
    }

    public boolean isGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(boolean groupOwner) {
        this.groupOwner = groupOwner;
    }

    public boolean isHasUnreadStory() {
        return hasUnreadStory;
    }

    public void setHasUnreadStory(boolean hasUnreadStory) {
        this.hasUnreadStory = hasUnreadStory;
    }

    public boolean isStickTop() {
        return stickTop;
    }

    public void setStickTop(boolean stickTop) {
        this.stickTop = stickTop;
    }

    public boolean isWithCommerceEntry() {
        return withCommerceEntry;
    }

    public void setWithCommerceEntry(boolean withCommerceEntry) {
        this.withCommerceEntry = withCommerceEntry;
    }

    /**
     * Posted on EventBus when a user's data changed on this device.
     */
    public static class UserUpdateEvent {
        /**
         * This is the IMUser passed in, not a copy, so later changes to that object are visible to
         * listeners that keep the event.
         */
        public final IMUser user;
        /**
         * Set by the poster to say whether the change came from the server; the event itself does
         * nothing with it.
         */
        public final boolean fromServer;

        public UserUpdateEvent(IMUser user, boolean fromServer) {
            this.user = user;
            this.fromServer = fromServer;
        }
    }
}
