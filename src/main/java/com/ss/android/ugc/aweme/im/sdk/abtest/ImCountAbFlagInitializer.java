/*
 * Computes the boolean cached by ImCountAbFlag.lazyEnabled. A supported PatchProxy result comes
 * first. Otherwise the count returned by the d_2 call chain is compared against
 * ImCountAbFlag.getCount.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ImCountAbFlagInitializer extends kotlin.jvm.internal.Lambda<Boolean> implements
    kotlin.jvm.functions.Function0<Boolean> {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ImCountAbFlagInitializer INSTANCE = new ImCountAbFlagInitializer();


  public ImCountAbFlagInitializer() {
    super(0);
  }

  @Override
  public Boolean invoke() {
    // There is no try/catch here. A throw from the lookup reaches whoever reads lazyEnabled, and
    // since nothing is cached it is retried on the next read.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10238);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // True when the experiment value equals the default count
    return imsaas.com.bytedance.a.a.d_2.a()
        .b(ImCountAbFlag.class) == ImCountAbFlag.instance
        .getCount();
  }


}
