/*
 * Coupon message holder that keeps all of CouponMessageViewHolder's behaviour; its initViews and
 * constructor only pass through to the parent, and initViews is first checked against this class's
 * own PatchProxy redirect field.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class CouponCompactViewHolder extends CouponMessageViewHolder {
    public static ChangeQuickRedirect quickRedirect10;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect10, false, 15628).isSupported) {
            return;
        }
        super.initViews();
    }
    public CouponCompactViewHolder(View itemView, int layoutId) {
        super(itemView, layoutId);
    }

}
