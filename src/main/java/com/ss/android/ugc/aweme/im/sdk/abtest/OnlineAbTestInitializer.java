/*
 * Reads the integer setting keyed by OnlineAbTest.class for OnlineAbTest's Lazy; computeValue
 * returns the primitive and invoke boxes it. A PatchProxy result takes precedence. Otherwise,
 * lookup errors propagate uncaught and the Lazy retries on the next access.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnlineAbTestInitializer
  extends Lambda
  implements Function0
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final OnlineAbTestInitializer INSTANCE = new OnlineAbTestInitializer();
  
  public OnlineAbTestInitializer()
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
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10525);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    return AbSettingsManager.getInstance().getIntValue(OnlineAbTest.class);
  }
}
