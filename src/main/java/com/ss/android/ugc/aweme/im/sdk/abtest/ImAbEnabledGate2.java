/*
 * Gate whose isEnabled returns a boolean computed once by Loader2 from AbSettingsManager and
 * cached in a Kotlin lazy. A PatchProxy hot patch registered for isEnabled can override the cached
 * answer on any call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImAbEnabledGate2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ImAbEnabledGate2 INSTANCE = new ImAbEnabledGate2();
  
  public static final Lazy enabledLazy = LazyKt.lazy(Loader2.INSTANCE);
  
  public final boolean isEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10731);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((Boolean)enabledLazy.getValue()).booleanValue();
  }
}
