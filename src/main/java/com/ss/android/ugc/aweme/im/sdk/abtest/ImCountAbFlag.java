/*
 * Reports whether the count value looked up for this class equals the local default count of 0.
 * lazyEnabled caches that comparison using LazyThreadSafetyMode.NONE, which does no locking. Two
 * threads making the first call at the same time may each run ImCountAbFlagInitializer.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ImCountAbFlag {

  public static ChangeQuickRedirect changeQuickRedirect;

  @com.bytedance.ies.abmock.a.a_2(a = true)
  public static final int count = 0;

  public static final ImCountAbFlag instance = new ImCountAbFlag();

  public final int getCount() {
    return count;
  }


  public static final Lazy<Boolean> lazyEnabled = LazyKt
      .lazy(LazyThreadSafetyMode.NONE, ImCountAbFlagInitializer.INSTANCE);

  /**
   * The comparison is made once and then cached. For example, a looked-up value of 0 gives true
   * and 3 gives false, and later calls repeat that answer unless the proxy supplies one.
   */
  public final boolean isDefaultCount() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10239);
    return (Boolean) (result.isSupported ? result.result : lazyEnabled.getValue());
  }
}
