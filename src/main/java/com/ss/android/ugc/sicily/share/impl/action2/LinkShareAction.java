/*
 * Shares an item as a link. It reads the share URL and link description from the item's share
 * info, choosing the source by the item's concrete type. It passes both to ShareLinkManager
 * together with optional extra parameters. When the manager reports its result text,
 * CopyLinkCallback logs it and forwards it to the caller's callback as a ShareEvent. The
 * useShortLink flag only decides whether the manager's toast is hidden.
 */
package com.ss.android.ugc.sicily.share.impl.action2;

import android.content.Context;

import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.LogUtils;
import com.ss.android.ugc.sicily.gateway.sicily.ChallengeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;
import com.ss.android.ugc.sicily.gateway.sicily.ShareStruct;
import com.ss.android.ugc.sicily.share.api.SharePlatform;
import com.ss.android.ugc.sicily.share.api.model.ChallengeShareItem;
import com.ss.android.ugc.sicily.share.api.model.PoiShareItem;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;
import com.ss.android.ugc.sicily.share.api.model.SicilyShareItem;
import com.ss.android.ugc.sicily.share.api.model.UserShareItem;
import com.ss.android.ugc.sicily.share.impl.shortlink.ShareLinkManager;
import com.ss.android.ugc.sicily.share.impl.shortlink.ShareLinkParams;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 分享链接操作
 */
public final class LinkShareAction implements ShareAction {
    @Override
    public SharePlatform getShareType() {
        return SharePlatform.LINK;
    }

    /**
     * Public and mutable. When it is false, share() builds the params with the toast hidden, and
     * nothing else in this class reads it.
     */
    public boolean useShortLink = true;

    @Override
    public boolean share(ShareItem shareItem, Context context, ShareResultCallback callback) {
        // These empty defaults remain for item types not matched below, so such items still reach
        // the manager with an empty link, an empty template and null extra params.
        String link = "";
        String linkDesc = "";
        Map<String, String> extraParams = null;
        if (shareItem instanceof SicilyShareItem) {
            // A missing share info and a null URL both collapse to "" through the Optional chain;
            // for example, share info that is present with a null shareUrl gives a link of "".
            link = Optional.ofNullable(FeedStructKt.getShareInfo(((SicilyShareItem) shareItem).sicilyStruct))
                    .map(ShareStruct::getShareUrl)
                    .orElse("");
            linkDesc = Optional.ofNullable(FeedStructKt.getShareInfo(((SicilyShareItem) shareItem).sicilyStruct))
                    .map(ShareStruct::getShareLinkDesc)
                    .orElse("");
        } else if (shareItem instanceof UserShareItem) {
            link = Optional.ofNullable(((UserShareItem) shareItem).user.getShareInfo())
                    .map(ShareStruct::getShareUrl)
                    .orElse("");
            linkDesc = Optional.ofNullable(((UserShareItem) shareItem).user.getShareInfo())
                    .map(ShareStruct::getShareLinkDesc)
                    .orElse("");

            // LinkedHashMap keeps insertion order, and only user items get extra params.
            extraParams = new LinkedHashMap<>();
            // Compares the user's uid with the current account, and a null user passes null to
            // isMe.
            boolean isMe = AccountProxy2.shared.isMe(((UserShareItem) shareItem).user != null ? ((UserShareItem) shareItem).user.getUid() : null);

            extraParams.put("enter_from", isMe ?
                    "personal_homepage" : "others_homepage");
        } else if (shareItem instanceof PoiShareItem) {
            // Poi and challenge items may themselves be null, which the extra ofNullable step
            // covers before the share info is read.
            link = Optional.ofNullable(((PoiShareItem) shareItem).poi)
                    .map(PoiStruct::getShareInfo)
                    .map(ShareStruct::getShareUrl)
                    .orElse("");
            linkDesc = Optional.ofNullable(((PoiShareItem) shareItem).poi)
                    .map(PoiStruct::getShareInfo)
                    .map(ShareStruct::getShareLinkDesc)
                    .orElse("");
        } else if (shareItem instanceof ChallengeShareItem) {
            link = Optional.ofNullable(((ChallengeShareItem) shareItem).challenge)
                    .map(ChallengeStruct::getShareInfo)
                    .map(ShareStruct::getShareUrl)
                    .orElse("");
            linkDesc = Optional.ofNullable(((ChallengeShareItem) shareItem).challenge)
                    .map(ChallengeStruct::getShareInfo)
                    .map(ShareStruct::getShareLinkDesc)
                    .orElse("");
        }

        ShareLinkParams.ShareLinkParamsBuilder paramsBuilder = new ShareLinkParams.ShareLinkParamsBuilder();
        paramsBuilder.setLink(link)
                .setTemplate(linkDesc)
                .setExtraParams(extraParams);
        if (!useShortLink) {
            paramsBuilder.hideToast();
        }
        // The manager handles the asynchronous part, and share() returns true as soon as the
        // request is handed over, whatever the outcome.
        ShareLinkManager.INSTANCE.share(paramsBuilder.build(), context, new CopyLinkCallback(callback));
        return true;
    }

    /**
     * Adapts the manager's String-to-Unit result function to ShareResultCallback.
     */
    static final class CopyLinkCallback implements Function1<String, Unit> {

        private final ShareResultCallback callback;

        @Override
        public final Unit invoke(String link) {
            LogUtils.logWithLevel(4, "CopyLinkActionItem", "shareLink success, linkDesc: " + link);
            if (callback != null) {
                callback.onResult(new ShareEvent(link));
                return Unit.INSTANCE;
            }
            return null;
        }

        CopyLinkCallback(ShareResultCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * The companion holds no members, and nothing in this file reads it.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

}
