/*
 * Exposes an optional PeriodTimesConfig, loaded once through PeriodTimesAbTestInitializer, and
 * isPeriodConfigured reports whether one was found. The Lazy uses LazyThreadSafetyMode.NONE, which
 * adds no locking, so the first access should come from a single thread.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class PeriodTimesAbTest
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final PeriodTimesAbTest INSTANCE = new PeriodTimesAbTest();
  public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, PeriodTimesAbTestInitializer.INSTANCE);
  
  public final boolean isPeriodConfigured()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10518);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // A null config means the setting is absent. Kotlin's Lazy caches that null as well, so the
    // lookup is not repeated.
    return getPeriodTimesConfig() != null;
  }
  
  public final PeriodTimesConfig getPeriodTimesConfig()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10519);
    if (localPatchProxyResult.isSupported) {
      return (PeriodTimesConfig)localPatchProxyResult.result;
    }
    return (PeriodTimesConfig)lazyValue.getValue();
  }
}
