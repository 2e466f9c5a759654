/*
 * Completes the query started by CouponHelper.fetchCouponStatus. On a successful response, it
 * syncs the first entry's coupon status and expire text into the message when the status changed,
 * then passes the whole response to the optional callback. The callback runs only when the status
 * code is 0 and the first entry is present. An error, a non-zero code or an empty list leaves the
 * message unchanged and never calls it, and unlike the click callbacks this class posts no loading
 * event and opens no fallback.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.CouponStatusInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.MultiCouponStatusResponse;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.network.ResponseCallback;

import kotlin.jvm.functions.Function1;

/**
 * Syncs the coupon status of a message and passes the response on to the callback.
 */
public final class CouponStatusCallback extends ResponseCallback<MultiCouponStatusResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Message2 message;
    /**
     * Optional listener that receives the raw response; when it is null, only the sync happens.
     */
    public final Function1 callback;

    public CouponStatusCallback(Message2 message, Function1 callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onSuccess(MultiCouponStatusResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12483).isSupported) {
            return;
        }
        if (response != null && response.status_code == 0) {
            CouponStatusInfo[] couponStatusList = response.getCouponStatusList();
            if (couponStatusList != null && couponStatusList.length > 0) {
                CouponStatusInfo info = couponStatusList[0];
                if (info != null) {
                    // Writing only on a change avoids an update when the server agrees with the
                    // stored status.
                    if (info.getCouponStatus() != ReferenceMessageHelper.getCouponStatus(message)) {
                        ReferenceMessageHelper.setCouponStatus(message, info.getCouponStatus());
                        CouponHelper.INSTANCE.saveExpireTimeText(message, info.getShowExpireTime());
                        MessageUtils.updateMessage(message);
                    }
                    Function1 listener = callback;
                    if (listener != null) {
                        // The listener sees the whole response, including any entries after the
                        // first, which this class does not read.
                        listener.invoke(response);
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are swallowed: the message keeps its status and the listener is not told.
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 12482).isSupported) {
            return;
        }
    }
}
