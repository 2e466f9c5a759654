/*
 * Exposes a config object holding a feature bit mask and an rvPoolSize, loaded once through
 * ImThemeAbTestInitializer and cached in a Lazy. getConfig is the single access point: each
 * feature check tests one bit of group, and getRvPoolSize reads the size. When the setting cannot
 * be read, the initializer falls back to the static default with group 0 and rvPoolSize 10.
 * ImOverDrawConfig is an immutable value type with field-based equality.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.ExperimentValue;
import com.google.gson.annotations.SerializedName;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImThemeAbTest
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ImThemeAbTest INSTANCE = new ImThemeAbTest();
  /**
   * With this default, every feature check returns false and the pool size is 10.
   */
  @ExperimentValue(isDefault=true)
  public static final ImOverDrawConfig config = new ImOverDrawConfig(0, 10);
  public static final Lazy lazyValue = LazyKt.lazy(ImThemeAbTestInitializer.INSTANCE);
  
  public final int getRvPoolSize()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10546);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    // This reads through getConfig, so the first call triggers the settings load.
    return getConfig().rvPoolSize;
  }
  
  public final boolean isFeatureOne()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10543);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // Tests bit 0 of group; for example, group 5 (binary 101) makes this true.
    return 0x1 == (getConfig().group & 0x1);
  }
  
  public final boolean isFeatureTwo()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10547);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // Tests bit 1; group 5 makes this false, while group 2 or 3 makes it true.
    return 0x2 == (getConfig().group & 0x2);
  }
  
  public final boolean isFeatureThree()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10544);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // Tests bit 2; group 5 sets it, so features one and three are on together.
    return 0x4 == (getConfig().group & 0x4);
  }
  
  // Returns the default config used when the setting cannot be read
  public static final ImOverDrawConfig getDefault(ImThemeAbTest instance)
  {
    return config;
  }
  
  public static final ImOverDrawConfig getConfig()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10545);
    if (localPatchProxyResult.isSupported) {
      return (ImOverDrawConfig)localPatchProxyResult.result;
    }
    // The cast relies on the initializer returning an ImOverDrawConfig, either the parsed setting
    // or the default.
    return (ImOverDrawConfig)lazyValue.getValue();
  }
  
  public static final class ImOverDrawConfig
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * SerializedName maps the Gson JSON keys "group" and "rv_pool_size" to these fields, so
     * renaming the Java fields does not change the expected keys.
     */
    @SerializedName("group")
    public final int group;
    @SerializedName("rv_pool_size")
    public final int rvPoolSize;
    
    /**
     * Arguments are in the order group, then rvPoolSize, as in the default (0, 10).
     */
    public ImOverDrawConfig(int paramInt1, int paramInt2)
    {
      group = paramInt1;
      rvPoolSize = paramInt2;
    }
    
    @Override
    public boolean equals(Object paramObject)
    {
      // Two configs are equal when they are the same reference, or when the other is an
      // ImOverDrawConfig with the same group and rvPoolSize; null and other types give false.
      if (this != paramObject)
      {
        if ((paramObject instanceof ImOverDrawConfig))
        {
          ImOverDrawConfig localImOverDrawConfig = (ImOverDrawConfig)paramObject;
          if ((group == localImOverDrawConfig.group) && (rvPoolSize == localImOverDrawConfig.rvPoolSize)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
    
    @Override
    public int hashCode()
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10539);
      if (localPatchProxyResult.isSupported) {
        return ((Integer)localPatchProxyResult.result).intValue();
      }
      // Integer.hashCode returns the int itself, so (0, 10) hashes to 0*31+10 = 10. It uses the
      // same fields as equals.
      return Integer.hashCode(group) * 31 + Integer.hashCode(rvPoolSize);
    }
    
    @Override
    public String toString()
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10540);
      if (localPatchProxyResult.isSupported) {
        return (String)localPatchProxyResult.result;
      }
      // For the default, this produces ImOverDrawConfig(group=0, rvPoolSize=10).
      return "ImOverDrawConfig(group=" + group + ", rvPoolSize=" + rvPoolSize + ")";
    }
  }
}
