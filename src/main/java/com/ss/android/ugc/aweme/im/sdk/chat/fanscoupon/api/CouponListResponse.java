/*
 * Holds the Gson-parsed page of a group's coupons, with separate history and unread lists, their
 * counts, and paging fields.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.FansCoupon;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class CouponListResponse extends BaseResponse {
   @SerializedName("coupon_history_list")
   public List<FansCoupon> couponHistoryList;
   @SerializedName("coupon_unread_list")
   public List<FansCoupon> couponUnreadList;
   /**
    * Every field is a boxed type, so any key missing from the reply stays null and callers must
    * check before unboxing.
    */
   @SerializedName("has_more")
   public Boolean hasMore;
   @SerializedName("history_coupon_count")
   public Integer historyCouponCount;
   @SerializedName("next_cursor")
   public Long nextCursor;
   @SerializedName("unread_coupon_count")
   public Integer unreadCouponCount;
}
