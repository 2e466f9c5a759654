/*
 * Holds a replaceable enabled supplier that defaults to one returning true; it is edited through
 * ConfigBuilder.configure and read through the flags provider in Config2.
 */
package com.ss.android.ugc.aweme.net2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class Flags {
   public static ChangeQuickRedirect changeQuickRedirect;
   public Function0<Boolean> enabled;

   public Flags() {
      this.enabled = Flags$TrueSupplier.INSTANCE;
   }

   public final void setEnabled(Function0<Boolean> provider) {
      // When PatchProxy reports support, the supplier is left unchanged.
      if (!PatchProxy.proxy(new Object[]{provider}, this, changeQuickRedirect, false, 33225).isSupported) {
         this.enabled = provider;
      }
   }
}
