/*
 * Gate whose isEnabled returns a boolean computed once by SecondGateLoader from AbSettingsManager
 * and cached in a Kotlin lazy. A PatchProxy hot patch registered for isEnabled can override the
 * cached answer on any call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImAbSecondGate {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ImAbSecondGate INSTANCE = new ImAbSecondGate();
  
  public static final Lazy enabledLazy = LazyKt.lazy(SecondGateLoader.INSTANCE);
  
  public final boolean isEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10733);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((Boolean)enabledLazy.getValue()).booleanValue();
  }
}
