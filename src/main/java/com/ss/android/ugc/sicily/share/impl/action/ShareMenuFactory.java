/*
 * Builds the list of share-panel entries to show for a shared item. One set of panel objects is
 * created when the class loads, held in shareActions and indexed by action type in actionsByItem,
 * so every menu reuses the same instances. getActions picks a list by the item's class. Content
 * items go through buildActions, which chooses the action types from ownership, privacy, feed
 * type, scene and mute state. User, place and challenge items get only the copy-link entry. For
 * content items, the listeners on each chosen panel are replaced with the one the caller maps to
 * that action type.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeType;
import com.ss.android.ugc.sicily.gateway.sicily.DownloadPermissionInfo;
import com.ss.android.ugc.sicily.gateway.sicily.DownloadPolicy;
import com.ss.android.ugc.sicily.gateway.sicily.SharePermission;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStatusStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.share.api.IShare;
import com.ss.android.ugc.sicily.share.api.MuteState;
import com.ss.android.ugc.sicily.share.api.ShareActionListener;
import com.ss.android.ugc.sicily.share.api.SharePanel;
import com.ss.android.ugc.sicily.share.api.ShareScene;
import com.ss.android.ugc.sicily.share.api.model.ChallengeShareItem;
import com.ss.android.ugc.sicily.share.api.model.PoiShareItem;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;
import com.ss.android.ugc.sicily.share.api.model.SicilyShareItem;
import com.ss.android.ugc.sicily.share.api.model.UserShareItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

@Metadata
public final class ShareMenuFactory {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * A type-to-panel index filled once in the static block; looking up a type with no registered
     * panel returns null.
     */
    public static final Map<com.ss.android.ugc.sicily.share.api.ShareAction, SharePanel> actionsByItem;
    public static final ShareMenuFactory INSTANCE = new ShareMenuFactory();
    /**
     * The panels are created once and shared by every menu. Their order here sets the map's
     * iteration order, not the order of any menu built.
     */
    public static final List<SharePanel> shareActions = CollectionsKt.mutableListOf(new SaveImageAction(), new DisableSaveAction(), new PinAction(), new UnpinAction(), new DislikeAction(), new DeleteAction(), new ReportAction(), new CopyLinkAction(), new MuteAction(), new UnMuteAction());

    // Index every known action by the action type it handles.
    static {
        // The capacity is the Kotlin map capacity for the list size, raised to at least 16; the
        // ten panels here give a smaller value, so 16 is used.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(shareActions, 10)), 16);
        Map<com.ss.android.ugc.sicily.share.api.ShareAction, SharePanel> map = new LinkedHashMap<>(capacity);
        for (SharePanel panel : shareActions) {
            // If two panels reported the same type, the later one would replace the earlier one in
            // the map.
            map.put(panel.getAction(), panel);
        }
        actionsByItem = map;
    }

    /**
     * Link-only menu for place items: a one-element list holding the panel registered for
     * COPY_LINK, rebuilt on each call.
     */
    private final List<SharePanel> getLinkActions() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66790);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<com.ss.android.ugc.sicily.share.api.ShareAction> actionTypes = new ArrayList<>();
        actionTypes.add(com.ss.android.ugc.sicily.share.api.ShareAction.COPY_LINK);
        Collection<SharePanel> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actionTypes, 10));
        for (com.ss.android.ugc.sicily.share.api.ShareAction item : actionTypes) {
            // The shared panel is returned as it is, with whatever listeners the last buildActions
            // call attached.
            destination.add(actionsByItem.get(item));
        }
        return (List<SharePanel>) destination;
    }

    /**
     * Built the same way as getLinkActions; getActions uses it for challenge items.
     */
    private final List<SharePanel> getLinkActionsForImage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66786);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<com.ss.android.ugc.sicily.share.api.ShareAction> actionTypes = new ArrayList<>();
        actionTypes.add(com.ss.android.ugc.sicily.share.api.ShareAction.COPY_LINK);
        Collection<SharePanel> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actionTypes, 10));
        for (com.ss.android.ugc.sicily.share.api.ShareAction item : actionTypes) {
            destination.add(actionsByItem.get(item));
        }
        return (List<SharePanel>) destination;
    }

    /**
     * Built the same way again; getActions uses it for user items.
     */
    private final List<SharePanel> getLinkActionsForDefault() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66791);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<com.ss.android.ugc.sicily.share.api.ShareAction> actionTypes = new ArrayList<>();
        actionTypes.add(com.ss.android.ugc.sicily.share.api.ShareAction.COPY_LINK);
        Collection<SharePanel> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actionTypes, 10));
        for (com.ss.android.ugc.sicily.share.api.ShareAction item : actionTypes) {
            destination.add(actionsByItem.get(item));
        }
        return (List<SharePanel>) destination;
    }

    // True when the post is visible to part of the audience only, or is private in any way.
    private final boolean isRestricted(SicilyStatusStruct statusStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{statusStruct}, this, quickRedirect, false, 66789);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Null flags count as not set. statusStruct itself is read without a check, so it must be
        // non-null. For example, partSee 0 with privateStatus 2 gives true, and both null gives
        // false.
        Integer partSee = statusStruct.getPartSee();
        if (partSee != null && partSee.intValue() == 1) {
            return true;
        }
        Integer privateStatus = statusStruct.getPrivateStatus();
        return privateStatus != null && privateStatus.intValue() != 0;
    }

    private final boolean isShareAllowed(SicilyStruct feedStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{feedStruct}, this, quickRedirect, false, 66784);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The owner passes at this check. Others are refused only when the status has
        // privateStatus exactly 1; a missing permission or status, or another value such as 2,
        // allows sharing.
        if (isOwnVideo(feedStruct)) {
            return true;
        }
        SicilyPermissionStruct permission = FeedStructKt.getPermission(feedStruct);
        SicilyStatusStruct status = permission != null ? permission.getStatus() : null;
        if (status != null) {
            Integer privateStatus = status.getPrivateStatus();
            if (privateStatus != null && privateStatus.intValue() == 1) {
                return false;
            }
            return true;
        }
        return true;
    }

    private final boolean isSecretVisible(SicilyStruct feedStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{feedStruct}, this, quickRedirect, false, 66787);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returns false only when privateStatus is exactly 0 and the author's secret flag is not
        // 1. A missing permission, status or privateStatus, or a non-zero privateStatus, returns
        // true. For example, privateStatus 0 with author secret 1 gives true, and privateStatus 0
        // with no author gives false.
        SicilyPermissionStruct permission = FeedStructKt.getPermission(feedStruct);
        SicilyStatusStruct status = permission != null ? permission.getStatus() : null;
        if (status != null) {
            Integer privateStatus = status.getPrivateStatus();
            if (privateStatus != null && privateStatus.intValue() == 0) {
                UserStruct author = FeedStructKt.getAuthor(feedStruct);
                if (author != null) {
                    Integer secret = author.getSecret();
                    if (secret != null && secret.intValue() == 1) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    private final boolean isOwnVideo(SicilyStruct feedStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{feedStruct}, this, quickRedirect, false, 66783);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        AccountProxy2 accountProxy = AccountProxy2.shared;
        UserStruct author = FeedStructKt.getAuthor(feedStruct);
        // Passes the author's uid, or null when there is no author, to isMe on the shared account
        // proxy.
        return accountProxy.isMe(author != null ? author.getUid() : null);
    }

    /**
     * Chooses between SAVE and DISABLE_SAVE for image posts by running download and share checks
     * in order; the first failing check returns false. A missing permission block, a total
     * download ban or a missing status refuses at once.
     */
    private final boolean canSaveImage(SicilyStruct feedStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{feedStruct}, this, quickRedirect, false, 66788);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        SicilyPermissionStruct permission = FeedStructKt.getPermission(feedStruct);
        if (permission != null) {
            Boolean bool = Boolean.TRUE;
            DownloadPermissionInfo downloadPermission = permission.getDownloadPermission();
            if (!Intrinsics.areEqual(downloadPermission != null ? downloadPermission.getTotalDisableDownload() : null, bool)) {
                SicilyStatusStruct sicilyStatusStruct = permission.getStatus();
                if (sicilyStatusStruct != null) {
                    // If allowShare is not true, the post must have reviewed equal to 1 and
                    // selfSee true for the checks to go on.
                    if (!Intrinsics.areEqual(sicilyStatusStruct.getAllowShare(), Boolean.TRUE)) {
                        Integer reviewed = sicilyStatusStruct.getReviewed();
                        if (reviewed == null || reviewed.intValue() != 1 || !Intrinsics.areEqual(sicilyStatusStruct.getSelfSee(), Boolean.TRUE)) {
                            return false;
                        }
                    }
                    // A restricted post viewed by its owner skips all the remaining checks;
                    // isShareAllowed then returns true at its owner check.
                    if (isRestricted(sicilyStatusStruct) && isOwnVideo(feedStruct)) {
                        return isShareAllowed(feedStruct);
                    }
                    SicilyVideo video = feedStruct.getVideo();
                    if (video != null) {
                        Integer distributeType = video.getDistributeType();
                        // A non-zero distribute type together with a non-zero prevent-download
                        // type refuses saving.
                        if (distributeType != null && distributeType.intValue() != 0) {
                            DownloadPermissionInfo downloadPermission2 = permission.getDownloadPermission();
                            if (downloadPermission2 != null) {
                                Integer preventDownloadType = downloadPermission2.getPreventDownloadType();
                                if (preventDownloadType != null && preventDownloadType.intValue() != 0) {
                                    return false;
                                }
                            }
                        }
                    }
                    Boolean bool2 = Boolean.TRUE;
                    DownloadPermissionInfo downloadPermission3 = permission.getDownloadPermission();
                    // preventDownload true refuses. So do any non-zero preventDownloadType and any
                    // download status other than ALLOW_DOWNLOAD.
                    if (!Intrinsics.areEqual(downloadPermission3 != null ? downloadPermission3.getPreventDownload() : null, bool2)) {
                        DownloadPermissionInfo downloadPermission4 = permission.getDownloadPermission();
                        if (downloadPermission4 != null) {
                            Integer preventDownloadType2 = downloadPermission4.getPreventDownloadType();
                            if (preventDownloadType2 != null && preventDownloadType2.intValue() != 0) {
                                return false;
                            }
                        }
                        if (sicilyStatusStruct.getDownloadStatus() != DownloadPolicy.ALLOW_DOWNLOAD) {
                            return false;
                        }
                        SharePermission sharePermission = permission.getSharePermission();
                        // Sharing must be enabled explicitly; a missing sharePermission refuses.
                        if (sharePermission != null && sharePermission.getEnableShare()) {
                            SicilyVideo video2 = feedStruct.getVideo();
                            AwemeType awemeType = video2 != null ? video2.getAwemeType() : null;
                            // A missing video or aweme type counts as GENERAL, so only an explicit
                            // NON_NATIVE_ADX or FORWARD type refuses here.
                            if (awemeType == null) {
                                awemeType = AwemeType.GENERAL;
                            }
                            if (awemeType == AwemeType.NON_NATIVE_ADX) {
                                return false;
                            }
                            SicilyVideo video3 = feedStruct.getVideo();
                            AwemeType awemeType2 = video3 != null ? video3.getAwemeType() : null;
                            if (awemeType2 == AwemeType.FORWARD) {
                                return false;
                            }
                            // A post that has an image and is reviewed with selfSee true skips the
                            // secret-author check below.
                            if (feedStruct.getImage() != null) {
                                Integer reviewed = sicilyStatusStruct.getReviewed();
                                if (reviewed != null && reviewed.intValue() == 1 && Intrinsics.areEqual(sicilyStatusStruct.getSelfSee(), Boolean.TRUE)) {
                                    return isShareAllowed(feedStruct);
                                }
                            }
                            // For example, another user's post with privateStatus 0 whose author
                            // has secret 1 is refused here, even when every earlier check passed.
                            if (!isOwnVideo(feedStruct) && isSecretVisible(feedStruct)) {
                                return false;
                            }
                            return isShareAllowed(feedStruct);
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    private final List<SharePanel> buildActions(IShare.ShareParams param, SicilyStruct feedStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{param, feedStruct}, this, quickRedirect, false, 66785);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A SicilyShareItem without a content record gets an empty menu.
        if (feedStruct == null) {
            return CollectionsKt.emptyList();
        }
        List<com.ss.android.ugc.sicily.share.api.ShareAction> actionTypes = new ArrayList<>();
        // DISLIKE is added in image detail only for other users' posts, but in video detail for
        // any post, the owner's included.
        if (!isOwnVideo(feedStruct) && param != null && param.scene == ShareScene.IMG_DETAIL || (param != null && param.scene == ShareScene.VIDEO_DETAIL)) {
            actionTypes.add(com.ss.android.ugc.sicily.share.api.ShareAction.DISLIKE);
        }
        // Only image-type posts get a save entry, chosen by canSaveImage.
        if (feedStruct.getFeedType() == SicilyContentType.SicilyImageType) {
            if (canSaveImage(feedStruct)) {
                actionTypes.add(com.ss.android.ugc.sicily.share.api.ShareAction.SAVE);
            } else {
                actionTypes.add(com.ss.android.ugc.sicily.share.api.ShareAction.DISABLE_SAVE);
            }
        }
        // Private posts get no link entry and, for owners, no pin entry.
        if (!FeedStructKt.isPrivate(feedStruct)) {
            actionTypes.add(com.ss.android.ugc.sicily.share.api.ShareAction.COPY_LINK);
        }
        // Owners get DELETE plus PIN or UNPIN, depending on the pinned state; others get REPORT.
        // For example, another user's public image in IMG_DETAIL with muteState MUTE that passes
        // canSaveImage yields DISLIKE, SAVE, COPY_LINK, REPORT, MUTE in that order.
        if (isOwnVideo(feedStruct)) {
            actionTypes.add(com.ss.android.ugc.sicily.share.api.ShareAction.DELETE);
            if (!FeedStructKt.isPrivate(feedStruct)) {
                if (FeedStructKt.isTop(feedStruct)) {
                    actionTypes.add(com.ss.android.ugc.sicily.share.api.ShareAction.UNPIN);
                } else {
                    actionTypes.add(com.ss.android.ugc.sicily.share.api.ShareAction.PIN);
                }
            }
        } else {
            actionTypes.add(com.ss.android.ugc.sicily.share.api.ShareAction.REPORT);
        }
        // The mute entry follows the caller's mute state; a null param, a null state or any value
        // other than MUTE and UN_MUTE adds none.
        if (param != null) {
            MuteState muteState = param.muteState;
            if (muteState != null) {
                switch (muteState) {
                    case MUTE:
                        actionTypes.add(com.ss.android.ugc.sicily.share.api.ShareAction.MUTE);
                        break;
                    case UN_MUTE:
                        actionTypes.add(com.ss.android.ugc.sicily.share.api.ShareAction.UN_MUTE);
                        break;
                }
            }
        }
        Collection<SharePanel> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actionTypes, 10));
        for (com.ss.android.ugc.sicily.share.api.ShareAction shareAction : actionTypes) {
            SharePanel panel = actionsByItem.get(shareAction);
            if (panel != null) {
                // Panels are shared across menus, so listeners from an earlier menu are cleared
                // before the caller's listener for this action type is attached. For ShareAction
                // panels, a missing map or map entry leaves no listener.
                panel.clearListeners();
                Map<com.ss.android.ugc.sicily.share.api.ShareAction, ? extends ShareActionListener> map = param != null ? param.actions : null;
                panel.addListener(map != null ? map.get(shareAction) : null);
            }
            destination.add(panel);
        }
        return (List<SharePanel>) destination;
    }

    public final List<SharePanel> getActions(IShare.ShareParams param, ShareItem shareStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{param, shareStruct}, this, quickRedirect, false, 66782);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Dispatch goes by the item's runtime class, checked in this order; null or any other type
        // yields an empty list.
        if (shareStruct instanceof SicilyShareItem) {
            return buildActions(param, ((SicilyShareItem) shareStruct).sicilyStruct);
        }
        if (shareStruct instanceof UserShareItem) {
            return getLinkActionsForDefault();
        }
        if (shareStruct instanceof PoiShareItem) {
            return getLinkActions();
        }
        if (shareStruct instanceof ChallengeShareItem) {
            return getLinkActionsForImage();
        }
        return CollectionsKt.emptyList();
    }
}
