/*
 * Holds the expected variant for an AbTestClient experiment and answers whether the current
 * experiment value matches it. The check runs in DefaultChecker once, through checkLazy, and the
 * cached result is reused.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.DefaultValue;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImAbDefaultGate {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ImAbDefaultGate INSTANCE = new ImAbDefaultGate();
  
  public static final Lazy checkLazy = LazyKt.lazy(DefaultChecker.INSTANCE);
  
  /**
   * This field is not final, but DefaultChecker reads it only when checkLazy first computes. A
   * change made after the first isDefaultVariant call does not affect that method.
   */
  @DefaultValue(isDefault = true)
  public static int variant = 1;
  
  public final int getVariant() {
    return variant;
  }
  
  // Whether the experiment value equals the default variant.
  public final boolean isDefaultVariant() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10769);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((Boolean)checkLazy.getValue()).booleanValue();
  }
}
