/*
 * Exposes a boolean gate that LazyGateInitializer computes on the first getEnabled call. The
 * result is kept in enabledLazy as long as the class stays loaded, so later changes to the
 * underlying A/B value are not seen.
 */
package com.ss.android.ugc.aweme.im.sdk.gate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class LazyGate {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final Lazy enabledLazy;
  
  public static final LazyGate instance;
  
  static {
    LazyGate lazyGate = new LazyGate();
    instance = lazyGate;
    // Kotlin's lazy uses synchronized initialization by default, so concurrent first calls still
    // run the initializer only once.
    enabledLazy = LazyKt.lazy(LazyGateInitializer.INSTANCE);
  }
  
  public final boolean getEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27823);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((Boolean)enabledLazy.getValue()).booleanValue();
  }
}
