/*
 * Computes the DelayConfig2 that ImAbConfigHolder.lazyConfig caches. A supported PatchProxy result
 * wins first. Otherwise the object returned by the a_2 call chain for ImAbConfigHolder.class is
 * used. The holder's shared default object takes its place when that value is null or when reading
 * it throws.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ImAbConfigInitializer extends kotlin.jvm.internal.Lambda<DelayConfig2> implements
    kotlin.jvm.functions.Function0<DelayConfig2> {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ImAbConfigInitializer INSTANCE = new ImAbConfigInitializer();

  public ImAbConfigInitializer() {
    super(0);
  }


  @Override
  public final DelayConfig2 invoke() {
    // When isSupported is set, the proxy's result replaces the whole body below.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10232);
    if (result.isSupported) {
      return (DelayConfig2) result.result;
    }
    DelayConfig2 delayConfig2;
    try {
      DelayConfig2 config = (DelayConfig2) imsaas.com.bytedance.a.a.a_2.a()
          .f(ImAbConfigHolder.class);
      // A null lookup result is replaced with the holder's default, so invoke only returns null if
      // the proxy result itself is null.
      if (config == null) {
        delayConfig2 = ImAbConfigHolder.instance.getConfig();
      } else {
        delayConfig2 = config;
      }
    } catch (Throwable e) {
      // Throwable is caught, so a failed cast to DelayConfig2 or any error in the lookup also
      // gives the default instead of failing the Lazy.
      delayConfig2 = ImAbConfigHolder.instance.getConfig();
    }
    return delayConfig2;
  }


}
