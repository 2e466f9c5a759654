/*
 * Decides whether to retry from elapsed time and the outcome of the last attempt, using a
 * CycleCleanConfig that is loaded once through a lazy. shouldRetry reads getConfig for the success
 * or fail switch and its interval in hours.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.DefaultValue;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImAbRetryPolicy {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ImAbRetryPolicy INSTANCE = new ImAbRetryPolicy();
  
  /**
   * Annotated as the default config; getDefaultConfig returns it directly, without consulting
   * PatchProxy.
   */
  @DefaultValue(isDefault = true)
  public static final CycleCleanConfig defaultConfig = new CycleCleanConfig(true, false, 24, 720);
  
  public static final Lazy configLazy = LazyKt.lazy(ConfigLoader2.INSTANCE);
  
  public static final Lazy flagLazy = LazyKt.lazy(FlagLoader2.INSTANCE);
  
  public final CycleCleanConfig getDefaultConfig() {
    return defaultConfig;
  }
  
  public final CycleCleanConfig getConfig() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10745);
    if (patchProxyResult.isSupported)
      return (CycleCleanConfig)patchProxyResult.result; 
    return (CycleCleanConfig)configLazy.getValue();
  }
  
  public final boolean isFlagEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10746);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((Boolean)flagLazy.getValue()).booleanValue();
  }
  
  // The configured intervals are in hours; intervalTime is compared in milliseconds.
  public final boolean shouldRetry(long intervalTime, boolean success) {
    Object[] args = new Object[2];
    args[0] = Long.valueOf(intervalTime);
    // The boolean is passed to PatchProxy as the byte 1 or 0 in the argument array.
    args[1] = Byte.valueOf(success ? (byte) 1 : (byte) 0);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 10747);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    boolean bool = false;
    if (success) {
      // Example: with successIntervalsTime 24 the threshold is 86,400,000 ms, so 90,000,000
      // returns true and 3,600,000 returns false. The long factor keeps the product in long
      // arithmetic.
      if (getConfig().success && intervalTime >= getConfig().successIntervalsTime * 3600000L)
        bool = true; 
      return bool;
    } 
    // With the fail switch off, the result is false whatever the interval.
    if (getConfig().fail) {
      if (intervalTime >= getConfig().failIntervalsTime * 3600000L)
        bool = true; 
    } 
    return bool;
  }
}
