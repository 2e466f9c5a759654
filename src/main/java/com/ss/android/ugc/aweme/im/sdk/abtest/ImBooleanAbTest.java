/*
 * Answers a boolean A/B switch. The value is loaded once through ImBooleanAbTestInitializer into a
 * synchronized Kotlin Lazy and reused afterwards, and PatchProxy may override each call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.ExperimentValue;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImBooleanAbTest
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ImBooleanAbTest INSTANCE = new ImBooleanAbTest();
  @ExperimentValue(isDefault=true)
  public static final boolean enabledFlag = true;
  public static final Lazy lazyValue = LazyKt.lazy(ImBooleanAbTestInitializer.INSTANCE);
  
  public final boolean isEnabled()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10524);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // The first call runs the initializer and later calls reuse its Boolean, so changes to the
    // setting after that are not seen.
    return ((Boolean)lazyValue.getValue()).booleanValue();
  }
}
