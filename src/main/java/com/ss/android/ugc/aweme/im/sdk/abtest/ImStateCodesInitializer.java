/*
 * Computes the integer state cached by ImStateCodes.lazyState. A supported PatchProxy result is
 * used first; otherwise it takes the value from the a_2 call chain for ImStateCodes.class.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ImStateCodesInitializer extends kotlin.jvm.internal.Lambda<Integer> implements
    kotlin.jvm.functions.Function0<Integer> {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ImStateCodesInitializer INSTANCE = new ImStateCodesInitializer();

  public ImStateCodesInitializer() {
    super(0);
  }

  @Override
  public Integer invoke() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10245);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // There is no try/catch here. A throw reaches the predicate that asked for the state, and
    // nothing is cached until a call succeeds.
    return imsaas.com.bytedance.a.a.a_2.a().b(ImStateCodes.class);
  }
}
