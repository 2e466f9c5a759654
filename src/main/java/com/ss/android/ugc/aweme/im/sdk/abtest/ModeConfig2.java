/*
 * Exposes an integer mode from the settings manager, keyed by this class, and a check for whether
 * that mode equals 2. The value is produced once by Factory.fetchMode through a Kotlin lazy
 * holder. getMode unboxes it and isModeTwo compares it, and each of the three methods returns a
 * PatchProxy substitute instead when one is supported. Because isModeTwo goes through getMode, a
 * substitute for getMode also changes the isModeTwo answer.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ModeConfig2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ModeConfig2 INSTANCE = new ModeConfig2();
  
  public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)ModeConfig2.Factory.INSTANCE);
  
  public final int getMode() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10490);
    return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : ((Number)lazyValue$delegate.getValue()).intValue();
  }
  
  public final boolean isModeTwo() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10491);
    // For example, mode 2 gives true, while 0, 1 or 3 give false.
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : (getMode() == 2);
  }
  
  @Metadata
  public static final class Factory extends Lambda<Integer> implements Function0<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public static final Factory INSTANCE = new Factory();
    
    public Factory() {
      super(0);
    }
    
    @Override
    public Integer invoke() {
      return fetchMode();
    }
    
    public final int fetchMode() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10489);
      // Returns the settings manager's integer unchanged; any range checks are left to the
      // callers.
      return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : AbSettingsManager.getInstance().getIntValue(ModeConfig2.class);
    }
  }
}
