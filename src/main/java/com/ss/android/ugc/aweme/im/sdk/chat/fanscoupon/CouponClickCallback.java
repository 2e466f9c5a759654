/*
 * Receives the server's answer to the apply request sent for a coupon in status 5 and keeps the
 * chat message and the screen in step with it. A success with status code 0 and a coupon status
 * does three things: it rewrites the message's stored status and expire text when they differ,
 * shows the server's toast and reports a click event. Any other outcome, including an error, falls
 * back to the group-chat toast path. The loading view turned on before the request is turned off
 * in onComplete and onSuccess, and openGroupChat also turns it off.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.CouponStatusInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.CouponStatusResponse;
import com.ss.android.ugc.aweme.im.sdk.chat.model.CouponInfo;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.network.ResponseCallback;

/**
 * Handles the single coupon status response after a coupon click.
 */
public final class CouponClickCallback extends ResponseCallback<CouponStatusResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Message, context and coupon are captured when the request is sent and read once the response
     * arrives.
     */
    public final Message2 message;
    public final Context context;
    public final CouponInfo couponInfo;

    public CouponClickCallback(Message2 message, Context context, CouponInfo couponInfo) {
        this.message = message;
        this.context = context;
        this.couponInfo = couponInfo;
    }

    @Override
    public void onComplete() {
        // When the hotfix proxy reports the call as handled, the patched code replaces this body;
        // every method here starts with the same guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12479).isSupported) {
            return;
        }
        // Hides the loading view that was shown before the request.
        CouponHelper.access$postRefreshEvent(CouponHelper.INSTANCE, false);
    }

    @Override
    public void onError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 12477).isSupported) {
            return;
        }
        CouponHelper.access$openGroupChat(CouponHelper.INSTANCE, context, "");
    }

    @Override
    public void onSuccess(CouponStatusResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12478).isSupported) {
            return;
        }
        // The loading view is hidden before any branch, so the toast or the fallback appears
        // without it.
        CouponHelper.access$postRefreshEvent(CouponHelper.INSTANCE, false);
        if (response != null && response.status_code == 0) {
            CouponStatusInfo couponStatus = response.getCouponStatus();
            if (couponStatus != null) {
                // Keep the local message in sync with the server's coupon status.
                if (couponStatus.getCouponStatus() != ReferenceMessageHelper.getCouponStatus(message)) {
                    // Status and expire text are both written before updateMessage, so one update
                    // carries both changes; an unchanged status skips all three writes.
                    ReferenceMessageHelper.setCouponStatus(message, couponStatus.getCouponStatus());
                    CouponHelper.INSTANCE.saveExpireTimeText(message, couponStatus.getShowExpireTime());
                    MessageUtils.updateMessage(message);
                }
                // The toast text comes from the server response rather than from the local status
                // table used on the forward path.
                DmtToast.makeText(context, response.getToast()).show();
                CouponHelper.access$reportCouponEvent(CouponHelper.INSTANCE, message, couponInfo, "fansgroup_coupon_click");
                return;
            }
        }
        // Reached on a null response, a non-zero status code or a missing coupon status.
        CouponHelper.access$openGroupChat(CouponHelper.INSTANCE, context, "");
    }
}
