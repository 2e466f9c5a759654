/*
 * Converts an integer setting keyed by ImFlagAbTest.class into a boolean for ImFlagAbTest. Only
 * the exact value 1 counts as enabled, and any lookup exception propagates to whoever first reads
 * the Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImFlagAbTestInitializer
  extends Lambda
  implements Function0
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ImFlagAbTestInitializer INSTANCE = new ImFlagAbTestInitializer();
  
  public ImFlagAbTestInitializer()
  {
    super(0);
  }
  
  // Boxes the primitive value for the Function0 interface
  @Override
  public Object invoke()
  {
    return computeValue();
  }
  
  public final boolean computeValue()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10536);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // Example: a setting of 1 gives true, while 0 or 2 give false.
    return AbSettingsManager.getInstance().getIntValue(ImFlagAbTest.class) == 1;
  }
}
