/*
 * Supplies one MissCallPushConfig read from the settings manager, keyed by this class, and fetches
 * it at most once through a Kotlin lazy holder, so repeated getConfig calls reuse the same object.
 * getConfig first asks PatchProxy for a substitute result and uses the lazy value only when none
 * is supported. The lazy value comes from Factory.invoke, which falls back to defaultConfig when
 * the settings store yields null.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ConfigHolder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ConfigHolder INSTANCE = new ConfigHolder();
  
  /**
   * Built with mask 3, so both bits are set and enable and style are each 0, whatever the first
   * two arguments are.
   */
  @ExperimentGroup(isDefault=true)
  public static final MissCallPushConfig defaultConfig = new MissCallPushConfig(0, 0, 3, null);
  
  /**
   * Kotlin's default lazy mode is synchronized, so concurrent first calls still run the factory
   * only once and share its result.
   */
  public static final Lazy lazyConfig$delegate = LazyKt.lazy((Function0)ConfigHolder.Factory.INSTANCE);
  
  public final MissCallPushConfig getConfig() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10496);
    return patchProxyResult.isSupported ? (MissCallPushConfig)patchProxyResult.result : (MissCallPushConfig)lazyConfig$delegate.getValue();
  }
  
  @Metadata
  public static final class Factory extends Lambda<MissCallPushConfig> implements Function0<MissCallPushConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public static final Factory INSTANCE = new Factory();
    
    public Factory() {
      super(0);
    }
    
    @Override
    public final MissCallPushConfig invoke() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10495);
      if (!patchProxyResult.isSupported) {
        MissCallPushConfig config = (MissCallPushConfig)AbSettingsManager.getInstance().getObjectValue(ConfigHolder.class);
        // For example, when no stored object exists the result is defaultConfig with enable 0 and
        // style 0, never null.
        return (config == null) ? ConfigHolder.defaultConfig : config;
      } 
      return (MissCallPushConfig)patchProxyResult.result;
    }
  }
}
