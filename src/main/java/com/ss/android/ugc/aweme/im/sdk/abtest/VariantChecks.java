/*
 * Compares one integer from the A/B test client, keyed by this class, against defaultVariant
 * (initially 1), 2 or 3. Unlike the lazily cached classes in this package, each of the three
 * static checks queries the client on every call, so the answers follow the client's current
 * value. At most one check is true at a time unless defaultVariant is set to 2 or 3.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Metadata;

@Metadata
public final class VariantChecks {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final VariantChecks INSTANCE;
  
  @ExperimentGroup(isDefault=true)
  public static int defaultVariant = 1;
  
  static {
    INSTANCE = new VariantChecks();
  }
  
  public static final boolean isDefaultVariant() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10493);
    // For example, a client value of 1 makes this true and the other two false, while 0 or 4 makes
    // all three false.
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((AbTestClient.getInstance().getIntValue(VariantChecks.class) == defaultVariant));
  }
  
  public static final boolean isVariantTwo() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10494);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((AbTestClient.getInstance().getIntValue(VariantChecks.class) == 2));
  }
  
  public static final boolean isVariantThree() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10492);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((AbTestClient.getInstance().getIntValue(VariantChecks.class) == 3));
  }
}
