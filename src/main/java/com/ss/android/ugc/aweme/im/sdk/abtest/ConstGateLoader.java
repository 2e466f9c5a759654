/*
 * Supplies the ImAbConstGate boolean from AbSettingsManager as a zero-argument Kotlin function, so
 * ImAbConstGate can run it once as the initializer of its lazy value. A PatchProxy hot patch
 * registered for computeEnabled can supply the answer before the settings are read.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstGateLoader extends Lambda<Boolean> implements Function0<Boolean> {
  public static final ConstGateLoader INSTANCE = new ConstGateLoader();
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public ConstGateLoader() {
    super(0);
  }
  
  @Override
  public Boolean invoke() {
    return computeEnabled();
  }
  
  public final boolean computeEnabled() {
    // PatchProxy is consulted with id 10749; when isSupported is true its result is returned and
    // AbSettingsManager is not touched.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10749);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : AbSettingsManager.getInstance().getBooleanValue(ImAbConstGate.class);
  }
}
