/*
 * Gates the long link feature on a boolean experiment. EnabledSupplier loads that boolean from
 * AbSettingsManager on first use, and the Lazy caches it. isEnabled compares the cached value with
 * the enabled flag. The static block sets that flag to true before it creates the Lazy.
 */
package com.ss.android.ugc.aweme.notice2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LongLinkAbGate {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @ExperimentGroup
  public static boolean enabled;
  
  public static final LongLinkAbGate INSTANCE = new LongLinkAbGate();
  
  public static final Lazy<Boolean> lazyEnabled;
  
  // True when the experiment value matches the enabled group.
  public static final boolean isEnabled() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6830);
    if (result.isSupported)
      return ((Boolean)result.result).booleanValue();
    // With enabled true, an experiment value of true gives true and false gives false. Because
    // enabled is public and non-final, assigning it false would invert every result.
    return (INSTANCE.resolveEnabled() == enabled);
  }
  
  private final boolean resolveEnabled() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6829);
    if (result.isSupported)
      return ((Boolean)result.result).booleanValue();
    return lazyEnabled.getValue().booleanValue();
  }
  
  static {
    enabled = true;
    lazyEnabled = LazyKt.lazy(EnabledSupplier.INSTANCE);
  }
}
