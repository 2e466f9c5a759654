/*
 * Turns the music play style setting into a boolean. The config value is read through a lazy
 * delegate on its first use and then cached in the static playStyle field. isEnabled is true only
 * when that value equals 1.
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
public final class MusicPlayStyleFlag {
  public static ChangeQuickRedirect quickRedirect;
  public static final MusicPlayStyleFlag instance = new MusicPlayStyleFlag();
  /**
   * LazyThreadSafetyMode.NONE does no locking, so the first read is expected to happen on a single
   * thread.
   */
  public static final Lazy playStyle = LazyKt.lazy(LazyThreadSafetyMode.NONE, MusicPlayStyleFlag$PlayStyleLookup.INSTANCE);

  public final boolean isEnabled() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67296);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    }
    // Any other value, such as 0 or 2, counts as disabled.
    return getPlayStyle() == 1;
  }

  private final int getPlayStyle() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67295);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    return ((Number) playStyle.getValue()).intValue();
  }
}
