/*
 * Gate whose isEnabled returns a boolean read from AbSettingsManager through ConstGateLoader. The
 * value is computed on the first call and cached in a Kotlin lazy for the rest of the process,
 * while a PatchProxy hot patch can still override the answer on each call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.DefaultValue;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImAbConstGate {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final Lazy enabledLazy = LazyKt.lazy(ConstGateLoader.INSTANCE);
  
  public static final ImAbConstGate INSTANCE = new ImAbConstGate();
  
  /**
   * Marks this constant as the setting's default through the DefaultValue annotation.
   */
  @DefaultValue(isDefault = true)
  public static final boolean enabled = true;
  
  public final boolean isEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10750);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((Boolean)enabledLazy.getValue()).booleanValue();
  }
}
