/*
 * Reads the ImAbVariantGate integer from AbSettingsManager as a zero-argument function that
 * ImAbVariantGate runs once through its lazy value. A PatchProxy hot patch can supply the number
 * first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VariantGateLoader extends Lambda<Integer> implements Function0<Integer> {
  public static final VariantGateLoader INSTANCE = new VariantGateLoader();
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public VariantGateLoader() {
    super(0);
  }
  
  @Override
  public Integer invoke() {
    return computeVariant();
  }
  
  public final int computeVariant() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10734);
    // Returns the raw integer unchanged; ImAbVariantGate does the comparison with 2.
    return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : AbSettingsManager.getInstance().getIntValue(ImAbVariantGate.class);
  }
}
