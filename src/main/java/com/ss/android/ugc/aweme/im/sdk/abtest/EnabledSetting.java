/*
 * Exposes a boolean read from the A/B test client, with this class as the key, and computes it
 * once through a Kotlin lazy holder. isEnabled consults PatchProxy first and, when no substitute
 * result is supported, unboxes the cached value produced by Factory.fetchEnabled. Because the
 * value is cached after the first call, later calls do not see a change in the client's answer.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EnabledSetting {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final EnabledSetting INSTANCE = new EnabledSetting();
  
  @ExperimentGroup(isDefault=true)
  public static final boolean DEFAULT_ENABLED = true;
  
  /**
   * Initialized after INSTANCE in declaration order; the factory does not run here, only on the
   * first getValue call.
   */
  public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)EnabledSetting.Factory.INSTANCE);
  
  public final boolean isEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10502);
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
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10501);
      // A supported substitute result must be a Boolean, or the cast throws ClassCastException.
      return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : AbTestClient.getInstance().getBooleanValue(EnabledSetting.class);
    }
  }
}
