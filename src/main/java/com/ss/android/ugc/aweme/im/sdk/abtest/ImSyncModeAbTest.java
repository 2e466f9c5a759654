/*
 * Decides whether sync mode is on, based on an integer setting. getValue loads the setting once
 * through ImSyncModeAbTestInitializer into a Lazy, and isSyncMode turns it into a boolean. Both
 * methods consult PatchProxy first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ImSyncModeAbTest
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ImSyncModeAbTest INSTANCE = new ImSyncModeAbTest();
  /**
   * SYNCHRONIZED makes concurrent first calls run the initializer only once.
   */
  public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ImSyncModeAbTestInitializer.INSTANCE);
  
  public final boolean isSyncMode()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10532);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // Only the value 1 means sync mode, so 0 and 2 both give false.
    return (1 == getValue());
  }
  
  public final int getValue()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10531);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    return ((Number)lazyValue.getValue()).intValue();
  }
}
