/*
 * Provides a float size limit read from the settings manager with this class as the key, cached
 * after the first read by a Kotlin lazy holder. getMaxSize returns a PatchProxy substitute when
 * one is supported. Otherwise it unboxes the cached value through Number, so the lazy holder only
 * has to produce some Number. Neither annotated constant is read by getMaxSize itself.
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
public final class MaxSizeConfig {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final MaxSizeConfig INSTANCE = new MaxSizeConfig();
  
  @ExperimentGroup(isDefault=true)
  public static final float SIZE_LIMIT = 10240.0F;
  
  @ExperimentGroup
  public static final float UNSET_VALUE = -1.0F;
  
  public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)MaxSizeConfig.Factory.INSTANCE);
  
  public final float getMaxSize() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10484);
    return patchProxyResult.isSupported ? ((Float)patchProxyResult.result).floatValue() : ((Number)lazyValue$delegate.getValue()).floatValue();
  }
  
  @Metadata
  public static final class Factory extends Lambda<Float> implements Function0<Float> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public static final Factory INSTANCE = new Factory();
    
    public Factory() {
      super(0);
    }
    
    @Override
    public Float invoke() {
      return fetchSizeLimit();
    }
    
    public final float fetchSizeLimit() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10483);
      if (patchProxyResult.isSupported)
        return ((Float)patchProxyResult.result).floatValue(); 
      // invoke boxes this float and the lazy holder caches it, so later changes in the store do
      // not reach getMaxSize.
      return AbSettingsManager.getInstance().getFloatValue(MaxSizeConfig.class);
    }
  }
}
