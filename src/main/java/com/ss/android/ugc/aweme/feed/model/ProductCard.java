/*
 * Gson fills every field from its annotated key and the getters return them unchanged;
 * Aweme.isProductCard only tests that this card exists.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The product a shop post promotes: its title, share link, ids, promotion source and visitor count.
 */
public class ProductCard implements Serializable {
    /**
     * Any of the strings may be null if its key was not sent, even when the card itself is
     * present.
     */
    @SerializedName("title")
    public String title;

    @SerializedName("share_link")
    public String shareLink;

    @SerializedName("promotion_id")
    public String promotionId;

    @SerializedName("product_id")
    public String productId;

    /**
     * 0 when the key is absent, as is visitorCount below.
     */
    @SerializedName("promotion_source")
    public long promotionSource;

    @SerializedName("visitor_count")
    public int visitorCount;

    public String getTitle() {
        return this.title;
    }

    public String getShareLink() {
        return this.shareLink;
    }

    public String getPromotionId() {
        return this.promotionId;
    }

    public String getProductId() {
        return this.productId;
    }

    public long getPromotionSource() {
        return this.promotionSource;
    }

    public int getVisitorCount() {
        return this.visitorCount;
    }
}
