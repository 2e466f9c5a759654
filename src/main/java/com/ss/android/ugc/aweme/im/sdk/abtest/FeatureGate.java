/*
 * Turns an integer read from the A/B test client into a boolean that is true only when the integer
 * equals 1. The static isEnabled checks PatchProxy first, passing a null receiver and a static
 * flag because there is no instance. It then returns the value cached by the lazy holder, so the
 * client is queried at most once per class load.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FeatureGate {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final FeatureGate INSTANCE = new FeatureGate();
  
  public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)FeatureGate.Factory.INSTANCE);
  
  public static final boolean isEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10504);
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
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10503);
      // For example, a client value of 1 gives true, while 0, 2 or -1 give false.
      return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((AbTestClient.getInstance().getIntValue(FeatureGate.class) == 1));
    }
  }
}
