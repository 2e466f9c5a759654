/*
 * Reads the integer setting keyed by ImSyncModeAbTest.class for ImSyncModeAbTest's Lazy;
 * computeValue returns the primitive and invoke boxes it. No fallback is applied, so a thrown
 * error reaches the caller, and Kotlin's Lazy retries on the next access.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImSyncModeAbTestInitializer
  extends Lambda
  implements Function0
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ImSyncModeAbTestInitializer INSTANCE = new ImSyncModeAbTestInitializer();
  
  public ImSyncModeAbTestInitializer()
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
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10530);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    return AbSettingsManager.getInstance().getIntValue(ImSyncModeAbTest.class);
  }
}
