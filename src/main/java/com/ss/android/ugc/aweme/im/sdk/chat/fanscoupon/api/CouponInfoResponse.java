/*
 * Holds the Gson-parsed reply carrying a group's unread coupon count, alongside the common
 * BaseResponse fields. getUnreadCouponCount flattens the nested count into a primitive, and
 * toString prints that count followed by the base class's text.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Metadata;

@Metadata
public final class CouponInfoResponse extends BaseResponse {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Null when the reply has no coupon_info_response object. Both getUnreadCouponCount and
    * toString check for that case.
    */
   @SerializedName("coupon_info_response")
   public CouponUnreadCount couponInfoResponse;

   /**
    * Returns -1 rather than 0 when the nested object or its count is missing. For example, a reply
    * with unread_coupon_count 3 gives 3, while a reply without coupon_info_response gives -1.
    */
   public final long getUnreadCouponCount() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12528);
      Long count;
      if(proxyResult.isSupported) {
         count = (Long)proxyResult.result;
      } else {
         CouponUnreadCount info = this.couponInfoResponse;
         if(info != null) {
            Long unread = info.unreadCouponCount;
            if(unread != null) {
               count = (long)unread;
               return count.longValue();
            }
         }

         count = Long.valueOf(-1L);
      }

      return count.longValue();
   }

   public String toString() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12529);
      String result;
      if(proxyResult.isSupported) {
         result = (String)proxyResult.result;
      } else {
         StringBuilder builder = new StringBuilder().append("coupon_info_response ");
         CouponUnreadCount info = this.couponInfoResponse;
         Long count;
         if(info != null) {
            count = info.unreadCouponCount;
         } else {
            count = null;
         }

         // Appending a null count prints the text "null", so a missing count still yields a
         // readable line.
         result = builder.append(count).append("  ").append(super.toString()).toString();
      }

      return result;
   }
}
