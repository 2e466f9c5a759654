/*
 * Gate whose isEnabled returns a boolean computed once by FifthGateLoader from AbSettingsManager
 * and cached in a Kotlin lazy. A PatchProxy hot patch registered for isEnabled can override the
 * cached answer on any call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImAbFifthGate {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ImAbFifthGate INSTANCE = new ImAbFifthGate();
  
  public static final Lazy enabledLazy = LazyKt.lazy(FifthGateLoader.INSTANCE);
  
  public final boolean isEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10754);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((Boolean)enabledLazy.getValue()).booleanValue();
  }
}
