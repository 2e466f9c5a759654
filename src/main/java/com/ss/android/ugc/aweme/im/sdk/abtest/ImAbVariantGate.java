/*
 * Gate that is enabled only when the integer read once through VariantGateLoader equals 2.
 * getVariant reads the cached lazy value and isEnabled compares it, and each step can be
 * overridden by PatchProxy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImAbVariantGate {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ImAbVariantGate INSTANCE = new ImAbVariantGate();
  
  public static final Lazy variantLazy = LazyKt.lazy(VariantGateLoader.INSTANCE);
  
  private final int getVariant() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10736);
    return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : ((Number)variantLazy.getValue()).intValue();
  }
  
  public final boolean isEnabled() {
    boolean bool = false;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10735);
    // Example: a variant of 2 gives true, while 0, 1 or 3 give false.
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((getVariant() == 2) ? true : bool);
  }
}
