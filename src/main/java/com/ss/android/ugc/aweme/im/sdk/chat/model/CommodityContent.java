/*
 * Plain holder for a shared product card. Its getters return the public fields as they stand, with
 * no conversion, defaults or checks.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** A shared product: its ids, seller and prices. */
public class CommodityContent extends BaseContent {
    public String promotionId;
    public String productId;
    public String userId;
    public String secUserId;
    /**
     * Prices are plain ints, 0 when unset. No unit, scaling or check that minPrice stays at or
     * below marketPrice is applied here.
     */
    public int minPrice;
    public int marketPrice;
    public String enterMethod;

    public String getPromotionId() {
        return this.promotionId;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getSecUserId() {
        return this.secUserId;
    }

    public int getMinPrice() {
        return this.minPrice;
    }

    public int getMarketPrice() {
        return this.marketPrice;
    }

    public String getEnterMethod() {
        return this.enterMethod;
    }
}
