/*
 * Adapts the builder's enabled supplier to Provider; get() delegates to loadEnabled.
 */
package com.ss.android.ugc.aweme.net2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class Config2$EnabledProvider implements Provider {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final ConfigBuilder builder;

   @Override
   public Object get() {
      return this.loadEnabled();
   }

   public Boolean loadEnabled() {
      // A supported PatchProxy result replaces the normal lookup and is cast to Boolean.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33224);
      if (proxyResult.isSupported) {
         return (Boolean)proxyResult.result;
      } else {
         // The builder field is read on every call, so a supplier set on the builder after build()
         // still takes effect.
         return this.builder.enabledProvider.invoke();
      }
   }

   public Config2$EnabledProvider(ConfigBuilder builder) {
      this.builder = builder;
   }
}
