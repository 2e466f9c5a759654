/*
 * Computes the boolean cached by ImBoolAbFlag.lazyEnabled. A supported PatchProxy result comes
 * first. Otherwise it uses the value from the a_2 call chain for ImBoolAbFlag.class. If that call
 * throws anything, it falls back to ImBoolAbFlag.isEnabled, which is false.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ImBoolAbFlagInitializer extends kotlin.jvm.internal.Lambda<Boolean> implements
    kotlin.jvm.functions.Function0<Boolean> {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ImBoolAbFlagInitializer INSTANCE = new ImBoolAbFlagInitializer();

  public ImBoolAbFlagInitializer() {
    super(0);
  }

  @Override
  public Boolean invoke() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10251);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    boolean value = false;
    try {
      // Unlike ImAbFlagInitializer, this catches Throwable. Errors as well as exceptions therefore
      // give the false fallback, and the Lazy is never left without a value by this call.
      value = imsaas.com.bytedance.a.a.a_2.a().a(ImBoolAbFlag.class);
    } catch (Throwable e) {
      boolean result = ImBoolAbFlag.instance.isEnabled();
      return result;
    }
    return value;
  }

}
