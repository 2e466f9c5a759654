/*
 * Application-wide ws data logger that hands each line to a delegate built lazily by
 * DelegateFactory, so nothing is written when the feature gate was off at first use. logLazy
 * checks the gate before calling its message provider, so the message is never built when logging
 * is disabled, and logs the result under the tag WsDataLogger.
 */
package com.ss.android.ugc.aweme.notice.api.ws;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.framework.log.AppLogger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class WsDataLogger implements WsLogger {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final WsDataLogger INSTANCE = new WsDataLogger();
   public static final Lazy delegate$delegate = LazyKt.lazy(DelegateFactory.INSTANCE);

   public final void logLazy(Function0<String> messageProvider) {
      if (PatchProxy.proxy(new Object[]{messageProvider}, this, changeQuickRedirect, false, 33554).isSupported) {
         return;
      }
      if (WsFeatureGate.isEnabled()) {
         try {
            String message = messageProvider.invoke();
            INSTANCE.log("WsDataLogger", message);
         } catch (Exception e) {
            // Any exception from building the message or from logging it is reported to AppLogger
            // instead of reaching the caller.
            AppLogger.logException(e);
         }
      }
   }

   @Override
   public void log(String tag, String message) {
      WsLogger delegate;
      // A null delegate, meaning the gate was off when it was built, turns the call into a no-op.
      if (PatchProxy.proxy(new Object[]{tag, message}, this, changeQuickRedirect, false, 33558).isSupported || (delegate = getDelegate()) == null) {
         return;
      }
      delegate.log(tag, message);
   }

   private final WsLogger getDelegate() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33556);
      return (WsLogger) (result.isSupported ? result.result : delegate$delegate.getValue());
   }
}
