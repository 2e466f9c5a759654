/*
 * Adapts the builder's timeout supplier to Provider; get() delegates to loadTimeout, which returns
 * an Integer.
 */
package com.ss.android.ugc.aweme.net2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class Config2$TimeoutProvider implements Provider {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final ConfigBuilder builder;

   @Override
   public Object get() {
      return this.loadTimeout();
   }

   public Integer loadTimeout() {
      // A supported PatchProxy result is returned instead, cast to Integer.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33222);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         // The field is read per call, so reassigning the builder's public field later takes
         // effect; the default supplier yields 10.
         return this.builder.timeoutProvider.invoke();
      }
   }

   public Config2$TimeoutProvider(ConfigBuilder builder) {
      this.builder = builder;
   }
}
