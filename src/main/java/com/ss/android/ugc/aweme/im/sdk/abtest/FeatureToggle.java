/*
 * Reads an integer from the settings manager, keyed by this class, and reports true only when it
 * is 1; FeatureGate has the same shape but reads the A/B test client instead. isEnabled is an
 * instance method on INSTANCE. It consults PatchProxy first and otherwise returns the lazily
 * cached result, so fetchEnabled runs once.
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
public final class FeatureToggle {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final FeatureToggle INSTANCE = new FeatureToggle();
  
  public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)FeatureToggle.Factory.INSTANCE);
  
  public final boolean isEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10488);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((Boolean)lazyValue$delegate.getValue()).booleanValue();
  }
  
  @Metadata
  public static final class Factory extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public static final Factory INSTANCE = new Factory();
    
    public Factory() {
      super(0);
    }
    
    @Override
    public Boolean invoke() {
      return fetchEnabled();
    }
    
    public final boolean fetchEnabled() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10487);
      // Any other value, such as 0 or 2, yields false; the comparison runs once and the boolean,
      // not the raw integer, is what gets cached.
      return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((AbSettingsManager.getInstance().getIntValue(FeatureToggle.class) == 1));
    }
  }
}
