/*
 * Exposes a boolean switch through two layered static checks. Each check first gives PatchProxy
 * its own chance to answer. isEnabledOrDefault delegates to isLazyEnabled, which reads the value
 * ImDefaultFlagInitializer computes once and lazyEnabled caches behind a synchronized Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImDefaultFlag {

  public static ChangeQuickRedirect changeQuickRedirect;

  @com.bytedance.ies.abmock.a.a_2(a = true)
  public static final boolean enabled = true;

  public static final ImDefaultFlag instance = new ImDefaultFlag();


  /**
   * A supported result here skips isLazyEnabled entirely. Otherwise isLazyEnabled gets its own
   * separate proxy check before the cached value is read.
   */
  public static final boolean isEnabledOrDefault() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10256);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return isLazyEnabled();
  }

  public static final boolean isLazyEnabled() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10255);
    return (Boolean) (result.isSupported ? result.result : lazyEnabled.getValue());
  }

  /**
   * This is declared after the methods, but static initializers run when the class is initialized.
   * That happens before any outside caller can reach isLazyEnabled, so lazyEnabled is set by then.
   */
  public static final Lazy<Boolean> lazyEnabled = LazyKt
      .lazy(ImDefaultFlagInitializer.INSTANCE);
}
