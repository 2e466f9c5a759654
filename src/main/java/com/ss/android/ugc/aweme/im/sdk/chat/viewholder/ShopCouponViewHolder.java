/*
 * Commodity message holder whose only change is reporting itself as full width.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class ShopCouponViewHolder extends CommodityViewHolder {

    @Override
    public boolean isFullWidth() {
        return true;
    }

    public ShopCouponViewHolder(View itemView, int layoutId) {
        super(itemView, layoutId);
    }
}
