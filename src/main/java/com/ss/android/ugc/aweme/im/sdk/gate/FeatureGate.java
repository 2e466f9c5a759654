/*
 * Reports a feature as on only when AbTestClient's int value keyed by this class is exactly 1,
 * reading it again on every isEnabled call; 0, 2 or any other value means off.
 */
package com.ss.android.ugc.aweme.im.sdk.gate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import kotlin.Metadata;

@Metadata
public final class FeatureGate {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final FeatureGate instance = new FeatureGate();
  
  public final boolean isEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27819);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    return (AbTestClient.getInstance().getIntValue(FeatureGate.class) == 1);
  }
}
