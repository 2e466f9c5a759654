/*
 * Adapts the builder's Flags object to Provider; get() delegates to loadFlags.
 */
package com.ss.android.ugc.aweme.net2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class Config2$FlagsProvider implements Provider {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final ConfigBuilder builder;

   @Override
   public Object get() {
      return this.loadFlags();
   }

   public Flags loadFlags() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33223);
      // Returns the builder's single Flags instance itself, so later changes made through
      // configure or setEnabled stay visible here; a supported PatchProxy result takes its place.
      return proxyResult.isSupported ? (Flags)proxyResult.result : this.builder.flags;
   }

   public Config2$FlagsProvider(ConfigBuilder builder) {
      this.builder = builder;
   }
}
