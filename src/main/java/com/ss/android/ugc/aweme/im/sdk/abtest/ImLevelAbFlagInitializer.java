/*
 * Computes the integer level cached by ImLevelAbFlag.lazyLevel. A supported PatchProxy result
 * comes first; otherwise it uses the value from the a_2 call chain for ImLevelAbFlag.class.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ImLevelAbFlagInitializer extends kotlin.jvm.internal.Lambda<Integer> implements
    kotlin.jvm.functions.Function0<Integer> {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ImLevelAbFlagInitializer INSTANCE = new ImLevelAbFlagInitializer();

  public ImLevelAbFlagInitializer() {
    super(0);
  }

  @Override
  public Integer invoke() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10257);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // There is no try/catch here. A throw reaches the caller of getLevel, and the Lazy retries on
    // the next read.
    return imsaas.com.bytedance.a.a.a_2.a().b(ImLevelAbFlag.class);
  }

}
