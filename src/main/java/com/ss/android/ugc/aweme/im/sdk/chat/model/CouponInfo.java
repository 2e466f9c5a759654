/*
 * Coupon content parsed from JSON by the SerializedName keys, which map the server's snake_case
 * names to camelCase fields. Each getter returns its field unchanged. The only setter is for
 * needUpdateFromUseCoupon, the one field without an annotation. Four string fields start as empty
 * strings, so they read back as "" rather than null when nothing fills them.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.google.gson.annotations.SerializedName;

/**
 * A fans-group coupon sent as a chat message: which coupon it is, what it applies to (a product or
 * a shop) and its state.
 */
public class CouponInfo extends BaseContent {
    /**
     * Starts empty rather than null, as do couponName, typeString and url below.
     */
    @SerializedName("coupon_meta_id")
    public String couponMetaId = "";

    @SerializedName("coupon_name")
    public String couponName = "";

    @SerializedName("coupon_status")
    public int couponStatus;

    @SerializedName("coupon_type")
    public int couponType;

    @SerializedName("credit")
    public int credit;

    /**
     * A float, so it can hold fractions, unlike the int credit above; both are 0 when not set.
     */
    @SerializedName("discount")
    public float discount;

    @SerializedName("expire_time")
    public long expireTime;

    @SerializedName("product_detail")
    public ProductDetail productDetail;

    @SerializedName("server_message_id")
    public long serverMessageId;

    @SerializedName("shop_detail")
    public ShopDetail shopDetail;

    /**
     * A string kept alongside the numeric expireTime; nothing here derives one from the other.
     */
    @SerializedName("show_expire_time")
    public String showExpireTime;

    @SerializedName("type_string")
    public String typeString = "";

    @SerializedName("url")
    public String url = "";

    /** Set on the client once the coupon was used, so the card fetches its state again. */
    public boolean needUpdateFromUseCoupon;

    public String getCouponMetaId() {
        return this.couponMetaId;
    }

    public String getCouponName() {
        return this.couponName;
    }

    public int getCouponStatus() {
        return this.couponStatus;
    }

    public int getCouponType() {
        return this.couponType;
    }

    public int getCredit() {
        return this.credit;
    }

    public float getDiscount() {
        return this.discount;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public ProductDetail getProductDetail() {
        return this.productDetail;
    }

    public long getServerMessageId() {
        return this.serverMessageId;
    }

    public ShopDetail getShopDetail() {
        return this.shopDetail;
    }

    public String getShowExpireTime() {
        return this.showExpireTime;
    }

    public String getTypeString() {
        return this.typeString;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean getNeedUpdateFromUseCoupon() {
        return this.needUpdateFromUseCoupon;
    }

    /**
     * Without a SerializedName, Gson would map this flag by its own field name.
     */
    public void setNeedUpdateFromUseCoupon(boolean needUpdateFromUseCoupon) {
        this.needUpdateFromUseCoupon = needUpdateFromUseCoupon;
    }
}
