/*
 * Supplies the value that LazyGate caches. The single INSTANCE, as a no-argument Function0,
 * returns true only when AbTestClient's int value keyed by LazyGate.class, not by this class,
 * equals 1.
 */
package com.ss.android.ugc.aweme.im.sdk.gate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LazyGateInitializer extends Lambda implements Function0 {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final LazyGateInitializer INSTANCE = new LazyGateInitializer();
  
  @Override
  public Object invoke() {
    // Boxed because Function0 returns Object; LazyGate unboxes the value when it reads it.
    return Boolean.valueOf(queryEnabled());
  }
  
  public final boolean queryEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27822);
    return (patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((AbTestClient.getInstance().getIntValue(LazyGate.class) == 1)));
  }
  
  public LazyGateInitializer() {
    // Arity 0 matches Function0.
    super(0);
  }
}
