/*
 * Bridges websocket push events and app state to the rest of the app. The two push handlers check
 * the event body's runtime type and pass matching messages to the IMService singleton. The getters
 * read version and background state from the shared app-context objects and build the gateway
 * provider string. Nothing is stored between calls, so each method stands alone.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.ws;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextHolder;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.AppStateCallback;
import com.ss.android.ugc.aweme.im.sdk.providedservices.IMService;
import com.ss.android.ugc.aweme.notice.api.helper.WSHelper;
import com.ss.android.websocket.ws.output.ReceivedMsgEvent;

import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushMessage;
import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage;

import kotlin.Metadata;

import org.json.JSONArray;

/**
 * WSHelper for this SDK. The notice and pass-through push handlers hand the parsed message to the
 * IM service's in-app push; the cloud message handler and lifecycle registration do nothing after
 * the patch hook, so events passed to them are dropped.
 */
@Metadata
public final class WSHelperImpl implements WSHelper {
   public static ChangeQuickRedirect changeQuickRedirect;

   @Override
   public void handleInnerPushMessage(ReceivedMsgEvent event) {
      if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 9952).isSupported) {
         return;
      }
      // The pass-through push (service 20216) comes parsed as an InnerPushMessage.
      if (event.msgBody instanceof InnerPushMessage) {
         // Reached only when msgBody is an InnerPushMessage; a null body or one of any other type
         // is dropped without logging.
         IMService.inst().showInnerPush((InnerPushMessage)event.msgBody);
      }
   }

   @Override
   public void handleNoticePushMessage(ReceivedMsgEvent event) {
      if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 9948).isSupported) {
         return;
      }
      // The notice push (service 20003, method 1) comes parsed as a NoticePushMessage.
      if (event.msgBody instanceof NoticePushMessage) {
         // Same filtering as the inner push, where unmatched bodies are dropped; only the display
         // call differs.
         IMService.inst().showNoticePush((NoticePushMessage)event.msgBody);
      }
   }

   @Override
   public void handleWsCloudMessage(ReceivedMsgEvent event) {
      if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 9950).isSupported) {
         return;
      }
   }

   @Override
   public int getAppVersionCode() {
      PatchProxyResult _proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9953);
      // A patched result is unboxed from Integer; otherwise the app-context version code is
      // narrowed to int with a cast.
      return _proxy.isSupported
         ? ((Integer)_proxy.result).intValue()
         : (int) AppContextManager.INSTANCE.getVersionCode();
   }

   @Override
   public boolean isAppBackground() {
      PatchProxyResult _proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9947);
      // Answers from AppContextHolder's live state on each call rather than caching it.
      return _proxy.isSupported ? (Boolean)_proxy.result : AppContextHolder.instance.isAppBackground();
   }

   @Override
   public Void getNormalGeckoClient() {
      // Declared Void, so null is the only value it can return; it bypasses the patch hook.
      return null;
   }

   @Override
   public String getProviderString() {
      PatchProxyResult _proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9949);
      if (_proxy.isSupported) {
         return (String)_proxy.result;
      } else {
         // Builds a one-element JSON array holding a fixed websocket gateway address and returns
         // its compact text, a bracketed quoted string; a new array is made on each call.
         JSONArray provider = new JSONArray();
         provider.put("wss://push-gateway.example/ws/v2");
         String providerString = provider.toString();
         return providerString;
      }
   }

   @Override
   public void registerAppLifecycleObserver(AppStateCallback appStateCallback) {
      if (PatchProxy.proxy(new Object[]{appStateCallback}, this, changeQuickRedirect, false, 9951).isSupported) {
         return;
      }
   }
}
