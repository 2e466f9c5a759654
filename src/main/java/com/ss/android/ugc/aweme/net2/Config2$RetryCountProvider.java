/*
 * Adapts the builder's retry supplier to Provider; get() delegates to loadRetryCount, which
 * returns an Integer.
 */
package com.ss.android.ugc.aweme.net2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class Config2$RetryCountProvider implements Provider {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final ConfigBuilder builder;

   @Override
   public Object get() {
      return this.loadRetryCount();
   }

   public Integer loadRetryCount() {
      // A supported PatchProxy result is returned instead, cast to Integer.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33221);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         // The supplier is invoked fresh on each call; if setRetryProvider is never called, the
         // builder's default supplier yields -1.
         return this.builder.retryProvider.invoke();
      }
   }

   public Config2$RetryCountProvider(ConfigBuilder builder) {
      this.builder = builder;
   }
}
