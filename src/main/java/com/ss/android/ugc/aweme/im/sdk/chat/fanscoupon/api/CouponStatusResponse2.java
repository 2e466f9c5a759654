/*
 * Holds the Gson-parsed reply to sending a coupon to a group, with a numeric send status and a
 * toast text. isSuccess turns the status into a boolean, and toString adds both fields to
 * BaseResponse's text.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CouponStatusResponse2 extends BaseResponse {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final CouponStatusResponse2.Companion Companion = new CouponStatusResponse2.Companion((DefaultConstructorMarker)null);
   @SerializedName("send_status")
   public final Integer sendStatus = Integer.valueOf(-1);
   @SerializedName("toast")
   public final String toast;

   public CouponStatusResponse2() {
      this.toast = "";
   }

   /**
    * Returns true only when sendStatus is non-null and exactly 0. Any other value, including the
    * default -1 or null, gives false.
    */
   public final boolean isSuccess() {
      boolean success = false;
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12509);
      boolean result;
      if(proxyResult.isSupported) {
         result = ((Boolean)proxyResult.result).booleanValue();
      } else {
         Integer status = this.sendStatus;
         result = success;
         if(status != null) {
            result = success;
            if(status.intValue() == 0) {
               result = true;
            }
         }
      }

      return result;
   }

   public String toString() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12508);
      String result;
      if(proxyResult.isSupported) {
         result = (String)proxyResult.result;
      } else {
         // String concatenation prints a null status or toast as "null" instead of throwing.
         result = "sendStatus " + this.sendStatus + " toast " + this.toast + " " + super.toString();
      }

      return result;
   }

   @Metadata
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
