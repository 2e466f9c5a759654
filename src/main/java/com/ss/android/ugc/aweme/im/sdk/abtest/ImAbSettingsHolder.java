/*
 * Derives bit flags, time spans and clamped counts from one SortOptConfig. loadSettings obtains
 * that config once through a synchronized lazy whose initializer, ImAbSettingsLoader, reads
 * AbSettingsManager and falls back to the settings field, and each derived getter goes through it.
 * Every method except getSettings first lets PatchProxy return a hot-patched result.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.DefaultValue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ImAbSettingsHolder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ImAbSettingsHolder INSTANCE = new ImAbSettingsHolder();
  
  public static final Lazy settingsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ImAbSettingsLoader.INSTANCE);
  
  /**
   * Default config, returned by getSettings and used by ImAbSettingsLoader when AbSettingsManager
   * has no object.
   */
  @DefaultValue(isDefault = true)
  public static final SortOptConfig settings = new SortOptConfig(0, 0, 0, 0, 0, 0, 63, null);
  
  // True only when every bit of the given flags is set in the switch value.
  private final boolean hasFlags(int flags) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(flags) }, this, changeQuickRedirect, false, 10722);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    // Example: switchValue 6 with flags 4 gives 6 & 4 = 4, so true; with flags 1 it gives 0, so
    // false.
    return ((loadSettings().switchValue & flags) == flags);
  }
  
  private final SortOptConfig loadSettings() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10720);
    if (patchProxyResult.isSupported)
      return (SortOptConfig)patchProxyResult.result; 
    // The first call computes the config and later calls reuse the same object, so changes in
    // AbSettingsManager after that point are not seen.
    return (SortOptConfig)settingsLazy.getValue();
  }
  
  // The fetch interval is configured in hours.
  public final long getFetchIntervalHourMillis() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10721);
    if (patchProxyResult.isSupported)
      return ((Long)patchProxyResult.result).longValue(); 
    // Example: fetchInterval 2 gives 7,200,000.
    return loadSettings().fetchInterval * 3600000L;
  }
  
  public final boolean getFifthEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10723);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    return hasFlags(4);
  }
  
  public final long getFirstDaysMillis() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10724);
    if (patchProxyResult.isSupported)
      return ((Long)patchProxyResult.result).longValue(); 
    // Multiplies the day count by 86400, the number of seconds in a day; 7 days gives 604,800.
    return loadSettings().lastNDays * 86400L;
  }
  
  public final long getSecondDaysMillis() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10725);
    if (patchProxyResult.isSupported)
      return ((Long)patchProxyResult.result).longValue(); 
    // Uses the same scaling as getFirstDaysMillis, applied to lastMDays.
    return loadSettings().lastMDays * 86400L;
  }
  
  public final SortOptConfig getSettings() {
    return settings;
  }
  
  public final boolean isFlag1Enabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10727);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    // Tests bit value 1 of switchValue; isFlag2Enabled tests 2 and getFifthEnabled tests 4, so the
    // three answers are independent.
    return hasFlags(1);
  }
  
  public final boolean isFlag2Enabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10726);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    return hasFlags(2);
  }
  
  public final int getRetryLimit() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10728);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    // Returns one less than insertPosition, floored at 0: insertPosition 3 gives 2, while 1, 0 or
    // a negative value gives 0.
    return (loadSettings().insertPosition >= 1) ? (loadSettings().insertPosition - 1) : 0;
  }
  
  public final int getRetryCount() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10729);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    // A negative insertCount is reported as 0; any other value is returned unchanged.
    return (loadSettings().insertCount >= 0) ? loadSettings().insertCount : 0;
  }
}
