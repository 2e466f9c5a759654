/*
 * Reports whether an integer setting is zero. getValue loads the setting once through
 * ImZeroAbTestInitializer into a synchronized Lazy and returns the cached int, and isZero compares
 * it with 0. Both methods consult PatchProxy first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImZeroAbTest
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ImZeroAbTest INSTANCE = new ImZeroAbTest();
  public static final Lazy lazyValue = LazyKt.lazy(ImZeroAbTestInitializer.INSTANCE);
  
  public final boolean isZero()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10534);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // Example: a setting of 0 gives true, while 1 or -1 give false.
    return getValue() == 0;
  }
  
  public final int getValue()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10535);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    return ((Number)lazyValue.getValue()).intValue();
  }
}
