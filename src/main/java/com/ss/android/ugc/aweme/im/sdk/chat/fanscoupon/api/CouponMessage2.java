/*
 * Pairs a coupon meta id with a server message id for Gson serialization.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class CouponMessage2 {
   public static ChangeQuickRedirect changeQuickRedirect;
   @SerializedName("coupon_meta_id")
   public String couponMetaId = "";
   @SerializedName("server_message_id")
   public long serverMessageId;

   public final void setCouponMetaId(String couponMetaId) {
      if(!PatchProxy.proxy(new Object[]{couponMetaId}, this, changeQuickRedirect, false, 12510).isSupported) {
         this.couponMetaId = couponMetaId;
      }

   }
}
