/*
 * Wraps one WsChannelMsg together with two long timestamps, startDispatchTs and
 * receiveDataFromIpcTs, so that they can be passed along as one value. equals, hashCode and
 * toString cover all three fields, and each first defers to the patch proxy and returns its result
 * when supported.
 */
package com.ss.android.ugc.aweme.notice.api.ws.model;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class WsDataHolder {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final long receiveDataFromIpcTs;
   public final long startDispatchTs;
   public final WsChannelMsg wsChannelMsg;

   /**
    * The constructor takes the message, then the dispatch start, then the IPC receive time, the
    * reverse of the field declaration order for the two timestamps; swapping them still compiles
    * because both are long.
    */
   public WsDataHolder(WsChannelMsg wsChannelMsg, long startDispatchTs, long receiveDataFromIpcTs) {
      this.wsChannelMsg = wsChannelMsg;
      this.startDispatchTs = startDispatchTs;
      this.receiveDataFromIpcTs = receiveDataFromIpcTs;
   }

   @Override
   public boolean equals(Object obj) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33575);
      if (result.isSupported) {
         return ((Boolean) result.result).booleanValue();
      }
      if (this != obj) {
         if (obj instanceof WsDataHolder) {
            WsDataHolder wsDataHolder = (WsDataHolder) obj;
            // The message is compared with equals and nulls allowed, and the timestamps are
            // compared by exact value.
            if (Intrinsics.areEqual(this.wsChannelMsg, wsDataHolder.wsChannelMsg) && this.startDispatchTs == wsDataHolder.startDispatchTs && this.receiveDataFromIpcTs == wsDataHolder.receiveDataFromIpcTs) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33574);
      if (result.isSupported) {
         return ((Integer) result.result).intValue();
      }
      WsChannelMsg wsChannelMsg = this.wsChannelMsg;
      int hashCode = (wsChannelMsg == null ? 0 : wsChannelMsg.hashCode()) * 31;
      // Long.hashCode XORs the high and low 32 bits, so for a null message, startDispatchTs 2 and
      // receiveDataFromIpcTs 5 the hash is ((0 + 2) * 31) + 5 = 67.
      return ((hashCode + Long.hashCode(this.startDispatchTs)) * 31) + Long.hashCode(this.receiveDataFromIpcTs);
   }

   @Override
   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33577);
      return result.isSupported ? (String) result.result : "WsDataHolder(wsChannelMsg=" + this.wsChannelMsg + ", startDispatchTs=" + this.startDispatchTs + ", receiveDataFromIpcTs=" + this.receiveDataFromIpcTs + ')';
   }
}
