/*
 * Turns the ImAbThirdGate integer from AbSettingsManager into a boolean, as a zero-argument
 * function that ImAbThirdGate runs once through its lazy value. A PatchProxy hot patch can supply
 * the answer before the settings lookup runs.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThirdGateLoader extends Lambda<Boolean> implements Function0<Boolean> {
  public static final ThirdGateLoader INSTANCE = new ThirdGateLoader();
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public ThirdGateLoader() {
    super(0);
  }
  
  @Override
  public Boolean invoke() {
    return computeEnabled();
  }
  
  public final boolean computeEnabled() {
    boolean bool = false;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10737);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    int i = AbSettingsManager.getInstance().getIntValue(ImAbThirdGate.class);
    // Only the exact value 1 enables the gate; 0, 2 or a negative value all give false.
    if (i == 1)
      bool = true; 
    return bool;
  }
}
