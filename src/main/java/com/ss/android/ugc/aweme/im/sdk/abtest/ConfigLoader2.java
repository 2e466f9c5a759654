/*
 * A no-argument function object that yields a CycleCleanConfig. It reads the object value for
 * ImAbRetryPolicy from AbTestClient, and when that read gives null it uses ImAbRetryPolicy's
 * default config instead. It is shared through INSTANCE.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigLoader2 extends Lambda<CycleCleanConfig> implements Function0<CycleCleanConfig> {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ConfigLoader2 INSTANCE = new ConfigLoader2();
  
  public ConfigLoader2() {
    // super(0) declares the arity, so invoke takes no arguments.
    super(0);
  }
  
  @Override
  public final CycleCleanConfig invoke() {
    // When PatchProxy reports isSupported, its result is returned and no AbTestClient lookup runs.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10744);
    if (patchProxyResult.isSupported)
      return (CycleCleanConfig)patchProxyResult.result; 
    CycleCleanConfig cycleCleanConfig = (CycleCleanConfig)AbTestClient.getInstance().getObjectValue(ImAbRetryPolicy.class);
    // A null from AbTestClient falls through to the default here.
    if (cycleCleanConfig == null)
      cycleCleanConfig = ImAbRetryPolicy.INSTANCE.getDefaultConfig(); 
    return cycleCleanConfig;
  }
}
