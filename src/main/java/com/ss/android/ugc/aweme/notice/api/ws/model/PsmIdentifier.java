/*
 * Value key naming a service and method pair, used by WsChannelBridgeService to register and
 * unregister ResponseHandler instances.
 */
package com.ss.android.ugc.aweme.notice.api.ws.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class PsmIdentifier {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final int method;
   public final int service;

   /**
    * Arguments come service first, then method, the reverse of the field declarations.
    */
   public PsmIdentifier(int service, int method) {
      this.service = service;
      this.method = method;
   }

   @Override
   public boolean equals(Object obj) {
      if (this != obj) {
         // Equal when both service and method match, which agrees with the hashCode formula below.
         return (obj instanceof PsmIdentifier) && this.service == ((PsmIdentifier) obj).service && this.method == ((PsmIdentifier) obj).method;
      }
      return true;
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33564);
      // Integer.hashCode returns the value itself, so service 3 and method 7 hash to 3 * 31 + 7 =
      // 100.
      return result.isSupported ? ((Integer) result.result).intValue() : (Integer.hashCode(this.service) * 31) + Integer.hashCode(this.method);
   }

   @Override
   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33567);
      return result.isSupported ? (String) result.result : "PsmIdentifier(service=" + this.service + ", method=" + this.method + ')';
   }
}
