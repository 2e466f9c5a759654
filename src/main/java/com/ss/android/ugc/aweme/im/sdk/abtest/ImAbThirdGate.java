/*
 * Gate whose static isEnabled returns a boolean computed once by ThirdGateLoader from
 * AbSettingsManager and cached in a Kotlin lazy. A PatchProxy hot patch can override the cached
 * answer on any call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImAbThirdGate {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ImAbThirdGate INSTANCE = new ImAbThirdGate();
  
  public static final Lazy enabledLazy = LazyKt.lazy(ThirdGateLoader.INSTANCE);
  
  public static final boolean isEnabled() {
    // Because the method is static, PatchProxy receives a null receiver and the static flag set to
    // true.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10738);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((Boolean)enabledLazy.getValue()).booleanValue();
  }
}
