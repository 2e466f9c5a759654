/*
 * Single feature gate for ws data logging, read from AbTestClient using this class as the key.
 * DelegateFactory consults it when building the logger, and WsDataLogger.logLazy consults it on
 * every call.
 */
package com.ss.android.ugc.aweme.notice.api.ws;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import kotlin.Metadata;

@Metadata
public final class WsFeatureGate {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final WsFeatureGate INSTANCE = new WsFeatureGate();

   public static final boolean isEnabled() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33563);
      return result.isSupported ? ((Boolean) result.result).booleanValue() : AbTestClient.getInstance().isEnabled(WsFeatureGate.class);
   }
}
