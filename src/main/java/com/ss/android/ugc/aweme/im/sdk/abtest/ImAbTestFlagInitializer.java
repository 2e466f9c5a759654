/*
 * Reads an integer setting keyed by ImAbTestFlag.class, unless the patch proxy supplies the value.
 * invoke boxes the int from computeValue for Function0 callers, and nothing here catches errors,
 * so a failing lookup propagates to the caller.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImAbTestFlagInitializer
  extends Lambda
  implements Function0
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Stateless shared instance, usable wherever a Function0 supplier is expected.
   */
  public static final ImAbTestFlagInitializer INSTANCE = new ImAbTestFlagInitializer();
  
  public ImAbTestFlagInitializer()
  {
    super(0);
  }
  
  // Boxes the primitive value for the Function0 interface
  @Override
  public Object invoke()
  {
    return computeValue();
  }
  
  public final int computeValue()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10515);
    if (localPatchProxyResult.isSupported) {
      // Patched results arrive boxed and are unboxed as Integer.
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    return AbSettingsManager.getInstance().getIntValue(ImAbTestFlag.class);
  }
}
