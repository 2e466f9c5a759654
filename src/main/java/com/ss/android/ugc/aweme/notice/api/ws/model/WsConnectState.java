/*
 * Holds final references to a ConnectEvent and its JSONObject details, passed to
 * ConnectStateListener. equals and hashCode combine both fields and tolerate nulls, and toString
 * prints both. Each method first defers to the patch proxy and returns its result when supported.
 */
package com.ss.android.ugc.aweme.notice.api.ws.model;

import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

@Metadata
public final class WsConnectState {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final ConnectEvent connectEvent;
   /**
    * Extra connection details that go with the event; equals and hashCode both accept null here.
    */
   public final JSONObject connectJson;

   public WsConnectState(ConnectEvent connectEvent, JSONObject connectJson) {
      this.connectEvent = connectEvent;
      this.connectJson = connectJson;
   }

   @Override
   public boolean equals(Object obj) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33569);
      if (result.isSupported) {
         return ((Boolean) result.result).booleanValue();
      }
      if (this != obj) {
         if (obj instanceof WsConnectState) {
            WsConnectState wsConnectState = (WsConnectState) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value, so null fields compare without throwing.
            if (Intrinsics.areEqual(this.connectEvent, wsConnectState.connectEvent) && Intrinsics.areEqual(this.connectJson, wsConnectState.connectJson)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33568);
      if (result.isSupported) {
         return ((Integer) result.result).intValue();
      }
      ConnectEvent connectEvent = this.connectEvent;
      // Null fields count as 0: with a null event and null JSON the hash is 0 * 31 + 0 = 0.
      int hashCode = (connectEvent == null ? 0 : connectEvent.hashCode()) * 31;
      JSONObject connectJson = this.connectJson;
      return hashCode + (connectJson != null ? connectJson.hashCode() : 0);
   }

   @Override
   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33572);
      return result.isSupported ? (String) result.result : "WsConnectState(connectEvent=" + this.connectEvent + ", connectJson=" + this.connectJson + ')';
   }
}
