/*
 * Turns the reverse setting into a boolean. The config value is read through a lazy delegate on
 * its first use and then cached in the static reverseMode field. isEnabled is true only when that
 * value equals 1.
 */
package com.ss.android.ugc.sicily.slides.flags;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class ReverseFlag {
  public static ChangeQuickRedirect quickRedirect;
  public static final ReverseFlag instance = new ReverseFlag();
  /**
   * LazyThreadSafetyMode.NONE does no locking, so the first read is expected to happen on a single
   * thread.
   */
  public static final Lazy reverseMode = LazyKt.lazy(LazyThreadSafetyMode.NONE, ReverseFlag$ReverseModeLookup.INSTANCE);

  public final boolean isEnabled() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67298);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    }
    // Any other value, such as 0 or 2, counts as disabled.
    return getReverseMode() == 1;
  }

  private final int getReverseMode() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67299);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    return ((Number) reverseMode.getValue()).intValue();
  }
}
