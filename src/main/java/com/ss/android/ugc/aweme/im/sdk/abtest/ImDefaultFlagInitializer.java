/*
 * Computes the boolean cached by ImDefaultFlag.lazyEnabled. A supported PatchProxy result is used
 * first; otherwise it takes the value from the d_2 call chain for ImDefaultFlag.class.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ImDefaultFlagInitializer extends kotlin.jvm.internal.Lambda<Boolean> implements
    kotlin.jvm.functions.Function0<Boolean> {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ImDefaultFlagInitializer INSTANCE = new ImDefaultFlagInitializer();


  public ImDefaultFlagInitializer() {
    super(0);
  }

  @Override
  public Boolean invoke() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10254);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // There is no fallback here: an exception passes to the reader of lazyEnabled, and the Lazy
    // tries again on the next read.
    return imsaas.com.bytedance.a.a.d_2.a()
        .a(ImDefaultFlag.class);
  }

}
