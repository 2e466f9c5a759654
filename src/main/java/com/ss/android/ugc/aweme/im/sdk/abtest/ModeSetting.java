/*
 * Decides once, during class initialization, whether the integer mode from the settings manager
 * (keyed by this class) equals 1, and stores that answer in enabled. isEnabled returns the stored
 * boolean without further lookups. getMode still gives the raw mode, through PatchProxy or the
 * lazy cache.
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
public final class ModeSetting {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ModeSetting INSTANCE = new ModeSetting();
  
  public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)ModeSetting.Factory.INSTANCE);
  
  /**
   * Must stay declared after lazyValue$delegate, because static initializers run in source order
   * and getMode would otherwise dereference a null holder. Loading this class therefore triggers
   * the settings read.
   */
  public static final boolean enabled = (INSTANCE.getMode() == 1);
  
  public final boolean isEnabled() {
    // No PatchProxy check happens here, so only what getMode returned during class initialization
    // decides the answer.
    return enabled;
  }
  
  public final int getMode() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10099);
    return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : ((Number)lazyValue$delegate.getValue()).intValue();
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
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10098);
      return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : AbSettingsManager.getInstance().getIntValue(ModeSetting.class);
    }
  }
}
