/*
 * Checks whether the integer setting for this experiment equals the target mode. getMode lazily
 * loads the setting once through OnlineAbTestInitializer, and isModeEnabled compares that cached
 * value with the static mode on every call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.ExperimentValue;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OnlineAbTest
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final OnlineAbTest INSTANCE = new OnlineAbTest();
  /**
   * Target that isModeEnabled compares against; it is read on each call, unlike the cached
   * setting.
   */
  @ExperimentValue
  public static int mode = 1;
  public static final Lazy lazyValue = LazyKt.lazy(OnlineAbTestInitializer.INSTANCE);
  
  public final boolean isModeEnabled()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10526);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // Example: a setting of 1 with mode 1 gives true, while a setting of 0 gives false.
    return getMode() == mode;
  }
  
  private final int getMode()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10527);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    return ((Number)lazyValue.getValue()).intValue();
  }
}
