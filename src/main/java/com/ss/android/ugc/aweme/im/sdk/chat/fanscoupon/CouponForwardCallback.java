/*
 * Receives the status query sent when a coupon in status 1 is tapped and decides whether to open
 * the coupon page. Only the first entry of the returned list is used. Its status is synced into
 * the message if it changed; then a status of 1 opens the coupon's URL, and any other status shows
 * the matching local toast. A successful answer also reports a forward event, while an error, a
 * non-zero code or an empty list goes to the group-chat fallback, which hides the loading view.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.CouponStatusInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.MultiCouponStatusResponse;
import com.ss.android.ugc.aweme.im.sdk.chat.model.CouponInfo;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.network.ResponseCallback;

import imsaas.com.bytedance.router.PrivacySettingsRouter;

/**
 * Handles the coupon status response before opening the coupon page.
 */
public final class CouponForwardCallback extends ResponseCallback<MultiCouponStatusResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Message2 message;
    public final Context context;
    public final CouponInfo couponInfo;

    public CouponForwardCallback(Message2 message, Context context, CouponInfo couponInfo) {
        this.message = message;
        this.context = context;
        this.couponInfo = couponInfo;
    }

    @Override
    public void onError(Throwable throwable) {
        // No loading event is posted here directly, because openGroupChat posts it.
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 12480).isSupported) {
            return;
        }
        CouponHelper.access$openGroupChat(CouponHelper.INSTANCE, context, "");
    }

    @Override
    public void onSuccess(MultiCouponStatusResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12481).isSupported) {
            return;
        }
        CouponHelper.access$postRefreshEvent(CouponHelper.INSTANCE, false);
        if (response != null && response.status_code == 0) {
            CouponStatusInfo[] couponStatusList = response.getCouponStatusList();
            if (couponStatusList != null && couponStatusList.length > 0) {
                // The query asks about one coupon only, so the first entry is the one for this
                // message.
                CouponStatusInfo info = couponStatusList[0];
                // Keep the local message in sync with the server's coupon status.
                if (info.getCouponStatus() != ReferenceMessageHelper.getCouponStatus(message)) {
                    ReferenceMessageHelper.setCouponStatus(message, info.getCouponStatus());
                    CouponHelper.INSTANCE.saveExpireTimeText(message, info.getShowExpireTime());
                    MessageUtils.updateMessage(message);
                }
                // The fresh server status, not the old local one, picks the branch: for example, a
                // coupon now in status 3 shows its toast instead of opening the page.
                if (info.getCouponStatus() != 1) {
                    CouponHelper.INSTANCE.showCouponToast(context, Integer.valueOf(info.getCouponStatus()));
                } else {
                    // The same URL is opened directly by onCouponButtonClick when the group is
                    // offline.
                    PrivacySettingsRouter.open(context, couponInfo.getUrl());
                }
                CouponHelper.access$reportCouponEvent(CouponHelper.INSTANCE, message, couponInfo, "fansgroup_coupon_forward");
                return;
            }
        }
        // A non-zero status code or a missing or empty list falls back to the group chat.
        CouponHelper.access$openGroupChat(CouponHelper.INSTANCE, context, "");
    }
}
