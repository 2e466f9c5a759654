/*
 * Implements WsChannelBridgeService by forwarding each call to the shared WsChannelBridge from
 * COMPANION.getInstance(), and it holds no state of its own. Lifecycle calls map to init,
 * openChannelAsync, close and releaseSdk. Connect-state listeners and PsmIdentifier-keyed response
 * handlers pass straight through, and the queries read the bridge's connectionUrl and isConnected.
 * Each method first asks PatchProxy and skips the forward when it reports the call as supported,
 * in which case the queries return the proxy's result instead.
 */
package com.ss.android.ugc.aweme.notice.ws;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.ws.WsChannelBridgeService;
import com.ss.android.ugc.aweme.notice.api.ws.listener.ConnectStateListener;
import com.ss.android.ugc.aweme.notice.api.ws.listener.ResponseHandler;
import com.ss.android.ugc.aweme.notice.api.ws.model.PsmIdentifier;
import com.ss.android.websocket.ws.input.SendMsgEvent;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class WsChannelBridgeServiceImpl implements WsChannelBridgeService {
   public static ChangeQuickRedirect changeQuickRedirect;

   @Override
   public void close() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33823).isSupported) {
         WsChannelBridge.COMPANION.getInstance().close();
      }

   }

   @Override
   public void finishDelay() {
      // finishDelay ends in releaseSdk, not in close.
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33822).isSupported) {
         WsChannelBridge.COMPANION.getInstance().releaseSdk();
      }

   }

   @Override
   public String getLastConnectedUrl() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33814);
      // Reads the bridge field directly, so the value is whatever the bridge last stored there,
      // possibly null.
      return result.isSupported?(String)result.result:WsChannelBridge.COMPANION.getInstance().connectionUrl;
   }

   @Override
   public boolean isWsConnected() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33816);
      return result.isSupported?((Boolean)result.result).booleanValue():WsChannelBridge.COMPANION.getInstance().isConnected();
   }

   @Override
   public void init(Application application) {
      if(!PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 33815).isSupported) {
         WsChannelBridge.COMPANION.getInstance().init(application);
      }

   }

   @Override
   public void onSendWs(SendMsgEvent message) {
      if(!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 33820).isSupported) {
         WsChannelBridge.COMPANION.getInstance().onSendWs(message);
      }

   }

   @Override
   public void open(List<String> list) {
      if(!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 33821).isSupported) {
         // The list is passed as given, with no null or empty check here.
         WsChannelBridge.COMPANION.getInstance().openChannelAsync(list);
      }

   }

   @Override
   public void registerConnectStateListener(ConnectStateListener listener) {
      if(!PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 33817).isSupported) {
         WsChannelBridge.COMPANION.getInstance().addListener(listener);
      }

   }

   @Override
   public void registerDataReceiveListenerForTargetData(PsmIdentifier psmKey, ResponseHandler listener) {
      if(!PatchProxy.proxy(new Object[]{psmKey, listener}, this, changeQuickRedirect, false, 33818).isSupported) {
         // The PsmIdentifier key and the handler go to the bridge together.
         WsChannelBridge.COMPANION.getInstance().registerHandler(psmKey, listener);
      }

   }

   /**
    * The level is ignored and nothing is released.
    */
   @Override
   public void trimMemory(int level) {
   }

   @Override
   public void unregisterDataReceiveListener(PsmIdentifier psmKey, ResponseHandler listener) {
      // Passes the same key and handler pair as registration, so callers must keep both to
      // unregister.
      if(!PatchProxy.proxy(new Object[]{psmKey, listener}, this, changeQuickRedirect, false, 33819).isSupported) {
         WsChannelBridge.COMPANION.getInstance().unregisterHandler(psmKey, listener);
      }

   }
}
