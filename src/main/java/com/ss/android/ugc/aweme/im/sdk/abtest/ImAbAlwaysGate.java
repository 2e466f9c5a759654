/*
 * Gate whose isEnabled reads a Kotlin lazy initialized by AlwaysTrue, so it answers true unless a
 * PatchProxy hot patch for this method returns something else. The lazy computes its value on
 * first access and caches it afterwards.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImAbAlwaysGate {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ImAbAlwaysGate INSTANCE = new ImAbAlwaysGate();
  
  public static final Lazy enabledLazy = LazyKt.lazy(AlwaysTrue.INSTANCE);
  
  public final boolean isEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10748);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((Boolean)enabledLazy.getValue()).booleanValue();
  }
}
