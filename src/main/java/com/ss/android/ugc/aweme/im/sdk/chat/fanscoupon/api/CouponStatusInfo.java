/*
 * Holds one coupon's status as Gson reads it: the meta id, the owning server message id, a status
 * code and expiry text for display. It is Serializable, so it can be passed whole through Java
 * serialization.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class CouponStatusInfo implements Serializable {
   public static ChangeQuickRedirect changeQuickRedirect;
   @SerializedName("coupon_meta_id")
   public String couponMetaId = "";
   /**
    * A primitive int, so a reply without coupon_status leaves it at 0 rather than null.
    */
   @SerializedName("coupon_status")
   public int couponStatus;
   @SerializedName("server_message_id")
   public long serverMessageId;
   @SerializedName("show_expire_time")
   public String showExpireTime = "";

   public final String getCouponMetaId() {
      return this.couponMetaId;
   }

   public final int getCouponStatus() {
      return this.couponStatus;
   }

   public final long getServerMessageId() {
      return this.serverMessageId;
   }

   public final String getShowExpireTime() {
      return this.showExpireTime;
   }

   /**
    * Only the two String setters consult PatchProxy first. The int and long setters assign
    * directly.
    */
   public final void setCouponMetaId(String couponMetaId) {
      if(!PatchProxy.proxy(new Object[]{couponMetaId}, this, changeQuickRedirect, false, 12512).isSupported) {
         this.couponMetaId = couponMetaId;
      }

   }

   public final void setCouponStatus(int couponStatus) {
      this.couponStatus = couponStatus;
   }

   public final void setServerMessageId(long serverMessageId) {
      this.serverMessageId = serverMessageId;
   }

   public final void setShowExpireTime(String showExpireTime) {
      if(!PatchProxy.proxy(new Object[]{showExpireTime}, this, changeQuickRedirect, false, 12511).isSupported) {
         this.showExpireTime = showExpireTime;
      }

   }
}
