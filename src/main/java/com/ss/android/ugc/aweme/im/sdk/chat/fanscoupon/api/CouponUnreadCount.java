/*
 * Holds the Gson-parsed unread coupon count nested inside CouponInfoResponse.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class CouponUnreadCount {
   @SerializedName("unread_coupon_count")
   public Long unreadCouponCount;
}
