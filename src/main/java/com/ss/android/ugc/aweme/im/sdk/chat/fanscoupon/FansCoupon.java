/*
 * Holds one fans coupon as read by Gson from JSON keys given in the SerializedName annotations,
 * and can be passed as Serializable. The adapter in this package reads its fields to choose the
 * card layout, draw the card and log show events. String fields start empty, but showExpireTime
 * and both detail objects start null. showType has no annotation, so Gson maps it by its field
 * name, and it defaults to 1, which selects a coupon card.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ProductDetail;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShopDetail;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FansCoupon implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FansCouponCompanion Companion = new FansCouponCompanion(null);
    /**
     * Sent as the coupon id in the show event.
     */
    @SerializedName("coupon_meta_id")
    public String couponMetaId = "";
    @SerializedName("coupon_name")
    public String couponName = "";
    /**
     * Drives the status view's state and is logged as a decimal string.
     */
    @SerializedName("coupon_status")
    public int couponStatus;
    /**
     * Tested by CouponUtils.isValidCouponType to choose between the product and shop
     * presentations.
     */
    @SerializedName("coupon_type")
    public int couponType;
    /**
     * Passed with discount and couponType to CouponHelper to build the price text.
     */
    @SerializedName("credit")
    public int credit;
    @SerializedName("discount")
    public float discount;
    @SerializedName("expire_time")
    public long expireTime;
    @SerializedName("product_detail")
    public ProductDetail productDetail;
    /**
     * Key the adapter uses so each coupon's show event is logged only once.
     */
    @SerializedName("server_message_id")
    public long serverMessageId;
    @SerializedName("shop_detail")
    public ShopDetail shopDetail;
    @SerializedName("show_expire_time")
    public String showExpireTime;
    /**
     * 1 shows a coupon card; any other value shows a hint row, and only 2 sets the hint text.
     */
    public int showType = 1;
    @SerializedName("type_string")
    public String typeString = "";
    @SerializedName("url")
    public String url = "";

    @Metadata
    public static final class FansCouponCompanion {
        public FansCouponCompanion() {
        }

        public FansCouponCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getCouponMetaId() {
        return this.couponMetaId;
    }

    public final String getCouponName() {
        return this.couponName;
    }

    public final int getCouponStatus() {
        return this.couponStatus;
    }

    public final int getCouponType() {
        return this.couponType;
    }

    public final int getCredit() {
        return this.credit;
    }

    public final float getDiscount() {
        return this.discount;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final ProductDetail getProductDetail() {
        return this.productDetail;
    }

    public final long getServerMessageId() {
        return this.serverMessageId;
    }

    public final ShopDetail getShopDetail() {
        return this.shopDetail;
    }

    public final String getShowExpireTime() {
        return this.showExpireTime;
    }

    public final int getShowType() {
        return this.showType;
    }

    public final String getTypeString() {
        return this.typeString;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setCouponName(String str) {
        this.couponName = str;
    }

    public final void setCouponStatus(int i) {
        this.couponStatus = i;
    }

    public final void setCouponType(int i) {
        this.couponType = i;
    }

    public final void setCredit(int i) {
        this.credit = i;
    }

    public final void setDiscount(float f) {
        this.discount = f;
    }

    public final void setExpireTime(long j) {
        this.expireTime = j;
    }

    public final void setProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
    }

    public final void setServerMessageId(long j) {
        this.serverMessageId = j;
    }

    public final void setShopDetail(ShopDetail shopDetail) {
        this.shopDetail = shopDetail;
    }

    public final void setShowExpireTime(String str) {
        this.showExpireTime = str;
    }

    public final void setShowType(int i) {
        this.showType = i;
    }

    public final void setTypeString(String str) {
        this.typeString = str;
    }

    public final void setUrl(String str) {
        this.url = str;
    }

    /**
     * This is the only accessor here that consults the patch proxy; a supported patch skips the
     * assignment.
     */
    public final void setCouponMetaId(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 12399).isSupported) {
            return;
        }
        this.couponMetaId = str;
    }
}
