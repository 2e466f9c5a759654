/*
 * Decides whether the experiment value that AbTestClient holds for ImAbDefaultGate equals that
 * gate's variant field. It is a zero-argument function run once as the lazy initializer behind
 * ImAbDefaultGate.isDefaultVariant, and a PatchProxy hot patch can answer first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultChecker extends Lambda<Boolean> implements Function0<Boolean> {
  public static final DefaultChecker INSTANCE = new DefaultChecker();
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public DefaultChecker() {
    super(0);
  }
  
  @Override
  public Boolean invoke() {
    return computeEnabled();
  }
  
  public final boolean computeEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10768);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    // Any failure while reading the experiment counts as not matching.
    try {
      int i = AbTestClient.getInstance().getIntValue(ImAbDefaultGate.class);
      int j = ImAbDefaultGate.INSTANCE.getVariant();
      boolean bool = false;
      // With variant at its initial 1, an experiment value of 1 yields true and any other value,
      // such as 0 or 2, yields false.
      if (i == j)
        bool = true; 
      return bool;
    } catch (Throwable throwable) {
      return false;
    } 
  }
}
