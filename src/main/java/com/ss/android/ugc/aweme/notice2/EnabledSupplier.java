/*
 * Zero-argument function that loads one boolean from AbSettingsManager, keyed by LongLinkAbGate's
 * class. LongLinkAbGate wraps this singleton in a Lazy, so the read normally happens once. invoke
 * only boxes loadEnabled's result.
 */
package com.ss.android.ugc.aweme.notice2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnabledSupplier extends Lambda<Boolean> implements Function0<Boolean> {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final EnabledSupplier INSTANCE = new EnabledSupplier();
  
  public EnabledSupplier() {
    // Arity 0 tells the Kotlin lambda base class that this function takes no arguments.
    super(0);
  }
  
  @Override
  public Boolean invoke() {
    return loadEnabled();
  }
  
  public final boolean loadEnabled() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6828);
    if (result.isSupported)
      return ((Boolean)result.result).booleanValue();
    return AbSettingsManager.getInstance().getBooleanValue(LongLinkAbGate.class);
  }
}
