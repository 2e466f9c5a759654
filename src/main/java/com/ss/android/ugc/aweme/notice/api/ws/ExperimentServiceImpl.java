/*
 * Default WsExperimentService: getTTNetDetectListener returns a new DefaultDetectListener on each
 * call, so detection strings are dropped, and connectWsOnMessageSend ignores its arguments. Each
 * method first offers the call to the patch proxy, whose result, when supported, replaces the
 * default behaviour.
 */
package com.ss.android.ugc.aweme.notice.api.ws;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

import com.ss.android.ugc.aweme.notice.api.ws.detect.TTNetDetectListener;

@Metadata
public final class ExperimentServiceImpl implements WsExperimentService {
   public static ChangeQuickRedirect changeQuickRedirect;

   @Override // com.ss.android.ugc.aweme.notice.api.ws.WsExperimentService
   public TTNetDetectListener getTTNetDetectListener() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33561);
      return result.isSupported ? (TTNetDetectListener) result.result : new DefaultDetectListener();
   }

   @Override // com.ss.android.ugc.aweme.notice.api.ws.WsExperimentService
   public void connectWsOnMessageSend(boolean connected, String path) {
      // The boolean is boxed as a Byte of 1 or 0 so it can travel in the proxy's argument array.
      if (PatchProxy.proxy(new Object[]{new Byte(connected ? (byte) 1 : (byte) 0), path}, this, changeQuickRedirect, false, 33562).isSupported) {
         return;
      }
      // Nothing to do by default.
   }
}
