/*
 * Compares a cached integer setting against a target mode. getLazyValue loads the setting once
 * through ImIntAbTestInitializer, which falls back to getDefaultValue on failure, and
 * isModeMatched checks the result against mode.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.ExperimentValue;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImIntAbTest
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ImIntAbTest INSTANCE = new ImIntAbTest();
  /**
   * Fallback that the initializer uses when reading the setting throws.
   */
  @ExperimentValue(isDefault=true)
  public static final int defaultValue = 0;
  /**
   * Target value that isModeMatched reads on every call, so a new value takes effect at once even
   * though the setting itself is cached.
   */
  @ExperimentValue
  public static int mode = 1;
  public static final Lazy lazyValue = LazyKt.lazy(ImIntAbTestInitializer.INSTANCE);
  
  public final int getDefaultValue()
  {
    return defaultValue;
  }
  
  public final int getLazyValue()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10521);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    return ((Number)lazyValue.getValue()).intValue();
  }
  
  public static final boolean isModeMatched()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10522);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // Example: a setting of 1 with mode 1 gives true, while a failed read yields the default 0,
    // which does not match.
    return INSTANCE.getLazyValue() == mode;
  }
}
