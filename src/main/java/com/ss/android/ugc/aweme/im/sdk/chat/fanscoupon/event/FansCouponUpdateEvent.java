/*
 * Carries an array of FansCoupon as an event payload, with equals, hashCode and toString in Kotlin
 * data-class style. The array is stored as given.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.event;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.FansCoupon;

import java.util.Arrays;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FansCouponUpdateEvent {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * May be null. hashCode treats null as 0, and Arrays.toString prints it as "null".
    */
   public final FansCoupon[] list;

   public FansCouponUpdateEvent(FansCoupon[] list) {
      this.list = list;
   }

   /**
    * Intrinsics.areEqual calls equals on the arrays, which compares identity. Two events are
    * therefore equal only when they hold the same array object (or both hold null), not merely
    * arrays with equal contents.
    */
   public boolean equals(Object other) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 12531);
      if(proxyResult.isSupported) {
         return ((Boolean)proxyResult.result).booleanValue();
      } else {
         boolean result;
         if(this != other) {
            sameList: {
               if(other instanceof FansCouponUpdateEvent) {
                  FansCouponUpdateEvent event = (FansCouponUpdateEvent)other;
                  if(Intrinsics.areEqual(this.list, event.list)) {
                     break sameList;
                  }
               }

               result = false;
               return result;
            }
         }

         result = true;
         return result;
      }
   }

   /**
    * Hashes the array contents through Arrays.hashCode. This stays consistent with equals, because
    * events holding the same array always produce the same hash.
    */
   public int hashCode() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12530);
      int hash;
      if(proxyResult.isSupported) {
         hash = ((Integer)proxyResult.result).intValue();
      } else {
         FansCoupon[] coupons = this.list;
         if(coupons != null) {
            hash = Arrays.hashCode(coupons);
         } else {
            hash = 0;
         }
      }

      return hash;
   }

   public String toString() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12533);
      String result;
      if(proxyResult.isSupported) {
         result = (String)proxyResult.result;
      } else {
         result = "FansCouponUpdateEvent(list=" + Arrays.toString(this.list) + ")";
      }

      return result;
   }
}
