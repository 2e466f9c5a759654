/*
 * Supplies the logger that WsDataLogger lazily delegates to. invoke reads the feature gate once.
 * It returns an ImLogger, which forwards each tag and message to ImLog.logInfo, or null when the
 * gate is off.
 */
package com.ss.android.ugc.aweme.notice.api.ws;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DelegateFactory extends Lambda<WsLogger> implements Function0<WsLogger> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final DelegateFactory INSTANCE = new DelegateFactory();

   public DelegateFactory() {
      super(0);
   }

   @Override
   public final WsLogger invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33553);
      // Null when the gate is off at first use; since WsDataLogger caches this result through
      // Kotlin lazy, turning the gate on later does not bring a logger back.
      return result.isSupported ? (WsLogger) result.result : WsFeatureGate.isEnabled() ? new ImLogger() : null;
   }

   /** Forwards ws data logs to the IM log. */
   @Metadata
   public static final class ImLogger implements WsLogger {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void log(String tag, String message) {
         if (PatchProxy.proxy(new Object[]{tag, message}, this, changeQuickRedirect, false, 33552).isSupported) {
            return;
         }
         ImLog.logInfo(tag, message);
      }
   }
}
