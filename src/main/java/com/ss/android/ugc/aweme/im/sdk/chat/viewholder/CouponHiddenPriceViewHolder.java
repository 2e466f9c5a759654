/*
 * Full-width coupon message holder that hides the action button after the parent has set up its
 * views.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class CouponHiddenPriceViewHolder extends CouponMessageViewHolder {

    public static ChangeQuickRedirect quickRedirect11;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect11, false, 15629).isSupported) {
            return;
        }
        super.initViews();
        // getActionButton returns the field that super.initViews fills, so this must come after
        // that call or it would dereference null.
        getActionButton().setVisibility(View.GONE);

    }
    public CouponHiddenPriceViewHolder(View itemView, int layoutId) {
        super(itemView, layoutId);

    }

    @Override
    public boolean isFullWidth() {
        return true;
    }
}
