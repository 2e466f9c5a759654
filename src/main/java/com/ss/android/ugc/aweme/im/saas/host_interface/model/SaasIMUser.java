/*
 * Holds one user contact for the IM SaaS layer as plain mutable state. Each private field has a
 * getter and setter that store and return the value unchanged, with no checks and no updates to
 * other fields. The four overrides of SaasIMContact choose what a contact list shows from these
 * fields. The display name prefers the remark name, the avatar comes from avatarThumb, and the uid
 * string is the raw uid.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.model;

import android.text.TextUtils;

/**
 * A user contact of the IM SaaS layer, the counterpart of IMUser (see ShareUtilKt).
 */
public class SaasIMUser extends SaasIMContact {

  /**
   * The only field read and written directly, with no accessor; it is a separate value from the
   * private userNotSee, and neither one is set from the other.
   */
  public int userNotShow;
  /**
   * Returned as stored by both getUid and toUidString, so it stays null until setUid runs; secUid
   * and openUid are held apart and never stand in for it.
   */
  private String uid;
  private String secUid;
  /**
   * Backs getUserName and the fallback of getDisplayName; setNickName leaves nickNamePinyin and
   * nickNameInitial as they were, so anything that sorts or indexes by those must be set
   * separately.
   */
  private String nickName;
  private int gender;
  private String signature;
  /**
   * The only avatar getDisplayAvatar returns; avatarStr is stored apart and is never consulted for
   * display.
   */
  private String avatarThumb;
  private int followStatus;
  private String uniqueId;
  private String shortId;
  private String weiboVerify;
  private String customVerify;
  private String enterpriseVerifyReason;
  private int verificationType;
  /**
   * Wins in getDisplayName whenever it is non-empty; setRemarkName does not refresh remarkPinyin
   * or remarkInitial.
   */
  private String remarkName;
  private String avatarStr;
  /**
   * initialLetter and sortWeight are stored as given, and the class neither derives them from a
   * name nor parses or compares them.
   */
  private String initialLetter;
  private String sortWeight;
  private String remarkPinyin;
  private String remarkInitial;
  private String nickNamePinyin;
  private String nickNameInitial;
  /**
   * block and isBlocked below are two independent flags with different accessor names (isBlock and
   * getIsBlocked); setting one leaves the other unchanged.
   */
  private boolean block;
  private int userNotSee;
  private int commerceUserLevel;
  private boolean withCommerceEntry;
  private boolean canShowGroupCard;
  private boolean isBlocked;
  private boolean hasUnreadStory;
  private long checkedUnreadStoryMillis;
  /**
   * The contact name and its pinyin and initial are kept apart from the nickname and remark fields
   * and play no part in getDisplayName.
   */
  private String contactName;
  private String contactNamePinyin;
  private String contactNameInitial;
  private int shareStatus;
  private String enterprise;
  private boolean enterpriseIMMonitorPermission;
  private boolean groupOwner;
  private String recommendReason;
  private int followerStatus;
  private String thirdName;
  private int recType;
  private int secret;
  private boolean enableWish;
  private boolean familiar;
  private int fansCount;
  private String openUid;

  @Override
  public String getDisplayName() {
    // TextUtils.isEmpty treats null and "" alike. With remarkName null or "" and nickName "Ann"
    // this returns "Ann", and with remarkName "Mom" it returns "Mom". It is null when neither was
    // set.
    return !TextUtils.isEmpty(remarkName) ? remarkName : nickName;
  }

  @Override
  public String getDisplayAvatar() {
    // Null when avatarThumb was never set, even if avatarStr holds a value.
    return avatarThumb;
  }

  @Override
  public String getUserName() {
    // Unlike getDisplayName, this ignores remarkName and returns the nickname even when a remark
    // exists.
    return nickName;
  }

