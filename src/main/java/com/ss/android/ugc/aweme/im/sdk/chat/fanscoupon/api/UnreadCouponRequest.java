/*
 * Holds a group id and read index for a request, and serializes itself to JSON text through
 * toString. Instances come from Companion.buildRequest, which scales the read index down by 1000
 * and logs the values it built.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class UnreadCouponRequest {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final UnreadCouponRequest.Companion Companion = new UnreadCouponRequest.Companion((DefaultConstructorMarker)null);
   /**
    * Both fields start at boxed zero, so a request created directly still serializes numbers
    * instead of nulls.
    */
   @SerializedName("group_id")
   public Long groupId = Long.valueOf(0L);
   @SerializedName("read_index")
   public Long readIndex = Long.valueOf(0L);

   public String toString() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12527);
      String result;
      if(proxyResult.isSupported) {
         result = (String)proxyResult.result;
      } else {
         // toString returns JSON built by GsonHelper rather than a debug text, so its output can
         // be used as request content.
         result = GsonHelper.toJson(this);
      }

      return result;
   }

   @Metadata
   public static final class Companion {
      public static ChangeQuickRedirect changeQuickRedirect;

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Stores groupId unchanged and sets readIndex to readIndex / 1000 using long division, which
       * truncates. For example, buildRequest(7, 2999) gives groupId 7 and readIndex 2, and any
       * readIndex below 1000 becomes 0.
       */
      public final UnreadCouponRequest buildRequest(long groupId, long readIndex) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Long.valueOf(groupId), Long.valueOf(readIndex)}, this, changeQuickRedirect, false, 12526);
         UnreadCouponRequest request;
         if(proxyResult.isSupported) {
            request = (UnreadCouponRequest)proxyResult.result;
         } else {
            request = new UnreadCouponRequest();
            request.groupId = Long.valueOf(groupId);
            Long index = Long.valueOf(readIndex / (long)1000);
            request.readIndex = index;
            StringBuilder message = new StringBuilder();
            // Logs the values after scaling, so the log shows the divided read index, not the
            // argument.
            ImLog.logInfo("UnReadCouponRequest", message.append("build request groupId ").append(request.groupId).append(" readIndex ").append(request.readIndex).append(" ").toString());
         }

         return request;
      }
   }
}
