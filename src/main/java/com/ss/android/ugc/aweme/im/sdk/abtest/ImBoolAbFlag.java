/*
 * Exposes a boolean experiment switch through isExperimentEnabled. A supported PatchProxy result
 * is returned first. Otherwise it returns the value ImBoolAbFlagInitializer computes once, which
 * lazyEnabled caches behind a synchronized Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImBoolAbFlag {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * This is a compile-time constant false, so isEnabled always returns false, and that is the
   * fallback the initializer uses when its lookup fails.
   */
  @com.bytedance.ies.abmock.a.a_2(a = true)
  public static final boolean enabled = false;

  public static final ImBoolAbFlag instance = new ImBoolAbFlag();

  public final boolean isEnabled() {
    return enabled;
  }


  public static final Lazy<Boolean> lazyEnabled = LazyKt
      .lazy(ImBoolAbFlagInitializer.INSTANCE);

  public static final boolean isExperimentEnabled() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10252);
    return (Boolean) (result.isSupported ? result.result : lazyEnabled.getValue());
  }

}
