/*
 * Converts contacts between the host-facing Saas model types and the IM service model types, in
 * both directions. The two dispatchers, toIMContact and toSaasIMContact, choose the user or
 * conversation converter by runtime type. Each converter builds a new target object and copies the
 * fields one at a time. The only field whose shape changes is the avatar: on the Saas side it is a
 * single URL string, and on the IM side it is a UrlModel holding a URL list. Every method first
 * calls PatchProxy, and when that result reports isSupported, its result is returned in place of
 * running the body.
 */
package com.ss.android.ugc.aweme.im.saas.share;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMConversation;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMUser;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class ShareUtilKt {
    /**
     * Each PatchProxy.proxy call in this class passes this field along with its own integer id.
     * The ids here run from 10014 to 10019, one per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Routes a SaasIMUser to toImUser and a SaasIMConversation to toConversation. A null argument
     * fails both instanceof tests, so it returns null, as does any other SaasIMContact subtype.
     * Callers must therefore handle a null result.
     */
    public static final IMContact toIMContact(SaasIMContact saasIMContact) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{saasIMContact}, null, changeQuickRedirect, true, 10016);
        if (proxy.isSupported) {
            return (IMContact) proxy.result;
        }
        if (saasIMContact instanceof SaasIMUser) {
            return toImUser((SaasIMUser) saasIMContact);
        }
        if (saasIMContact instanceof SaasIMConversation) {
            return toConversation((SaasIMConversation) saasIMContact);
        }
        return null;
    }

    /**
     * The mirror of toIMContact. An IMUser goes to toSaasImUser and an IMConversation goes to
     * toSaasConversation. Null input, or any other IMContact type, yields null.
     */
    public static final SaasIMContact toSaasIMContact(IMContact iMContact) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMContact}, null, changeQuickRedirect, true, 10018);
        if (proxy.isSupported) {
            return (SaasIMContact) proxy.result;
        }
        if (iMContact instanceof IMUser) {
            return toSaasImUser((IMUser) iMContact);
        }
        if (iMContact instanceof IMConversation) {
            return toSaasConversation((IMConversation) iMContact);
        }
        return null;
    }

    /**
     * Reads every getter on the argument directly, so the argument must not be null. The fields
     * map one to one onto a new IMConversation, except the avatar string, which is wrapped into a
     * UrlModel.
     */
    public static final IMConversation toConversation(SaasIMConversation saasIMConversation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{saasIMConversation}, null, changeQuickRedirect, true, 10015);
        if (proxy.isSupported) {
            return (IMConversation) proxy.result;
        }
        IMConversation iMConversation = new IMConversation();
        iMConversation.setConversationType(saasIMConversation.getConversationType());
        iMConversation.setConversationId(saasIMConversation.getConversationId());
        UrlModel urlModel = new UrlModel();
        // Wraps the single avatar string in a new one-element mutable list. If the avatar is null,
        // the result is a list holding one null entry, not an empty list.
        urlModel.setUrlList(CollectionsKt.mutableListOf(new String[]{saasIMConversation.getConversationAvatar()}));
        iMConversation.setConversationAvatar(urlModel);
        iMConversation.setConversationMemberCount(saasIMConversation.getConversationMemberCount());
        iMConversation.setConversationShortId(saasIMConversation.getConversationShortId());
        iMConversation.setType(saasIMConversation.getType());
        iMConversation.setStickTop(saasIMConversation.isStickTop());
        iMConversation.setConversationName(saasIMConversation.getConversationName());
        return iMConversation;
    }

    /**
     * Copies a conversation back to the Saas type, flattening the avatar UrlModel down to a single
     * string. The argument must not be null.
     */
    public static final SaasIMConversation toSaasConversation(IMConversation iMConversation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMConversation}, null, changeQuickRedirect, true, 10019);
        if (proxy.isSupported) {
            return (SaasIMConversation) proxy.result;
        }
        SaasIMConversation saasIMConversation = new SaasIMConversation();
        saasIMConversation.setConversationType(iMConversation.getConversationType());
        saasIMConversation.setConversationId(iMConversation.getConversationId());
        // A null UrlModel, a null URL list or an empty list all give a null avatar. Otherwise only
        // the first URL is kept: for a list of ["a", "b"], the avatar becomes "a", and "b" is lost
        // in a round trip through toConversation.
        UrlModel conversationAvatar = iMConversation.getConversationAvatar();
        List<String> urlList = conversationAvatar != null ? conversationAvatar.getUrlList() : null;
        saasIMConversation.setConversationAvatar(urlList != null ? CollectionsKt.firstOrNull(urlList) : null);
        saasIMConversation.setConversationMemberCount(iMConversation.getConversationMemberCount());
        saasIMConversation.setConversationShortId(iMConversation.getConversationShortId());
        saasIMConversation.setConversationName(iMConversation.getConversationName());
        saasIMConversation.setType(iMConversation.getType());
        saasIMConversation.setStickTop(iMConversation.isStickTop());
        return saasIMConversation;
    }

    /**
     * Copies a SaasIMUser into a new IMUser field by field, and the argument must not be null. A
     * field added to either model survives a round trip only if it is also added here and in
     * toSaasImUser.
     */
    public static final IMUser toImUser(SaasIMUser saasIMUser) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{saasIMUser}, null, changeQuickRedirect, true, 10017);
        if (proxy.isSupported) {
            return (IMUser) proxy.result;
        }
        IMUser iMUser = new IMUser();
        iMUser.setUid(saasIMUser.getUid());
        iMUser.setSecUid(saasIMUser.getSecUid());
        iMUser.setNickName(saasIMUser.getNickName());
        iMUser.setGender(saasIMUser.getGender());
        iMUser.setSignature(saasIMUser.getSignature());
        UrlModel urlModel = new UrlModel();
        // Like toConversation, this wraps the avatar string as the only entry of a new URL list,
        // so a null thumbnail becomes a list holding one null.
        urlModel.setUrlList(CollectionsKt.mutableListOf(new String[]{saasIMUser.getAvatarThumb()}));
        iMUser.setAvatarThumb(urlModel);
        iMUser.setFollowStatus(saasIMUser.getFollowStatus());
        iMUser.setType(saasIMUser.getType());
        iMUser.setStickTop(saasIMUser.isStickTop());
        iMUser.setUniqueId(saasIMUser.getUniqueId());
        iMUser.setShortId(saasIMUser.getShortId());
        iMUser.setWeiboVerify(saasIMUser.getWeiboVerify());
        iMUser.setCustomVerify(saasIMUser.getCustomVerify());
        iMUser.setEnterpriseVerifyReason(saasIMUser.getEnterpriseVerifyReason());
        iMUser.setVerificationType(saasIMUser.getVerificationType());
        iMUser.setRemarkName(saasIMUser.getRemarkName());
        iMUser.setAvatarStr(saasIMUser.getAvatarStr());
        iMUser.setInitialLetter(saasIMUser.getInitialLetter());
        iMUser.setSortWeight(saasIMUser.getSortWeight());
        iMUser.setRemarkPinyin(saasIMUser.getRemarkPinyin());
        iMUser.setRemarkInitial(saasIMUser.getRemarkInitial());
        iMUser.setNickNamePinyin(saasIMUser.getNickNamePinyin());
        iMUser.setNickNameInitial(saasIMUser.getNickNameInitial());
        iMUser.setBlock(saasIMUser.isBlock());
        // userNotShow is copied as a public field rather than through an accessor, unlike every
        // other field in this method.
        iMUser.userNotShow = saasIMUser.userNotShow;
        iMUser.setUserNotSee(saasIMUser.getUserNotSee());
        iMUser.setCommerceUserLevel(saasIMUser.getCommerceUserLevel());
        iMUser.setWithCommerceEntry(saasIMUser.isWithCommerceEntry());
        iMUser.setCanShowGroupCard(saasIMUser.getCanShowGroupCard());
        iMUser.setIsBlocked(saasIMUser.getIsBlocked());
        iMUser.setHasUnreadStory(saasIMUser.isHasUnreadStory());
        iMUser.setCheckedUnreadStoryMillis(saasIMUser.getCheckedUnreadStoryMillis());
        iMUser.setContactName(saasIMUser.getContactName());
        iMUser.setContactNamePinyin(saasIMUser.getContactNamePinyin());
        iMUser.setContactNameInitial(saasIMUser.getContactNameInitial());
        iMUser.setShareStatus(saasIMUser.getShareStatus());
        iMUser.setEnterprise(saasIMUser.getEnterprise());
        iMUser.setEnterpriseIMMonitorPermission(saasIMUser.isEnterpriseIMMonitorPermission());
        iMUser.setGroupOwner(saasIMUser.isGroupOwner());
        iMUser.setRecommendReason(saasIMUser.getRecommendReason());
        iMUser.setFollowerStatus(saasIMUser.getFollowerStatus());
        iMUser.setThirdName(saasIMUser.getThirdName());
        iMUser.setRecType(saasIMUser.getRecType());
        iMUser.setSecret(saasIMUser.getSecret());
        iMUser.setEnableWish(saasIMUser.isEnableWish());
        iMUser.setFamiliar(saasIMUser.isFamiliar());
        iMUser.setFansCount(saasIMUser.getFansCount());
        iMUser.setOpenUid(saasIMUser.getOpenUid());
        return iMUser;
    }

    /**
     * The reverse of toImUser. It copies the same set of fields from an IMUser that must not be
     * null. The avatar is the only field that changes shape.
     */
    public static final SaasIMUser toSaasImUser(IMUser iMUser) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMUser}, null, changeQuickRedirect, true, 10014);
        if (proxy.isSupported) {
            return (SaasIMUser) proxy.result;
        }
        SaasIMUser saasIMUser = new SaasIMUser();
        saasIMUser.setUid(iMUser.getUid());
        saasIMUser.setSecUid(iMUser.getSecUid());
        saasIMUser.setNickName(iMUser.getNickName());
        saasIMUser.setGender(iMUser.getGender());
        saasIMUser.setSignature(iMUser.getSignature());
        // A missing UrlModel or URL list, or an empty list, leaves the avatar thumbnail null.
        // Otherwise only the first URL is carried over.
        UrlModel avatarThumb = iMUser.getAvatarThumb();
        List<String> urlList = avatarThumb != null ? avatarThumb.getUrlList() : null;
        saasIMUser.setAvatarThumb(urlList != null ? CollectionsKt.firstOrNull(urlList) : null);
        saasIMUser.setFollowStatus(iMUser.getFollowStatus());
        saasIMUser.setType(iMUser.getType());
        saasIMUser.setStickTop(iMUser.isStickTop());
        saasIMUser.setUniqueId(iMUser.getUniqueId());
        saasIMUser.setShortId(iMUser.getShortId());
        saasIMUser.setWeiboVerify(iMUser.getWeiboVerify());
        saasIMUser.setCustomVerify(iMUser.getCustomVerify());
        saasIMUser.setEnterpriseVerifyReason(iMUser.getEnterpriseVerifyReason());
        saasIMUser.setVerificationType(iMUser.getVerificationType());
        saasIMUser.setRemarkName(iMUser.getRemarkName());
        saasIMUser.setAvatarStr(iMUser.getAvatarStr());
        saasIMUser.setInitialLetter(iMUser.getInitialLetter());
        saasIMUser.setSortWeight(iMUser.getSortWeight());
        saasIMUser.setRemarkPinyin(iMUser.getRemarkPinyin());
        saasIMUser.setRemarkInitial(iMUser.getRemarkInitial());
        saasIMUser.setNickNamePinyin(iMUser.getNickNamePinyin());
        saasIMUser.setNickNameInitial(iMUser.getNickNameInitial());
        saasIMUser.setBlock(iMUser.isBlock());
        // As in toImUser, userNotShow moves through direct field access on both objects.
        saasIMUser.userNotShow = iMUser.userNotShow;
        saasIMUser.setUserNotSee(iMUser.getUserNotSee());
        saasIMUser.setCommerceUserLevel(iMUser.getCommerceUserLevel());
        saasIMUser.setWithCommerceEntry(iMUser.isWithCommerceEntry());
        saasIMUser.setCanShowGroupCard(iMUser.getCanShowGroupCard());
        saasIMUser.setIsBlocked(iMUser.getIsBlocked());
        saasIMUser.setHasUnreadStory(iMUser.isHasUnreadStory());
        saasIMUser.setCheckedUnreadStoryMillis(iMUser.getCheckedUnreadStoryMillis());
        saasIMUser.setContactName(iMUser.getContactName());
        saasIMUser.setContactNamePinyin(iMUser.getContactNamePinyin());
        saasIMUser.setContactNameInitial(iMUser.getContactNameInitial());
        saasIMUser.setShareStatus(iMUser.getShareStatus());
        saasIMUser.setEnterprise(iMUser.getEnterprise());
        saasIMUser.setEnterpriseIMMonitorPermission(iMUser.isEnterpriseIMMonitorPermission());
        saasIMUser.setGroupOwner(iMUser.isGroupOwner());
        saasIMUser.setRecommendReason(iMUser.getRecommendReason());
        saasIMUser.setFollowerStatus(iMUser.getFollowerStatus());
        saasIMUser.setThirdName(iMUser.getThirdName());
        saasIMUser.setRecType(iMUser.getRecType());
        saasIMUser.setSecret(iMUser.getSecret());
        saasIMUser.setEnableWish(iMUser.isEnableWish());
        saasIMUser.setFamiliar(iMUser.isFamiliar());
        saasIMUser.setFansCount(iMUser.getFansCount());
        saasIMUser.setOpenUid(iMUser.getOpenUid());
        return saasIMUser;
    }
}