  @Override
  public String toUidString() {
    // No conversion or default is applied, so the result is null if setUid was never called.
    return uid;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getSecUid() {
    return secUid;
  }

  public void setSecUid(String secUid) {
    this.secUid = secUid;
  }

  public String getNickName() {
    return nickName;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public int getGender() {
    return gender;
  }

  public void setGender(int gender) {
    this.gender = gender;
  }

  public String getSignature() {
    return signature;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  public String getAvatarThumb() {
    return avatarThumb;
  }

  public void setAvatarThumb(String avatarThumb) {
    this.avatarThumb = avatarThumb;
  }

  public int getFollowStatus() {
    return followStatus;
  }

  public void setFollowStatus(int followStatus) {
    this.followStatus = followStatus;
  }

  public String getUniqueId() {
    return uniqueId;
  }

  public void setUniqueId(String uniqueId) {
    this.uniqueId = uniqueId;
  }

  public String getShortId() {
    return shortId;
  }

  public void setShortId(String shortId) {
    this.shortId = shortId;
  }

  public String getWeiboVerify() {
    return weiboVerify;
  }

  public void setWeiboVerify(String weiboVerify) {
    this.weiboVerify = weiboVerify;
  }

  public String getCustomVerify() {
    return customVerify;
  }

  public void setCustomVerify(String customVerify) {
    this.customVerify = customVerify;
  }

  public String getEnterpriseVerifyReason() {
    return enterpriseVerifyReason;
  }

  public void setEnterpriseVerifyReason(String enterpriseVerifyReason) {
    this.enterpriseVerifyReason = enterpriseVerifyReason;
  }

  public int getVerificationType() {
    return verificationType;
  }

  public void setVerificationType(int verificationType) {
    this.verificationType = verificationType;
  }

  public String getRemarkName() {
    return remarkName;
  }

  public void setRemarkName(String remarkName) {
    this.remarkName = remarkName;
  }

  public String getAvatarStr() {
    return avatarStr;
  }

  public void setAvatarStr(String avatarStr) {
    this.avatarStr = avatarStr;
  }

  public String getInitialLetter() {
    return initialLetter;
  }

  public void setInitialLetter(String initialLetter) {
    this.initialLetter = initialLetter;
  }

  public String getSortWeight() {
    return sortWeight;
  }

  public void setSortWeight(String sortWeight) {
    this.sortWeight = sortWeight;
  }

  public String getRemarkPinyin() {
    return remarkPinyin;
  }

  public void setRemarkPinyin(String remarkPinyin) {
    this.remarkPinyin = remarkPinyin;
  }

  public String getRemarkInitial() {
    return remarkInitial;
  }

  public void setRemarkInitial(String remarkInitial) {
    this.remarkInitial = remarkInitial;
  }

  public String getNickNamePinyin() {
    return nickNamePinyin;
  }

  public void setNickNamePinyin(String nickNamePinyin) {
    this.nickNamePinyin = nickNamePinyin;
  }

  public String getNickNameInitial() {
    return nickNameInitial;
  }

  public void setNickNameInitial(String nickNameInitial) {
    this.nickNameInitial = nickNameInitial;
  }

  /**
   * Reads block only; getIsBlocked reads the separate isBlocked field.
   */
  public boolean isBlock() {
    return block;
  }

  public void setBlock(boolean block) {
    this.block = block;
  }

  public int getUserNotSee() {
    return userNotSee;
  }

  public void setUserNotSee(int userNotSee) {
    this.userNotSee = userNotSee;
  }

  public int getCommerceUserLevel() {
    return commerceUserLevel;
  }

  public void setCommerceUserLevel(int commerceUserLevel) {
    this.commerceUserLevel = commerceUserLevel;
  }

  public boolean isWithCommerceEntry() {
    return withCommerceEntry;
  }

  public void setWithCommerceEntry(boolean withCommerceEntry) {
    this.withCommerceEntry = withCommerceEntry;
  }

  public boolean getCanShowGroupCard() {
    return canShowGroupCard;
  }

  public void setCanShowGroupCard(boolean canShowGroupCard) {
    this.canShowGroupCard = canShowGroupCard;
  }

  /**
   * Reads isBlocked, not block; the two can disagree because each has its own setter.
   */
  public boolean getIsBlocked() {
    return isBlocked;
  }

  public void setIsBlocked(boolean isBlocked) {
    this.isBlocked = isBlocked;
  }

  public boolean isHasUnreadStory() {
    return hasUnreadStory;
  }

  public void setHasUnreadStory(boolean hasUnreadStory) {
    this.hasUnreadStory = hasUnreadStory;
  }

  public long getCheckedUnreadStoryMillis() {
    return checkedUnreadStoryMillis;
  }

  public void setCheckedUnreadStoryMillis(long checkedUnreadStoryMillis) {
    this.checkedUnreadStoryMillis = checkedUnreadStoryMillis;
  }

  public String getContactName() {
    return contactName;
  }

  public void setContactName(String contactName) {
    this.contactName = contactName;
  }

  public String getContactNamePinyin() {
    return contactNamePinyin;
  }

  public void setContactNamePinyin(String contactNamePinyin) {
    this.contactNamePinyin = contactNamePinyin;
  }

  public String getContactNameInitial() {
    return contactNameInitial;
  }

  public void setContactNameInitial(String contactNameInitial) {
    this.contactNameInitial = contactNameInitial;
  }

  public int getShareStatus() {
    return shareStatus;
  }

  public void setShareStatus(int shareStatus) {
    this.shareStatus = shareStatus;
  }

  public String getEnterprise() {
    return enterprise;
  }

  public void setEnterprise(String enterprise) {
    this.enterprise = enterprise;
  }

  public boolean isEnterpriseIMMonitorPermission() {
    return enterpriseIMMonitorPermission;
  }

  public void setEnterpriseIMMonitorPermission(boolean enterpriseIMMonitorPermission) {
    this.enterpriseIMMonitorPermission = enterpriseIMMonitorPermission;
  }

  public boolean isGroupOwner() {
    return groupOwner;
  }

  public void setGroupOwner(boolean groupOwner) {
    this.groupOwner = groupOwner;
  }

  public String getRecommendReason() {
    return recommendReason;
  }

  public void setRecommendReason(String recommendReason) {
    this.recommendReason = recommendReason;
  }

  public int getFollowerStatus() {
    return followerStatus;
  }

  public void setFollowerStatus(int followerStatus) {
    this.followerStatus = followerStatus;
  }

  public String getThirdName() {
    return thirdName;
  }

  public void setThirdName(String thirdName) {
    this.thirdName = thirdName;
  }

  public int getRecType() {
    return recType;
  }

  public void setRecType(int recType) {
    this.recType = recType;
  }

  public int getSecret() {
    return secret;
  }

  public void setSecret(int secret) {
    this.secret = secret;
  }

  public boolean isEnableWish() {
    return enableWish;
  }

  public void setEnableWish(boolean enableWish) {
    this.enableWish = enableWish;
  }

  public boolean isFamiliar() {
    return familiar;
  }

  public void setFamiliar(boolean familiar) {
    this.familiar = familiar;
  }

  public int getFansCount() {
    return fansCount;
  }

  public void setFansCount(int fansCount) {
    this.fansCount = fansCount;
  }

  /**
   * openUid is stored apart from uid and secUid, and toUidString never returns it.
   */
  public String getOpenUid() {
    return openUid;
  }

  public void setOpenUid(String openUid) {
    this.openUid = openUid;
  }
}
