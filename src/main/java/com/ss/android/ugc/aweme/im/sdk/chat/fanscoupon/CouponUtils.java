/*
 * Classifies fans-group coupons by numeric type and status: isValidCouponType accepts only product
 * types, and each kind check pairs one shop type with one product type. CouponListModel uses
 * isActiveStatus to filter coupons and isValidCouponType to label the click event.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon;

import com.ss.android.ugc.aweme.im.sdk.chat.model.CouponInfo;

/**
 * 粉丝群优惠券工具类
 */

public final class CouponUtils {

    public static final boolean isCouponValid(CouponInfo couponInfo) {
        // couponInfo must be non-null; valid here means only a product type from 41 to 43.
        return isValidCouponType(couponInfo.getCouponType());
    }

    /**
     * 优惠券状态是否是活动状态
     */
    public static final boolean isActiveStatus(Integer status) {
        // Only statuses 1 and 5 count as active; null is inactive.
        return (status != null && status == 5) || (status != null && status == 1);
    }

    /**
     * 是否为商品优惠券类型
     */
    public static final boolean isValidCouponType(int couponType) {
        switch (couponType) {
            // 41、42、43 商品优惠券
            case 41:
            case 42:
            case 43:
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为第一种优惠券
     */
    public static final boolean isFirstKind(int couponType) {
        // 21 店铺优惠券 41 商品优惠券
        return couponType == 21 || couponType == 41;
    }

    /**
     * 是否为第二种优惠券
     */
    public static final boolean isSecondKind(int couponType) {
        // 22 店铺优惠券 42 商品优惠券
        return couponType == 22 || couponType == 42;
    }

    /**
     * 是否为第三种优惠券
     */
    public static final boolean isThirdKind(int couponType) {
        // 23 店铺优惠券 43 商品优惠券
        return couponType == 23 || couponType == 43;
    }
}
