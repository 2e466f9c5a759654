/*
 * Reads the integer setting keyed by ImZeroAbTest.class for ImZeroAbTest's Lazy. computeValue
 * returns the primitive and invoke boxes it for Function0. Lookup exceptions are not caught, so
 * they surface at the first getValue, and Kotlin's Lazy tries again on the next call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImZeroAbTestInitializer
  extends Lambda
  implements Function0
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ImZeroAbTestInitializer INSTANCE = new ImZeroAbTestInitializer();
  
  public ImZeroAbTestInitializer()
  {
    // Arity 0 matches the no-argument Function0.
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
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10533);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    return AbSettingsManager.getInstance().getIntValue(ImZeroAbTest.class);
  }
}
