/*
 * Adapts the builder's token supplier to Provider; get() delegates to loadToken, which returns a
 * String.
 */
package com.ss.android.ugc.aweme.net2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class Config2$TokenProvider implements Provider {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final ConfigBuilder builder;

   @Override
   public Object get() {
      return this.loadToken();
   }

   public String loadToken() {
      // A supported PatchProxy result is returned instead, cast to String.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33220);
      if (proxyResult.isSupported) {
         return (String)proxyResult.result;
      } else {
         // The field is read per call; the default supplier returns null, so callers must handle a
         // null token until setTokenProvider is used.
         return this.builder.tokenProvider.invoke();
      }
   }

   public Config2$TokenProvider(ConfigBuilder builder) {
      this.builder = builder;
   }
}
