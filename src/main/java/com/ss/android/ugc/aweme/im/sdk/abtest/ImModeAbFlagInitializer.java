/*
 * Computes the integer level that ImModeAbFlag.lazyLevel caches. A supported PatchProxy result is
 * returned first; otherwise it takes the value from the a_2 call chain for ImModeAbFlag.class.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ImModeAbFlagInitializer extends kotlin.jvm.internal.Lambda<Integer> implements
    kotlin.jvm.functions.Function0<Integer> {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ImModeAbFlagInitializer INSTANCE = new ImModeAbFlagInitializer();


  public ImModeAbFlagInitializer() {
    super(0);
  }

  @Override
  public Integer invoke() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10260);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // There is no try/catch here. A throw reaches the first caller of a check in ImModeAbFlag and
    // is retried on the next call.
    return imsaas.com.bytedance.a.a.a_2.a()
        .b(ImModeAbFlag.class);
  }
}
