/*
 * Derives display values and flags from a UserStruct for profile views, and merges one UserStruct
 * into another. The predicates read punishment, privacy and permission fields, and
 * isSecretNotFollowing builds on isSecret plus the follow status. getDisplayName, getDisplayId,
 * getGenderSymbol and getLocationText pick or format strings with fallbacks, and copyFrom
 * overwrites the target's fields from a source. Each method first offers its call to PatchProxy
 * under its own id and, if the proxy reports isSupported, returns that result instead of running
 * its body. Apart from copyFrom's source, no method checks its UserStruct argument for null before
 * calling its getters.
 */
package com.ss.android.ugc.sicily.common.model;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class UserStructUtilsKt {
    /**
     * Passed to every PatchProxy.proxy call in this class and not read elsewhere here.
     */
    public static ChangeQuickRedirect quickRedirect;

    public static final boolean isBanned(UserStruct userStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userStruct}, null, quickRedirect, true, 48071);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Gives false when punishRemindInfo is null or isPunish is false. Otherwise it is true
        // only for ban type 1, 18 or 19, so a punished user with ban type 2 does not count as
        // banned here.
        if (userStruct.getPunishRemindInfo() == null || !userStruct.getPunishRemindInfo().isPunish() || (userStruct.getPunishRemindInfo().getBanType() != 1 && userStruct.getPunishRemindInfo().getBanType() != 18 && userStruct.getPunishRemindInfo().getBanType() != 19)) {
            return false;
        }
        return true;
    }

    public static final boolean isSecret(UserStruct userStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userStruct}, null, quickRedirect, true, 48079);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // secret is a nullable Integer; null and every value other than 1 count as not secret, so
        // 0 and 2 both give false.
        if (userStruct.getSecret() == null) {
            return false;
        }
        if (userStruct.getSecret().intValue() == 1) {
            return true;
        }
        return false;
    }

    public static final boolean isSecretNotFollowing(UserStruct userStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userStruct}, null, quickRedirect, true, 48076);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True only for a secret account the user does not follow. With secret 1 and
        // FollowingStatus or FollowEachOtherStatus the result is false, and with secret 1 and any
        // other follow status it is true; a non-secret user always gives false.
        return (userStruct.getFollowStatus() == RelationStatus.FollowingStatus || userStruct.getFollowStatus() == RelationStatus.FollowEachOtherStatus || !isSecret(userStruct)) ? false : true;
    }

    public static final boolean hasFollowingFollowerListToast(UserStruct userStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userStruct}, null, quickRedirect, true, 48077);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A missing generalPermission or a null toast value gives false before intValue() is
        // reached, so a null is never unboxed; only the value 1 gives true.
        if (userStruct.getGeneralPermission() != null && userStruct.getGeneralPermission().getFollowingFollowerListToast() != null && userStruct.getGeneralPermission().getFollowingFollowerListToast() != null) {
            if (userStruct.getGeneralPermission().getFollowingFollowerListToast().intValue() == 1) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static final String getDisplayName(UserStruct userStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userStruct}, null, quickRedirect, true, 48074);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The remark name replaces the nickname only when it is non-empty and the follow status is
        // FollowingStatus or FollowEachOtherStatus. A remark set on a user who is no longer
        // followed falls back to getNickname(), which is returned as is, even if null.
        if (userStruct.getRemarkName() != null && userStruct.getRemarkName().length() > 0 && (userStruct.getFollowStatus() == RelationStatus.FollowingStatus || userStruct.getFollowStatus() == RelationStatus.FollowEachOtherStatus)) {
            return userStruct.getRemarkName();
        }
        return userStruct.getNickname();
    }

    public static final String getDisplayId(UserStruct userStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userStruct}, null, quickRedirect, true, 48072);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // uniqueId wins when it is non-null and non-empty; an empty uniqueId "" falls back to
        // shortId, which is returned without a check of its own.
        if (userStruct.getUniqueId() != null && userStruct.getUniqueId().length() > 0) {
            return userStruct.getUniqueId();
        }
        return userStruct.getShortId();
    }

    public static final String getGenderSymbol(UserStruct userStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userStruct}, null, quickRedirect, true, 48078);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        int gender = userStruct.getGender();
        // Gender 1 maps to the male sign and 2 to the female sign; 0 and any other value map to an
        // empty string, never null.
        return gender != 0 ? gender != 1 ? gender != 2 ? "" : "♀" : "♂" : "";
    }

    public static final String getLocationText(UserStruct userStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userStruct}, null, quickRedirect, true, 48073);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Only Boolean.TRUE hides the location, so a null hideLocation is treated like false. This
        // is the only path that returns null; every other path returns a String, possibly empty.
        if (Intrinsics.areEqual(userStruct.getHideLocation(), Boolean.TRUE)) {
            return null;
        }
        // This province literal is returned alone, with no country, city or district, before the
        // general list is built.
        if (TextUtils.equals(userStruct.getProvince(), "台湾")) {
            return userStruct.getProvince();
        }
        // These two city literals are returned alone only when the province is null or empty; with
        // a non-empty province they go through the general path below.
        if (TextUtils.isEmpty(userStruct.getProvince()) && (TextUtils.equals(userStruct.getCity(), "香港") || TextUtils.equals(userStruct.getCity(), "澳门"))) {
            return userStruct.getCity();
        }
        StringBuilder sb = new StringBuilder();
        List arrayList = new ArrayList();
        // The country is left out only for ISO code CN. For any other code, including null, a
        // non-empty country leads the list and so takes one of the two slots that are joined.
        if (!TextUtils.equals(userStruct.getIsoCountryCode(), "CN") && userStruct.getCountry() != null && userStruct.getCountry().length() > 0) {
            arrayList.add(userStruct.getCountry());
        }
        if (!TextUtils.isEmpty(userStruct.getProvince())) {
            arrayList.add(userStruct.getProvince());
        }
        // The city is skipped when it equals the province, so province "Beijing" with city
        // "Beijing" and district "Chaoyang" gives "Beijing Chaoyang" rather than repeating the
        // name.
        if (!TextUtils.isEmpty(userStruct.getCity()) && !TextUtils.equals(userStruct.getProvince(), userStruct.getCity())) {
            arrayList.add(userStruct.getCity());
        }
        if (!TextUtils.isEmpty(userStruct.getDistrict())) {
            arrayList.add(userStruct.getDistrict());
        }
        // Join at most the first two location parts, separated by a space.
        int i = 0;
        // Example: ISO code CN, province "Guangdong", city "Shenzhen" and district "Nanshan" give
        // the list [Guangdong, Shenzhen, Nanshan] and the text "Guangdong Shenzhen", so the
        // district is dropped. An empty list gives "".
        for (Object next : arrayList) {
            if (i == 2) {
                break;
            }
            int i2 = i + 1;
            if (i != 0) {
                sb.append(" ");
            }
            sb.append((String) next);
            i = i2;
        }
        return sb.toString();
    }

    /**
     * Copies fields from userStruct2 into userStruct in place and returns nothing. A null
     * userStruct2 leaves the target unchanged, while userStruct itself must be non-null.
     */
    public static final void copyFrom(UserStruct userStruct, UserStruct userStruct2) {
        if (PatchProxy.proxy(new Object[]{userStruct, userStruct2}, null, quickRedirect, true, 48075).isSupported) {
            return;
        }
        if (userStruct2 != null) {
            userStruct.setUid(userStruct2.getUid());
            userStruct.setShortId(userStruct2.getShortId());
            userStruct.setNickname(userStruct2.getNickname());
            // Signature, the three avatar sizes and birthday are copied only when the source has a
            // value, so a null there keeps the target's existing value; every other field set
            // below is overwritten, null included.
            if (userStruct2.getSignature() != null) {
                userStruct.setSignature(userStruct2.getSignature());
            }
            if (userStruct2.getAvatarLarger() != null) {
                userStruct.setAvatarLarger(userStruct2.getAvatarLarger());
            }
            if (userStruct2.getAvatarThumb() != null) {
                userStruct.setAvatarThumb(userStruct2.getAvatarThumb());
            }
            if (userStruct2.getAvatarMedium() != null) {
                userStruct.setAvatarMedium(userStruct2.getAvatarMedium());
            }
            userStruct.setVerified(userStruct2.isVerified());
            // Both follow status and remark name come from the source, so getDisplayName on the
            // target afterwards picks its name from the source's values.
            userStruct.setFollowStatus(userStruct2.getFollowStatus());
            userStruct.setAwemeCount(userStruct2.getAwemeCount());
            userStruct.setFollowingCount(userStruct2.getFollowingCount());
            userStruct.setFollowerCount(userStruct2.getFollowerCount());
            userStruct.setFavoritingCount(userStruct2.getFavoritingCount());
            userStruct.setTotalFavorited(userStruct2.getTotalFavorited());
            userStruct.setBlock(userStruct2.isBlock());
            userStruct.setLocation(userStruct2.getLocation());
            userStruct.setHideLocation(userStruct2.getHideLocation());
            userStruct.setWeiboVerify(userStruct2.getWeiboVerify());
            userStruct.setCustomVerify(userStruct2.getCustomVerify());
            userStruct.setUniqueId(userStruct2.getUniqueId());
            userStruct.setBindedWeibo(userStruct2.isBindedWeibo());
            userStruct.setWeiboName(userStruct2.getWeiboName());
            userStruct.setWeiboSchema(userStruct2.getWeiboSchema());
            userStruct.setWeiboUrl(userStruct2.getWeiboUrl());
            userStruct.setVerifyInfo(userStruct2.getVerifyInfo());
            userStruct.setShareInfo(userStruct2.getShareInfo());
            userStruct.setRegion(userStruct2.getRegion());
            userStruct.setSyncToToutiao(userStruct2.getSyncToToutiao());
            userStruct.setSecret(userStruct2.getSecret());
            userStruct.setShowImageBubble(userStruct2.getShowImageBubble());
            userStruct.setVideoIcon(userStruct2.getVideoIcon());
            userStruct.setUserDeleted(userStruct2.getUserDeleted());
            userStruct.setGovMediaVip(userStruct2.isGovMediaVip());
            userStruct.setDongtaiCount(userStruct2.getDongtaiCount());
            userStruct.setStatus(userStruct2.getStatus());
            userStruct.setWithNewGoods(userStruct2.getWithNewGoods());
            userStruct.setLanguage(userStruct2.getLanguage());
            userStruct.setRemarkName(userStruct2.getRemarkName());
            userStruct.setAvatar168x168(userStruct2.getAvatar168x168());
            userStruct.setAvatar300x300(userStruct2.getAvatar300x300());
            userStruct.setRelationLabel(userStruct2.getRelationLabel());
            userStruct.setSecUid(userStruct2.getSecUid());
            userStruct.setBirthdayHideLevel(userStruct2.getBirthdayHideLevel());
            userStruct.setRealnameVerifyStatus(userStruct2.getRealnameVerifyStatus());
            userStruct.setCommentSetting(userStruct2.getCommentSetting());
            userStruct.setDuetSetting(userStruct2.getDuetSetting());
            userStruct.setDownloadSetting(userStruct2.getDownloadSetting());
            userStruct.setRecommendReasonRelation(userStruct2.getRecommendReasonRelation());
            userStruct.setGender(userStruct2.getGender());
            if (userStruct2.getBirthday() != null) {
                userStruct.setBirthday(userStruct2.getBirthday());
            }
            userStruct.setConstellation(userStruct2.getConstellation());
            userStruct.setHideSearch(userStruct2.getHideSearch());
            userStruct.setNeedRecommend(userStruct2.getNeedRecommend());
            userStruct.setLiveVerify(userStruct2.getLiveVerify());
            userStruct.setAuthorityStatus(userStruct2.getAuthorityStatus());
            userStruct.setShieldFollowNotice(userStruct2.getShieldFollowNotice());
            userStruct.setShieldDiggNotice(userStruct2.getShieldDiggNotice());
            userStruct.setShieldCommentNotice(userStruct2.getShieldCommentNotice());
            userStruct.setSchoolName(userStruct2.getSchoolName());
            userStruct.setSchoolPoiId(userStruct2.getSchoolPoiId());
            userStruct.setSchoolType(userStruct2.getSchoolType());
            userStruct.setVerificationType(userStruct2.getVerificationType());
            userStruct.setEnterpriseVerifyReason(userStruct2.getEnterpriseVerifyReason());
            userStruct.setHasOrders(userStruct2.getHasOrders());
            userStruct.setUniqueIdModifyTime(userStruct2.getUniqueIdModifyTime());
            userStruct.setPhoneBinded(userStruct2.isPhoneBinded());
            userStruct.setAcceptPrivatePolicy(userStruct2.getAcceptPrivatePolicy());
            userStruct.setHasEmail(userStruct2.getHasEmail());
            userStruct.setRegisterTime(userStruct2.getRegisterTime());
            userStruct.setNeiguangShield(userStruct2.getNeiguangShield());
            userStruct.setFlowcardMember(userStruct2.isFlowcardMember());
            userStruct.setCountry(userStruct2.getCountry());
            userStruct.setProvince(userStruct2.getProvince());
            userStruct.setCity(userStruct2.getCity());
            userStruct.setIsoCountryCode(userStruct2.getIsoCountryCode());
            userStruct.setDistrict(userStruct2.getDistrict());
            userStruct.setEducation(userStruct2.getEducation());
            userStruct.setCanModifySchoolInfo(userStruct2.getCanModifySchoolInfo());
            userStruct.setSchoolVisible(userStruct2.getSchoolVisible());
            userStruct.setUserMode(userStruct2.getUserMode());
            userStruct.setForcePrivateAccount(userStruct2.getForcePrivateAccount());
            userStruct.setMinor(userStruct2.isMinor());
            userStruct.setEmailVerified(userStruct2.isEmailVerified());
            userStruct.setBindPhone(userStruct2.getBindPhone());
            userStruct.setEmail(userStruct2.getEmail());
            userStruct.setCreateTime(userStruct2.getCreateTime());
            userStruct.setAvatarUri(userStruct2.getAvatarUri());
            userStruct.setFollowerStatus(userStruct2.getFollowerStatus());
            userStruct.setUserRate(userStruct2.getUserRate());
            userStruct.setDownloadPromptTs(userStruct2.getDownloadPromptTs());
            userStruct.setReactSetting(userStruct2.getReactSetting());
            userStruct.setCollegeName(userStruct2.getCollegeName());
            userStruct.setVideo_icon_virtual_URI(userStruct2.getVideo_icon_virtual_URI());
            userStruct.setShareQrcodeUri(userStruct2.getShareQrcodeUri());
            userStruct.setCvLevel(userStruct2.getCvLevel());
            userStruct.setBlocked(userStruct2.isBlocked());
            userStruct.setHideFollowingFollowerList(userStruct2.getHideFollowingFollowerList());
            userStruct.setGeneralPermission(userStruct2.getGeneralPermission());
            userStruct.setAvatarAuditing(userStruct2.getAvatarAuditing());
            // punishRemindInfo and generalPermission are taken from the source, so isBanned and
            // hasFollowingFollowerListToast on the target report the source's state afterwards.
            userStruct.setPunishRemindInfo(userStruct2.getPunishRemindInfo());
            userStruct.setIpLocation(userStruct2.getIpLocation());
        }
    }
}
