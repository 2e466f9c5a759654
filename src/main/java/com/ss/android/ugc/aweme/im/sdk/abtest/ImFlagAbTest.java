/*
 * Exposes a yes/no flag derived from an integer setting. The flag is computed once through
 * ImFlagAbTestInitializer and cached in a synchronized Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImFlagAbTest
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ImFlagAbTest INSTANCE = new ImFlagAbTest();
  public static final Lazy lazyValue = LazyKt.lazy(ImFlagAbTestInitializer.INSTANCE);
  
  public final boolean isEnabled()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10537);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // The Lazy holds the Boolean boxed by the initializer's invoke, which is unboxed here.
    return ((Boolean)lazyValue.getValue()).booleanValue();
  }
}
