/*
 * Adapts a WsChannelMsg to the WsMessage interface, so it can be handled where a WsMessage is
 * expected. The wrapper stores only the reference. Each getter reads the matching field, or
 * getPayload, of that message at call time, so changes to the message show through. Each getter
 * returns the PatchProxy result instead when the proxy reports the call as supported.
 */
package com.ss.android.ugc.aweme.notice.ws;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.websocket.internal.WsMessage;

import kotlin.Metadata;

@Metadata
public final class WsChannelMsgRequest implements WsMessage {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final WsChannelMsg message;

   /**
    * There is no null check; a null message fails only when a getter reads it.
    */
   public WsChannelMsgRequest(WsChannelMsg message) {
      this.message = message;
   }

   @Override
   public int getMethod() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33830);
      return result.isSupported?((Integer)result.result).intValue():this.message.method;
   }

   @Override
   public byte[] getPayload() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33829);
      return result.isSupported?(byte[])result.result:this.message.getPayload();
   }

   @Override
   public String getPayloadEncoding() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33826);
      return result.isSupported?(String)result.result:this.message.payloadEncoding;
   }

   @Override
   public String getPayloadType() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33824);
      return result.isSupported?(String)result.result:this.message.payloadType;
   }

   @Override
   public int getService() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33828);
      return result.isSupported?((Integer)result.result).intValue():this.message.service;
   }
}
