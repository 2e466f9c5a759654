/*
 * Turns the ImAbFourthGate integer from AbSettingsManager into a boolean, as a zero-argument
 * function that ImAbFourthGate runs once through its lazy value. A PatchProxy hot patch can supply
 * the answer before the settings lookup runs.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FourthGateLoader extends Lambda<Boolean> implements Function0<Boolean> {
  public static final FourthGateLoader INSTANCE = new FourthGateLoader();
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public FourthGateLoader() {
    super(0);
  }
  
  @Override
  public Boolean invoke() {
    return computeEnabled();
  }
  
  public final boolean computeEnabled() {
    boolean bool = false;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10739);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    int i = AbSettingsManager.getInstance().getIntValue(ImAbFourthGate.class);
    // Only the exact value 1 enables the gate; 0, 2 or a negative value all give false.
    if (i == 1)
      bool = true; 
    return bool;
  }
}
