/*
 * Registers the main-process WebSocket channel with WsChannelSdk2, using WsConnectManager's
 * channel config and its main-process listener, and stores the returned channel back in
 * WsConnectManager. ConnectCheckRunnable runs it on the background pool.
 */
package com.ss.android.ugc.aweme.notice.ws;

import com.bytedance.common.wschannel.ChannelConfig;
import com.bytedance.common.wschannel.WsChannelSdk2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.concurrent.Callable;

@kotlin.Metadata
public final class RegisterChannelCallable<V> implements Callable {
   public static ChangeQuickRedirect patchRedirect;
   public static final RegisterChannelCallable INSTANCE = new RegisterChannelCallable();

   @Override
   public Object call() {
      return this.registerChannel();
   }

   public final ChannelConfig registerChannel() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33840);
      if (result.isSupported) {
         return (ChannelConfig)result.result;
      }
      // With no config set, nothing is registered and null is returned. Otherwise the config
      // itself is returned, not the channel.
      ChannelConfig config = WsConnectManager.getChannelConfig(WsConnectManager.INSTANCE);
      if (config != null) {
         // The stored channel is the one pushProcessListener later unregisters once the push
         // process reports CONNECTED.
         WsConnectManager.setWsChannel(WsConnectManager.INSTANCE, WsChannelSdk2.registerChannel(AppContextManager.INSTANCE.getApplicationContext(), WsConnectManager.getChannelConfig(WsConnectManager.INSTANCE), WsConnectManager.getMainProcessListener(WsConnectManager.INSTANCE)));
         ImLog.logInfo("WsConnectionLog|WsConnectManager", "MainProcess registerChannel");
         return config;
      } else {
         return null;
      }
   }
}
